package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Draws on a Graphics with a pen (outline colour and width) and a brush (fill colour).
 */
public class PaintContext {
	public Graphics graphics;
	public SizedStyle pen;
	public SizedColor brush;

	public PaintContext(Graphics g) {
		graphics = g;
	}

	public Graphics getGraphics() {
		return graphics;
	}

	public void setPen(SizedStyle pen) {
		this.pen = pen;
	}

	public void setBrush(SizedColor brush) {
		this.brush = brush;
	}

	/**
	 * Fills with the brush, then outlines with the pen; arcWidth and arcHeight are the sizes of
	 * the corner ellipses.
	 */
	public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
		if (brush != null) {
			graphics.setColor(brush.getColor());
			graphics.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
		}
		if (applyPen())
			graphics.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
	}

	/** Fills and outlines the closed outline a Painter collected. */
	public void drawPolygon(Painter p) {
		if (brush != null) {
			graphics.setColor(brush.getColor());
			graphics.fillPolygon(p.xs, p.ys, p.count);
		}
		if (applyPen())
			graphics.drawPolygon(p.xs, p.ys, p.count);
	}

	/** A pen width of 0 or less draws 1 pixel wide. */
	private boolean applyPen() {
		if (pen == null)
			return false;
		graphics.setColor(pen.color);
		if (graphics instanceof Graphics2D)
			((Graphics2D) graphics).setStroke(new BasicStroke(Math.max(1, pen.width)));
		return true;
	}
}
