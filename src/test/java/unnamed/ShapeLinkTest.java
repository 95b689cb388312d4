/*
 * Builds one MirroredShape per test from a hand-written screen element whose single link is chosen
 * by its kind number, then drives it through update() with values set on tag T of a one-station
 * tag table. Every test shares the ScreenState field: setTag creates the table on first use and
 * afterwards only changes the value, which is what the shape's link reads on update. Drawing
 * checks render the shape into a fresh image and compare single pixels against the grey brush or
 * the black background.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import org.junit.Test;

/**
 * Round rectangles with one link each, read as a screen element and fed by a tag of the tag
 * table.
 */
public class ShapeLinkTest {
	/**
	 * Grey has equal bytes, so it reads the same as a COLORREF or as an RGB value.
	 */
	static final int GREY = 0xC8C8C8;

	ScreenState state = new ScreenState();
	FloatRecord tag = new FloatRecord();

	/** A table whose tag T has the given value. */
	void setTag(float value) {
		// The table is built once per test; station 0, tag 0 then takes the value, the third
		// argument 0 selecting the value as in TagTableTest.
		if (state.tags == null) {
			state.tags = new TagTable();
			ProfileHeader h = new ProfileHeader();
			h.name = "T";
			h.tag = tag;
			state.tags.stations.add("here");
			state.tags.tags.add(new java.util.ArrayList<>(java.util.List.of(h)));
		}
		state.tags.setValue((short) 0, 0, (short) 0, value);
	}

	/**
	 * Link record: kind, then the input name as a length and its bytes; the length counts
	 * characters, which equals the bytes for "T".
	 */
	static DataWriter link(int kind, String input) {
		DataWriter w = new DataWriter();
		w.putShort((short) kind);
		w.putShort((short) input.length());
		w.putBytes(input.getBytes(), input.length());
		return w;
	}

	static void bytes(DataWriter w, int... b) {
		for (int x : b) w.putBytes(new byte[] { (byte) x }, 1);
	}

	static void floats(DataWriter w, float... f) {
		for (float x : f) w.putInt(Float.floatToIntBits(x));
	}

	static void shorts(DataWriter w, int... s) {
		for (int x : s) w.putShort((short) x);
	}

	/** Bounds (0,0)-(200,100), black pen, grey brush, no text, margins 10 by 10. */
	MirroredShape shape(DataWriter link) throws Exception {
		DataWriter w = new DataWriter();
		for (int v : new int[] { 0, 0, 200, 100 }) w.putInt(v);
		shorts(w, 1); w.putInt(0); shorts(w, 1);
		// The three extra ints are written only from version 6.00 on; the string comparison puts
		// "5.10" before "6.00".
		if (state.fileVersion.compareTo("6.00") >= 0) { w.putInt(0); w.putInt(0); w.putInt(0); }
		shorts(w, 1, 0); w.putInt(GREY);
		shorts(w, 0, 1);
		byte[] l = link.toByteArray();
		w.putBytes(l, l.length);
		shorts(w, 10, 10);
		MirroredShape s = new MirroredShape();
		s.state = state;
		DataReader dr = new DataReader(w.toByteArray());
		s.readState(dr);
		// Requiring the whole record to be consumed catches a link that reads too few or too many
		// bytes.
		assertEquals(dr.data.length, dr.getOffset());
		return s;
	}

	/**
	 * The image starts black, so 0 means the shape drew nothing at that point.
	 */
	static int pixel(BaseShape s, int x, int y) {
		BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		s.draw(img.getGraphics());
		return img.getRGB(x, y) & 0xFFFFFF;
	}

	@Test
	public void shortValueTruncatesTheTagValue() throws Exception {
		DataWriter w = link(1, "T"); shorts(w, 7);
		MirroredShape s = shape(w);
		setTag(-3.9f);
		assertTrue(s.update());
		// -3.9 is truncated toward zero, giving -3.
		assertEquals(-3, ((ShortValue) s.links[0]).getValue());
	}

