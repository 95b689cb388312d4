package unnamed;

/**
 * An entry of the grid's border table: which edges of a cell get a border line.
 */
public class CellBorder {
    /** 1 left, 2 right, 4 top, 8 bottom. */
    public short flags;

    /** One short: the flags. */
    public void read(DataReader reader) throws Exception {
        flags = reader.readShort();
    }
}
