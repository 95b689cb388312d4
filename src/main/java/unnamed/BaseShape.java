package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

/**
 * A shape of a screen: its bounds, pen, brush, optional text style and the animation links that
 * tag values drive. A link shows on the shape only while it has a reading (see
 * AlarmSet.lastReading), so a link whose tag is unknown leaves the shape as the file gives it.
 */
public class BaseShape implements Cloneable
{
	/** Link kinds, as numbered in the screen file (1..11). */
	public static final Class<?>[] LINK_KINDS = {
		ShortValue.class, BinaryTrigger.class, TextSwitch.class, PulseTimer.class,
		StopSelector.class, ColorStopSelector.class, AngleSensor.class, PointRamp.class,
		LinearMapper.class, RangeValue.class, BoundsSizer.class
	};

	public Box bounds = new Box();
	/** The screen's state; set before readState. */
	public ScreenState state;
	public SizedStyle pen = new SizedStyle();
	public SizedColor brush = new SizedColor();
	/** Null unless the shape shows text. */
	public TextStyle textStyle;
	public FontSpec font;
	public AlarmSet[] links = new AlarmSet[0];
	/** The rotation pivot's offset from the centre. */
	public Point offset = new Point();

	/** How the links make the shape look. */
	private static class Look
	{
		Box box;
		boolean visible = true;
		Color fill;
		boolean rotated;
		int angle;
		Point offset = new Point();
		RangeValue range;
		String label;

		String key()
		{
			return box.left + "," + box.top + "," + box.right + "," + box.bottom + " " + visible + " " + fill
					+ " " + rotated + " " + angle + " " + offset + " " + label + " "
					+ (range == null ? "" : range.mode + ":" + range.scaledValue() + ":" + range.color);
		}
	}

	public Point getOffset()
	{
		return offset;
	}

	/**
	 * The outline of an ellipse with radii cx and cy about the origin, in four quarters of equal
	 * point count (bottom-right, bottom-left, top-left, top-right, y down), plus a closing point.
	 * The point count is returned in count.x; null when a radius is not positive.
	 */
	public Vertex[] createCornerVertices(double cx, double cy, Point count)
	{
		count.x = 0;
		if (cx <= 0 || cy <= 0)
			return null;
		final int seg = 8;
		Vertex[] v = new Vertex[4 * seg + 1];
		for (int i = 0; i < v.length; i++) {
			double t = Math.PI / 2 * i / seg;
			v[i] = new Vertex();
			v[i].x = cx * Math.cos(t);
			v[i].y = cy * Math.sin(t);
		}
		count.x = v.length;
		return v;
	}

	public void updateGeometry()
	{
		bounds.normalize();
	}

	/**
	 * The base outline: the four corners of bounds rotated by angle degrees (counterclockwise on
	 * screen) about centre, or about centre plus getOffset() when useCentreAsReference is false.
	 */
	public void paint(Painter p, int angle, Point centre, boolean useCentreAsReference)
	{
		Point c = new Point(centre);
		if (!useCentreAsReference) {
			Point o = getOffset();
			c.x += o.x; c.y += o.y;
		}
		int[] xs = { bounds.left, bounds.right, bounds.right, bounds.left, bounds.left };
		int[] ys = { bounds.top, bounds.top, bounds.bottom, bounds.bottom, bounds.top };
		final double theta = Math.toRadians(angle);
		p.setPointCount(5);
		for (int i = 0; i < 5; i++) {
			double rx = xs[i] - c.x, ry = c.y - ys[i];
			p.setPoint(i, new Point((int) Math.round(rx * Math.cos(theta) - ry * Math.sin(theta) + c.x),
					(int) Math.round(-rx * Math.sin(theta) - ry * Math.cos(theta) + c.y)));
		}
	}

	/** Each shape kind copies its own state. */
	public void copyState(PaintContext pc)
	{
	}

	/** Each shape kind draws its own state. */
	public void writeState(PaintContext pc, boolean bString)
	{
	}

	/**
	 * Layout: bounds (four ints: left, top, right, bottom), pen (SizedStyle, by the file version
	 * of state), brush (SizedColor), a short text flag and, when it is nonzero, a TextStyle and
	 * a FontSpec; then a short link count and per link a short kind (1..11, see LINK_KINDS) and
	 * the link's own bytes.
	 */
	public void readState(DataReader dr) throws Exception
	{
		bounds = new Box(dr.readInt(), dr.readInt(), dr.readInt(), dr.readInt());
		pen = new SizedStyle();
		pen.setOwner(state);
		pen.readFrom(dr);
		brush = new SizedColor();
		brush.readFrom(dr);
		textStyle = null;
		font = null;
		if (dr.readShort() != 0) {
			textStyle = new TextStyle();
			textStyle.readFrom(dr);
			font = new FontSpec();
			font.readFrom(dr);
		}
		links = new AlarmSet[dr.readShort()];
		for (int i = 0; i < links.length; i++) {
			int kind = dr.readShort();
			if (kind < 1 || kind > LINK_KINDS.length)
				throw new IllegalArgumentException("link kind " + kind);
			links[i] = (AlarmSet) LINK_KINDS[kind - 1].getDeclaredConstructor().newInstance();
			links[i].owner = state;
			links[i].readState(dr);
		}
	}

