package unnamed;

/**
 * One entry of GridView's shape table: a marker size and its line width.
 */
public class ShapeEntry {
    public int size;
    public int width;

    public ShapeEntry(int size, int width) {
        this.size = size;
        this.width = width;
    }
}
