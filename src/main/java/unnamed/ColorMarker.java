/*
 * Weight, point and colour for a marker, convertible to a ColorSpec.
 */
package unnamed;

import java.awt.Color;
import java.awt.Point;

public class ColorMarker {
    public int weight;
    public Point location;
    public Color color;

    public ColorMarker() {
        weight = 0;
        location = new Point();
        color = Color.black;
    }

    public ColorMarker(ColorMarker colormarker) {
        weight = colormarker.weight;
        // The copy shares the same Point object, so moving one marker's location moves the
        // other's.
        location = colormarker.location;
        color = colormarker.color;
    }

    public ColorSpec toStyle() {
        // weight becomes the spec's size and location.x its width; location.y is dropped.
        return new ColorSpec(color, weight, location.x);
    }
}