	@Test
	public void binaryTriggerHidesTheShapeWhenNotExpected() throws Exception {
		DataWriter w = link(2, "T"); bytes(w, 1, 1, 1);
		MirroredShape s = shape(w);
		setTag(0);
		assertEquals(GREY, pixel(s, 100, 50));
		assertTrue(s.update());
		assertEquals(0, ((BinaryTrigger) s.links[0]).getState());
		// At tag value 0 the shape is hidden; value 2 shows it again.
		assertEquals(0, pixel(s, 100, 50));
		setTag(2);
		s.update();
		assertEquals(GREY, pixel(s, 100, 50));
	}

	@Test
	public void textSwitchSelectsByTheSign() throws Exception {
		DataWriter w = link(3, "T"); shorts(w, 1, 2); bytes(w, 'O', 'N'); shorts(w, 3); bytes(w, 'O', 'F', 'F');
		MirroredShape s = shape(w);
		TextSwitch t = (TextSwitch) s.links[0];
		// Before any update the first text is shown; -1 selects the second.
		assertEquals("ON", t.currentText());
		setTag(-1);
		assertTrue(s.update());
		assertEquals("OFF", t.currentText());
	}

	@Test
	public void pulseTimerBlinksWhileOn() throws Exception {
		DataWriter w = link(4, "T"); shorts(w, 0); bytes(w, 0, 0, 0); shorts(w, 0, 2);
		MirroredShape s = shape(w);
		PulseTimer p = (PulseTimer) s.links[0];
		setTag(0);
		s.update(); s.update(); s.update();
		assertEquals(GREY, pixel(s, 100, 50));
		setTag(1);
		s.update();
		assertEquals(1, p.value);
		boolean hidden = pixel(s, 100, 50) == 0;
		s.update(); s.update();
		// While the tag is on, the visibility two updates later is the opposite of what it was.
		assertEquals(!hidden, pixel(s, 100, 50) == 0);
	}

	static void stop(DataWriter w, int colorref, float scale) {
		w.putInt(colorref); shorts(w, 1, 0); floats(w, scale);
	}

	@Test
	public void stopSelectorFillsWithTheReachedStop() throws Exception {
		DataWriter w = link(5, "T"); shorts(w, 0, 2, 30000);
		// COLORREF stops: 0x0000FF at 0 paints as RGB 0xFF0000, 0x00FF00 at 50 stays 0x00FF00; 60
		// reaches the second stop and 10 only the first.
		stop(w, 0x0000FF, 0); stop(w, 0x00FF00, 50);
		MirroredShape s = shape(w);
		setTag(60);
		s.update();
		assertEquals(0x00FF00, pixel(s, 100, 50));
		setTag(10);
		assertTrue(s.update());
		assertEquals(0xFF0000, pixel(s, 100, 50));
	}

	@Test
	public void colorStopSelectorBelowTheFirstStopKeepsTheBrush() throws Exception {
		// -5 lies below the first stop at 0, so no stop is selected and the grey brush remains.
		DataWriter w = link(6, "T"); shorts(w, 0, 2, 0);
		stop(w, 0x0000FF, 0); stop(w, 0x00FF00, 50);
		MirroredShape s = shape(w);
		setTag(-5);
		s.update();
		assertNull(((ColorStopSelector) s.links[0]).currentStop());
		assertEquals(GREY, pixel(s, 100, 50));
	}

	@Test
	public void selectorsWithoutStopsSelectNone() throws Exception
	{
		setTag(5);
		// Kinds 5 and 6 with a stop count of 0 leave the grey brush.
		for (int kind = 5; kind <= 6; kind++) {
			DataWriter w = link(kind, "T"); shorts(w, 0, 0, 30000);
			MirroredShape s = shape(w);
			s.links[0].update(s.bounds);
			assertEquals(GREY, pixel(s, 100, 50));
		}
	}

	static DataWriter angle(float from, float to, int start, int span) {
		DataWriter w = link(7, "T"); floats(w, from, to); shorts(w, start, span, 0, 0, 0, 0);
		return w;
	}

	@Test
	public void angleSensorDrawsTheRotatedOutline() throws Exception {
		MirroredShape s = shape(angle(0, 100, 0, 180));
		setTag(50);
		assertTrue(s.update());
		// 50 of 0..100 is half the 180 sweep; from start 0 that gives 0 - 90 = -90, that is 270,
		// and from start 90 it gives 0.
		assertEquals(270, ((AngleSensor) s.links[0]).getAngle());
		// 200x100 turned a quarter about (100,50): (100,140) is inside, (180,50) is not
		assertEquals(GREY, pixel(s, 100, 140));
		assertEquals(0, pixel(s, 180, 50));
		// From 90, half of a 180 sweep turns back to 0.
		s = shape(angle(0, 100, 90, 180));
		s.update();
		assertEquals(0, ((AngleSensor) s.links[0]).getAngle());
	}

