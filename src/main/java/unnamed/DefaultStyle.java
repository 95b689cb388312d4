package unnamed;

import java.awt.Color;

public class DefaultStyle {
    public Color color;
    public int size;
    public short flags;
    public float threshold;

    /**
     * Defaults are black, size 1, no flags and a threshold of 1.
     */
    public DefaultStyle() {
        color = Color.black;
        size = 1;
        flags = 0;
        threshold = 1.0F;
    }
}
