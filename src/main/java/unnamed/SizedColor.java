/*
 * Colour with a size and thickness stored as shorts, readable from a DataReader and convertible to
 * a ColorSpec.
 */
package unnamed;

import java.awt.Color;

public class SizedColor {
    public short thickness;
    public Color color;
    public short size;

    /**
     * Arguments are cast to short, so values outside its range wrap, e.g. 70000 becomes 4464.
     */
    public SizedColor(int size, int thickness, Color color) {
        this.thickness = (short) thickness;
        this.color = color;
        this.size = (short) size;
    }

    public void setSize(int size) {
        this.size = (short) size;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public short getThickness() {
        return thickness;
    }

    public SizedColor(SizedColor sizedcolor) {
        thickness = sizedcolor.thickness;
        color = sizedcolor.color;
        size = sizedcolor.size;
    }

    /**
     * Defaults are size 0, thickness 1 and black.
     */
    public SizedColor() {
        this(0, 1, Color.black);
    }

    public int getSize() {
        return size;
    }

    public Color getColor() {
        return color;
    }

    public ColorSpec toSpec() {
        return new ColorSpec(color, size, thickness);
    }

    /**
     * The stream holds thickness before size, the reverse of the constructor's argument order.
     */
    public void readFrom(DataReader datareader)
            throws Exception {
        thickness = datareader.readShort();
        size = datareader.readShort();
        color = datareader.readColor();
    }
}
