package unnamed;

/**
 * A pointer position handed to a view, relative to the view's top-left corner.
 */
public class PointerEvent {
    public int x;
    public int y;

    public PointerEvent(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