	@Test
	public void unknownTagLeavesTheShape() throws Exception {
		MirroredShape s = shape(angle(0, 100, 0, 180));
		setTag(50);
		// Renaming the tag makes the lookup of T fail: update reports no change, the angle stays 0
		// and the shape is drawn unrotated.
		state.tags.tags.get(0).get(0).name = "OTHER";
		s.links[0].update(s.bounds);
		assertFalse(s.update());
		assertEquals(0, ((AngleSensor) s.links[0]).getAngle());
		assertEquals(GREY, pixel(s, 180, 50));
	}

	@Test
	public void pointRampMovesTheShape() throws Exception {
		DataWriter w = link(8, "T"); floats(w, 0, 10);
		for (int v : new int[] { 0, 0, 100, 50, 0, 0, 0, 0 }) w.putInt(v);
		MirroredShape s = shape(w);
		setTag(2.5f);
		s.update();
		// 2.5 of 0..10 is a quarter of (100, 50), (25, 12.5), truncated to (25, 12); the shape
		// moves to x 25..225, so (215, 105) is covered.
		assertEquals(new java.awt.Point(25, 12), ((PointRamp) s.links[0]).point);
		assertEquals(GREY, pixel(s, 215, 105));
	}

	@Test
	public void linearMapperMovesAlongX() throws Exception {
		DataWriter w = link(9, "T"); floats(w, 0, 10); shorts(w, 20, 30, 0, 0);
		MirroredShape s = shape(w);
		setTag(4);
		s.update();
		assertEquals(0, ((LinearMapper) s.links[0]).getValue());
		setTag(10);
		assertTrue(s.update());
		// At 10 the offset is 30, moving the 200 px shape to x 30..230, so x 225 is covered.
		assertEquals(30, ((LinearMapper) s.links[0]).getValue());
		assertEquals(GREY, pixel(s, 225, 50));
	}

	@Test
	public void rangeValueFillsPartOfTheShape() throws Exception {
		DataWriter w = link(10, "T"); floats(w, 0, 100); bytes(w, 10, 90, 1); shorts(w, 0, 0);
		w.putInt(0x0000FF); bytes(w, 0, 0);
		MirroredShape s = shape(w);
		setTag(50);
		s.update();
		assertEquals(100, ((RangeValue) s.links[0]).scaledValue());
		// The filled part ends at x 100 of the 200 px shape: red at 95, grey at 105.
		assertEquals(0xFF0000, pixel(s, 95, 50));
		assertEquals(GREY, pixel(s, 105, 50));
	}

	@Test
	public void boundsSizerSizesAboutTheCentre() throws Exception {
		DataWriter w = link(11, "T"); shorts(w, 5); floats(w, 0, 10); bytes(w, 20, 80); shorts(w, 0, 0, 0, 0);
		MirroredShape s = shape(w);
		setTag(5);
		assertTrue(s.update());
		BoundsSizer b = (BoundsSizer) s.links[0];
		assertEquals(50, b.width);
		assertEquals(25, b.scaledHeight());
		assertEquals(GREY, pixel(s, 100, 50));
		// Centred on (100, 50), a 50 px width spans x 75..125, so x 40 is outside.
		assertEquals(0, pixel(s, 40, 50));
	}

	@Test
	public void oldFileVersionReadsTheShortPen() throws Exception {
		state.fileVersion = "5.10";
		DataWriter w = link(1, "T"); shorts(w, 7);
		MirroredShape s = shape(w);
		// With the older layout the pen has no extra value, and setBounds then limits drawing to
		// 50 x 50.
		assertEquals(0, s.pen.extra);
		assertEquals(GREY, pixel(s, 100, 50));
		s.setBounds(0, 0, 50, 50);
		assertEquals(0, pixel(s, 100, 50));
		assertEquals(GREY, pixel(s, 25, 25));
	}
}
