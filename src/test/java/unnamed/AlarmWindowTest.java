/*
 * Tests the alarm window that Settings reads from hand-built screen bytes, inside a Config over a
 * two-station tag table and a temporary site directory holding a group file. setUp builds the
 * tags, writes groups.dat, fills the resource table and opens an alarm window; open swaps in a
 * fresh Settings for the given record source. Each test feeds EventRecords through addRecord and
 * reads the rows back through shown. The dialog tests press Cancel before OK to check that only OK
 * changes the filter, and some also check what OK writes into the WIN tag's record.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/** The alarm window read from its screen bytes, its filters, its ring buffer and its five dialogs. */
public class AlarmWindowTest
{
	Config config;
	Settings settings;
	/**
	 * The record of the WIN tag, which the priority and group dialogs write their choice into.
	 */
	SimpleRecord windowRecord;

	/**
	 * Uses the same layout TagTable.read uses for names: a short byte count, then the GBK bytes.
	 */
	static void string(DataWriter w, String s)
	{
		byte[] b = s.getBytes(Codec.GBK);
		w.putShort((short)b.length);
		w.putBytes(b, b.length);
	}

	/**
	 * The type goes on the record's subtype, not the header, and the header's index is left unset.
	 */
	static ProfileHeader tag(Record r, int type, String name)
	{
		ProfileHeader h = new ProfileHeader();
		h.name = name;
		r.subtype = (short)type;
		h.tag = r;
		return h;
	}

	static LegacyRecord digital(int priority)
	{
		LegacyRecord r = new LegacyRecord();
		r.priority = (short)priority;
		return r;
	}

	static FloatRecord analog(int priority)
	{
		FloatRecord r = new FloatRecord();
		r.priority = (short)priority;
		return r;
	}

	/**
	 * Columns: event type, station, value; 11 record rows under the title row. With merged,
	 * columns 0-1 of row 0 and of row 2 are merged.
	 */
	static byte[] element(int source, boolean merged) throws Exception
	{
		DataWriter w = new DataWriter();
		for (int v : new int[] {10, 10, 250, 10 + 22 + 240 + 15})
			w.putInt(v);
		// Twelve rows (the title row plus 11 record rows) of height 20, and three columns of width
		// 80.
		w.putShort((short)12);
		w.putShort((short)3);
		for (int r = 0; r < 12; r++)
			w.putShort((short)20);
		for (int c = 0; c < 3; c++)
			w.putShort((short)80);
		w.putInt(0);
		for (int t = 0; t < 6; t++)
			for (int s : merged && t == 3 ? new int[] {2, 1, 0, 0, 0, 1, 2, 2, 0, 2, 1} : new int[] {0})
				w.putShort((short)s);
		w.putInt(merged ? 4 : 0);
		// Four merged cells; the packed int for cell 0 is 1<<16|1, cell 1 is 2<<16|1, cell 2 is
		// 1<<16|3 and cell 3 is 2<<16|3.
		for (int cell = 0; merged && cell < 4; cell++) {
			w.putInt((cell % 2 + 1) << 16 | (cell / 2 * 2 + 1));
			for (int s : new int[] {0, cell % 2 == 0 ? 0x300 : 0x100, cell / 2 + 1, 0})
				w.putShort((short)s);
		}
		for (int i = 0; i < 11; i++)
			w.putInt(0);
		// The record source is the fifth of these shorts, so open(1) gives an alarm window and
		// open(2) an event window.
		for (int t : new int[] {3, 12, 16, 6, (short)source, 15, 4})
			w.putShort((short)t);
		w.putInt(3);
		string(w, "");
		return w.toByteArray();
	}

