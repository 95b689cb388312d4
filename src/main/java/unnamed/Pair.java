/*
 * Holds two short offsets, offsetX and offsetY, both starting at zero.
 */
package unnamed;

public class Pair
{
    public short offsetX;
    public short offsetY;
}
