package unnamed;

/**
 * An entry of the grid's range table: a merged area. Cells of the area hold its key.
 */
public class RangeSpec {
    public CellSpan range = new CellSpan();

    /** The area as CellSpan.read reads it. */
    public void read(DataReader reader) throws Exception {
        range.read(reader);
    }
}
