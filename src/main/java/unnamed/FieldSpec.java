package unnamed;

/**
 * An entry of the grid's field table. The viewer uses nothing of it, so an entry is its key alone.
 */
public class FieldSpec {
    public void read(DataReader reader) throws Exception {
    }
}
