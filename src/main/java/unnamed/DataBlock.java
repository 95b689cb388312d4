/*
 * Plain holder pairing a label with a width, a height and an array of shorts.
 */
package unnamed;

public class DataBlock
{
	public int width;
	public String label = "";
	public int height;
	public short data[];
}
