/*
 * Groups an origin point with two Box values, all created new per instance.
 */
package unnamed;

import java.awt.Point;

public class PanelPoints {
    public Point origin;
    public Box first;
    public Box second;

    public PanelPoints() {
        origin = new Point();
        first = new Box();
        second = new Box();
    }
}
