package unnamed;

/**
 * A cell of a grid (row, column), or a point of a history area (x, y) stored as 16-bit values.
 */
public class ShortPoint
{
	public int row;
	public int column;
	public short x;
	public short y;
}
