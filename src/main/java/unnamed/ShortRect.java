/*
 * Holds a rectangle as short x, y, width and height values.
 */
package unnamed;

public class ShortRect
{
    public short x;
    public short y;
    public short width;
    public short height;
}
