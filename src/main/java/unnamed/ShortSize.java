/*
 * Holds a width and a height as short values, both starting at zero.
 */
package unnamed;

public class ShortSize
{
    public short width;
    public short height;
}