	/**
	 * Runs each link's update with the shape's bounds and advances the blink timers by one tic;
	 * true when the drawn look changed. A link that throws is left as it was.
	 */
	public boolean update()
	{
		String before = look().key();
		for (AlarmSet link : links) {
			try {
				link.update(bounds);
			} catch (Exception e) {
				// the link keeps its previous state
			}
			if (link instanceof PulseTimer)
				((PulseTimer) link).advance(1);
		}
		return !before.equals(look().key());
	}

	/**
	 * Computes how the links change the shape: move (PointRamp, LinearMapper), size
	 * (BoundsSizer), show/hide (BinaryTrigger), blink (PulseTimer), fill colour (StopSelector,
	 * ColorStopSelector), rotation (AngleSensor), partial fill (RangeValue) and label (TextSwitch,
	 * ShortValue).
	 */
	private Look look()
	{
		Look look = new Look();
		Box b = new Box(bounds);
		look.fill = brush.getColor();
		for (AlarmSet link : links) {
			if (link.lastReading == null)
				continue;
			if (link instanceof PointRamp) {
				b.translate(((PointRamp) link).point.x, ((PointRamp) link).point.y);
			} else if (link instanceof LinearMapper) {
				b.translate(((LinearMapper) link).getValue(), 0);
			} else if (link instanceof BoundsSizer) {
				BoundsSizer s = (BoundsSizer) link;
				int h = s.scaledHeight();
				switch (s.getMode()) {
				case 1: b.right = b.left + h; break;
				case 2: b.left = b.right - h; break;
				case 3: b.top = b.bottom - h; break;
				case 4: b.bottom = b.top + h; break;
				case 5:
					Point c = b.center();
					b = new Box(c.x - s.width, c.y - h, c.x + s.width, c.y + h);
					break;
				}
			} else if (link instanceof BinaryTrigger) {
				look.visible &= ((BinaryTrigger) link).getState() == 1;
			} else if (link instanceof PulseTimer) {
				// the "on" phase of a blinking shape hides it
				look.visible &= ((PulseTimer) link).scaledValue() == 0;
			} else if (link instanceof StopSelector) {
				DefaultStyle stop = ((StopSelector) link).currentStop();
				if (stop != null) look.fill = stop.color;
			} else if (link instanceof ColorStopSelector) {
				DefaultStyle stop = ((ColorStopSelector) link).currentStop();
				if (stop != null) look.fill = stop.color;
			} else if (link instanceof AngleSensor) {
				look.rotated = true;
				look.angle = ((AngleSensor) link).getAngle();
				look.offset = new Point(((AngleSensor) link).getOffset());
			} else if (link instanceof RangeValue) {
				look.range = (RangeValue) link;
			} else if (link instanceof TextSwitch) {
				look.label = ((TextSwitch) link).currentText();
			} else if (link instanceof ShortValue) {
				look.label = Short.toString(((ShortValue) link).getValue());
			}
		}
		look.box = b;
		return look;
	}

	/**
	 * Draws the shape with its links applied: a copy of the shape with the moved and sized
	 * bounds draws itself by writeState, or by paint as the rotated outline when an AngleSensor
	 * applies.
	 */
	public void draw(Graphics g)
	{
		Look look = look();
		if (!look.visible)
			return;
		BaseShape shape;
		try {
			shape = (BaseShape) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
		shape.bounds = look.box;
		shape.offset = look.offset;
		SizedColor b = new SizedColor(brush);
		b.setColor(look.fill);
		Session.pen = pen;
		Platform.brush = b;
		Graphics g2 = g.create();
		try {
			PaintContext pc = new PaintContext(g2);
			if (look.rotated) {
				Painter p = new Painter();
				shape.paint(p, look.angle, look.box.center(), false);
				pc.setPen(Session.getPen());
				pc.setBrush(Platform.getBrush());
				pc.drawPolygon(p);
			} else {
				shape.writeState(pc, true);
			}
			if (look.range != null)
				drawRange(g2.create(), look.box, look.range);
			if (look.label != null)
				drawLabel(g2, look.box, look.label);
		} finally {
			g2.dispose();
		}
	}

	/**
	 * Fills the part of the box that the RangeValue gives, in its colour: mode 1 from the left,
	 * 2 from the right, 3 from the bottom, 4 from the top.
	 */
	private void drawRange(Graphics g, Box box, RangeValue range)
	{
		int n = range.scaledValue();
		Box r = new Box(box);
		switch (range.mode) {
		case 1: r.right = r.left + n; break;
		case 2: r.left = r.right - n; break;
		case 3: r.top = r.bottom - n; break;
		case 4: r.bottom = r.top + n; break;
		default: return;
		}
		g.clipRect(box.left, box.top, box.getWidth(), box.getHeight());
		g.setColor(range.color);
		g.fillRect(r.left, r.top, r.getWidth(), r.getHeight());
		g.dispose();
	}

	/** Draws the label centred in the box, in the text style's colour and font. */
	private void drawLabel(Graphics g, Box box, String label)
	{
		Font f = (font != null) ? font.createFont() : new FontSpec().createFont();
		g.setFont(f);
		g.setColor(textStyle != null ? textStyle.color : pen.color);
		FontMetrics fm = g.getFontMetrics();
		Point c = new Box(box).center();
		g.drawString(label, c.x - fm.stringWidth(label) / 2, c.y + (fm.getAscent() - fm.getDescent()) / 2);
	}
}
