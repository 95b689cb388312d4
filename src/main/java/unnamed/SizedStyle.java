/*
 * Colour with width, height and, for newer files, an extra int and two more colours. readFrom uses
 * the owning ScreenState's fileVersion to choose the record layout, and toSnapshot copies the
 * values into a StyleSnapshot.
 */
package unnamed;

import java.awt.Color;

public class SizedStyle {
    public Color color;
    public int width;
    public int height;
    public int extra;
    public Color secondaryColor;
    public Color tertiaryColor;
    public ScreenState owner;

    public SizedStyle(Color color, int i, int j) {
        this.color = color;
        width = i;
        height = j;
        extra = 0;
    }

    public void setOwner(ScreenState owner) {
        this.owner = owner;
    }

    public ScreenState getOwner() {
        return owner;
    }

    /**
     * The owner is not copied, so setOwner is needed before readFrom on the copy.
     */
    public SizedStyle(SizedStyle sizedstyle) {
        color = sizedstyle.color;
        width = sizedstyle.width;
        height = sizedstyle.height;
        extra = sizedstyle.extra;
        secondaryColor = sizedstyle.secondaryColor;
        tertiaryColor = sizedstyle.tertiaryColor;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setWidth(int i) {
        width = i;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int i) {
        height = i;
    }

    /**
     * Defaults are black, width 0 and height 1.
     */
    public SizedStyle() {
        this(Color.black, 0, 1);
    }

    public StyleSnapshot toSnapshot() {
        return new StyleSnapshot(color, width, height, extra, secondaryColor, tertiaryColor);
    }

    public void readFrom(DataReader datareader)
            throws Exception {
        width = datareader.readShort();
        color = datareader.readColor();
        height = datareader.readShort();
        extra = 0;
        // getOwner must be set first. This is a string comparison, so "6.00" and "6.10" read the
        // extra fields while "5.90" keeps extra at 0 and leaves both extra colours unchanged.
        if (getOwner().fileVersion.compareTo("6.00") >= 0) {
            extra = datareader.readInt();
            secondaryColor = datareader.readColor();
            tertiaryColor = datareader.readColor();
        }
    }
}
