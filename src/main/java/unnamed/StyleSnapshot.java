/*
 * Plain holder for the six drawing values of a SizedStyle, without its owner; the default is black
 * with zero sizes and no secondary or tertiary colour.
 */
package unnamed;

import java.awt.Color;

public class StyleSnapshot {
    public Color color;
    public int width;
    public int height;
    public int extra;
    public Color secondaryColor;
    public Color tertiaryColor;

    public StyleSnapshot() {
        this(Color.black, 0, 0, 0, null, null);
    }

    public StyleSnapshot(Color color, int width, int height, int extra, Color secondaryColor, Color tertiaryColor) {
        this.color = color;
        this.width = width;
        this.height = height;
        this.extra = extra;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
    }
}