	@Before
	public void setUp() throws Exception
	{
		TagTable tags = new TagTable();
		tags.stations.addAll(Arrays.asList("plant1", "plant2"));
		windowRecord = new SimpleRecord();
		windowRecord.priority = 999;
		tags.tags.add(new ArrayList<>(Arrays.asList(tag(digital(2), 1, "P1"), tag(analog(1), 2, "A1"),
			tag(analog(3), 2, "A3"), tag(windowRecord, 4, "WIN"))));
		tags.tags.add(new ArrayList<>(Arrays.asList(tag(digital(1), 1, "P2"))));
		File site = Files.createTempDirectory("site").toFile();
		DataWriter g = new DataWriter();
		// Four groups, each an id, a parent id and a name: "all" is the root (parent -1), area1
		// and area2 sit under it, and line1 sits under area1.
		g.putShort((short)4);
		Object[][] groups = {{0, -1, "all"}, {1, 0, "area1"}, {2, 0, "area2"}, {3, 1, "line1"}};
		for (Object[] group : groups) {
			g.putShort((short)(int)(Integer)group[0]);
			g.putShort((short)(int)(Integer)group[1]);
			string(g, (String)group[2]);
		}
		Files.write(new File(site, "groups.dat").toPath(), g.toByteArray());
		ResourceTable resources = new ResourceTable();
		// Config reads the site directory and the toolbar images from this resource table, so both
		// must be in place before it is built.
		resources.resources.put(0x29, site.getPath());
		for (int i = 0x37; i <= 0x3d; i++)
			resources.resources.put(i, new BufferedImage(16, 15, BufferedImage.TYPE_INT_RGB));
		config = new Config(tags, resources);
		// The ticker test needs a canvas, which it takes from this view.
		config.view = new ViewContainer();
		open(1);
	}

	void open(int source) throws Exception
	{
		settings = new Settings(config);
		settings.readFrom(new DataReader(element(source, false)));
	}

	static EventRecord rec(String server, String station, int tagId, int status, int kind, int group, int value)
	{
		EventRecord r = new EventRecord();
		r.serverName = server;
		r.machineName = station;
		r.tagId = tagId;
		r.status = (short)status;
		r.alarmType = (short)kind;
		r.groupId = (short)group;
		r.value = r.previousValue = value;
		return r;
	}

	/** The rows the window shows, as "type/station/value". */
	List<String> shown()
	{
		BufferedImage image = new BufferedImage(300, 320, BufferedImage.TYPE_INT_RGB);
		// Cell texts are filled in during painting, and the repaint test shows that a first paint
		// can ask for another, so the grid is read only after the second paint.
		settings.paint(image.getGraphics());
		settings.paint(image.getGraphics());
		List<String> rows = new ArrayList<>();
		// Row 0 is the title row, and rows without a record have an empty first cell, so neither
		// is collected.
		for (int r = 1; r < settings.grid.rowCount; r++)
			if (!settings.grid.cellText(r, 0).isEmpty())
				rows.add(settings.grid.cellText(r, 0) + "/" + settings.grid.cellText(r, 1) + "/" + settings.grid.cellText(r, 2));
		return rows;
	}

	@Test
	public void titleRowAndStationAndServerFilters()
	{
		// By default only records whose server and station are both plant1 appear, so the plant2
		// and "other" records are dropped; the status-1 record shows a different type text.
		settings.addRecord(rec("plant1", "plant1", 0, 0, 0, 0, 1));
		settings.addRecord(rec("plant1", "plant2", 0, 0, 0, 0, 2));
		settings.addRecord(rec("other", "plant1", 0, 0, 0, 0, 3));
		settings.addRecord(rec("plant1", "plant1", 1, 1, 0, 0, 4));
		assertEquals(Arrays.asList("\u62A5\u8B66/plant1/1.0", "\u6062\u590D/plant1/4.0"), shown());
		assertEquals("\u4E8B\u4EF6\u7C7B\u578B", settings.grid.cellText(0, 0));
	}

