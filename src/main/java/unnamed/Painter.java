package unnamed;

import java.awt.Point;

/**
 * Collects the points of an outline that a shape paints.
 */
public class Painter {
	public int count;
	public int[] xs = new int[0];
	public int[] ys = new int[0];

	public void setPointCount(int count) {
		this.count = count;
		xs = new int[count];
		ys = new int[count];
	}

	public void setPoint(int index, Point point) {
		xs[index] = point.x;
		ys[index] = point.y;
	}
}
