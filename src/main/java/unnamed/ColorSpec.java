/*
 * Colour with size, width and a selection flag; the no-argument form gives black, zero sizes,
 * unselected.
 */
package unnamed;

import java.awt.Color;

public class ColorSpec {
    public Color color;
    public int size;
    public int width;
    public boolean selected;

    public ColorSpec() {
        this(Color.black, 0, 0);
        selected = false;
    }

    public ColorSpec(Color color, int size, int width) {
        this.color = color;
        this.size = size;
        this.width = width;
    }
}