	@Test
	public void repaintAskedForWhilePaintingIsServedOnTheNextTick() throws Exception
	{
		CanvasPanel canvas = config.view.getCanvas();
		canvas.setModel(config);
		config.elements.add(settings);
		Ticker ticker = new Ticker(canvas);
		Graphics g = new BufferedImage(300, 320, BufferedImage.TYPE_INT_RGB).getGraphics();
		SwingUtilities.invokeAndWait(() -> {
			// The title texts are set while the window paints; the paint that serves that
			// request asks for no further one.
			config.render(g);
			// Clearing dirty stands in for a finished canvas paint, so only a repaint kept during
			// render can set it again on tick.
			canvas.setDirty(false);
			ticker.tick();
			assertTrue(canvas.isDirty());
			config.render(g);
			canvas.setDirty(false);
			ticker.tick();
			assertFalse(canvas.isDirty());
		});
	}

	@Test
	public void stationDialogOkAddsRemoteStationCancelKeeps()
	{
		settings.addRecord(rec("plant1", "plant1", 0, 0, 0, 0, 1));
		settings.addRecord(rec("plant1", "plant2", 0, 0, 0, 0, 2));
		// Checkbox 1 is plant2, the first remote station; OK swaps the shown station and marks the
		// screen modified, while Cancel changes nothing.
		ItemSelectDialog d = new ItemSelectDialog(null, "s", false, settings);
		assertEquals("plant2", d.checkBoxes[1].getText());
		d.checkBoxes[1].setSelected(true);
		d.checkBoxes[0].setSelected(false);
		d.onCancel(null);
		assertEquals(Arrays.asList("\u62A5\u8B66/plant1/1.0"), shown());
		d.onOk(null);
		assertEquals(Arrays.asList("\u62A5\u8B66/plant2/2.0"), shown());
		assertTrue(config.state.modified);
	}

	@Test
	public void kindDialogOkHidesUncheckedKind()
	{
		// Kinds 0, 1 and 2 each carry their kind as the value, so the rows left after OK (0.0 and
		// 1.0) show that highBox stands for kind 2.
		for (int kind = 0; kind < 3; kind++)
			settings.addRecord(rec("plant1", "plant1", 1, 0, kind, 0, kind));
		AlarmKindDialog d = new AlarmKindDialog(null, "k", false, settings);
		d.highBox.setSelected(false);
		d.actionPerformed(new ActionEvent(d, 0, "Cancel"));
		assertEquals(3, shown().size());
		d.actionPerformed(new ActionEvent(d, 0, "Ok"));
		assertEquals(Arrays.asList("\u62A5\u8B66/plant1/0.0", "\u62A5\u8B66/plant1/1.0"), shown());
	}

	@Test
	public void typeDialogOkHidesUncheckedTypeInEventWindow() throws Exception
	{
		// An alarm window starts with the types its dialog shows: OK there changes no row.
		settings.addRecord(rec("plant1", "plant1", 0, 0, 0, 0, 0));
		settings.addRecord(rec("plant1", "plant1", 0, 3, 0, 0, 3));
		List<String> rows = shown();
		new OptionsDialog(null, "t", false, settings).actionPerformed(new ActionEvent(this, 0, "Ok"));
		assertEquals(rows, shown());

		open(2);
		// In the event window, unchecking startupBox hides the status-3 record and keeps the
		// status-7 one.
		settings.addRecord(rec("plant1", "plant1", 0, 3, 0, 0, 0));
		settings.addRecord(rec("plant1", "plant1", 0, 7, 0, 0, 7));
		OptionsDialog d = new OptionsDialog(null, "t", false, settings);
		assertTrue(d.startupBox.isEnabled());
		d.startupBox.setSelected(false);
		d.actionPerformed(new ActionEvent(d, 0, "Ok"));
		assertEquals(Arrays.asList("\u64CD\u4F5C/plant1/7.0"), shown());
	}

