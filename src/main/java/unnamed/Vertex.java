package unnamed;

/**
 * A point of an outline in floating-point coordinates.
 */
public class Vertex {
	public double x;
	public double y;
}