	@Test
	public void priorityDialogOkHidesHigherPrioritiesAndWritesRecord() throws Exception
	{
		// Tag ids 0, 1 and 2 have priorities 2, 1 and 3 in setUp.
		for (int tagId = 0; tagId < 3; tagId++)
			settings.addRecord(rec("plant1", "plant1", tagId, 0, 0, 0, tagId));
		assertEquals(3, shown().size());
		PriorityDialog d = new PriorityDialog(null, "p", false, settings);
		assertEquals("999", d.priorityField.getText());
		// Neither 1000 nor a non-number changes the rows; 2 hides tag 2, whose priority is 3, and
		// is stored in WIN's record, which a reopened window reads back as minPriority.
		d.priorityField.setText("1000");
		d.onOk(null);
		d.priorityField.setText("abc");
		d.onOk(null);
		assertEquals(3, shown().size());
		d.priorityField.setText("2");
		d.onOk(null);
		assertEquals(2, windowRecord.priority);
		assertEquals(Arrays.asList("\u62A5\u8B66/plant1/0.0", "\u62A5\u8B66/plant1/1.0"), shown());
		open(1);
		assertEquals(2, settings.minPriority);
	}

	@Test
	public void groupDialogOkShowsGroupAndGroupsBelow()
	{
		// After area1 (id 1) is chosen, groups 1 and 3 remain, because line1's parent is 1; the
		// group id is also written to WIN's value.
		for (int group = 0; group < 4; group++)
			settings.addRecord(rec("plant1", "plant1", 1, 0, 0, group, group));
		assertEquals(4, shown().size());
		NodeTreeDialog d = new NodeTreeDialog(null, "g", false, settings);
		assertEquals("all", d.rootNode.toString());
		for (int row = 0; row < d.tree.getRowCount(); row++)
			if (d.tree.getPathForRow(row).getLastPathComponent().toString().equals("area1"))
				d.tree.setSelectionRow(row);
		d.onOk(null);
		assertEquals(1, windowRecord.value);
		assertEquals(Arrays.asList("\u62A5\u8B66/plant1/1.0", "\u62A5\u8B66/plant1/3.0"), shown());
	}

	@Test
	public void ringKeepsLatest999InOrderAfterWrap() throws Exception
	{
		open(2);
		// With 1001 records, the 999-slot ring drops values 0 and 1, so the first 11 rows show 2.0
		// through 12.0.
		for (int i = 0; i < 1001; i++)
			settings.addRecord(rec("plant1", "plant1", 0, 7, 0, 0, i));
		assertEquals(999, settings.recordCount());
		List<String> rows = shown();
		assertEquals(11, rows.size());
		assertEquals("\u64CD\u4F5C/plant1/2.0", rows.get(0));
		assertEquals("\u64CD\u4F5C/plant1/12.0", rows.get(10));
	}

	@Test
	public void mergedCellsAndAScrollPastTheLastRowPaint() throws Exception
	{
		settings = new Settings(config);
		settings.readFrom(new DataReader(element(1, true)));
		settings.addRecord(rec("plant1", "plant1", 0, 0, 0, 0, 1));
		assertEquals(Arrays.asList("\u62A5\u8B66/plant1/1.0"), shown());
		assertEquals("\u4E8B\u4EF6\u7C7B\u578B", settings.grid.cellText(0, 0));
		// Scrolled past the last row, the title is painted over the last row.
		settings.grid.scrollY = 1000;
		shown();
		assertEquals("\u4E8B\u4EF6\u7C7B\u578B", settings.grid.cellText(11, 0));
	}

	@Test
	public void columnDragKeepsWidth()
	{
		// Column 0 starts at width 80 from the element bytes; a press at 80 and a release at 120
		// leave it 120 wide in both Settings and its grid.
		settings.grid.mousePressed(new PointerEvent(80, 30));
		settings.grid.mouseReleased(new PointerEvent(120, 30));
		assertEquals(120, settings.columnWidths[0]);
		assertEquals(120, settings.grid.colWidths[0]);
	}
}
