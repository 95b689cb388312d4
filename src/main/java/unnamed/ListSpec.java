package unnamed;

/**
 * An entry of the grid's list table. The viewer uses nothing of it, so an entry is its key alone.
 */
public class ListSpec {
    public void read(DataReader reader) throws Exception {
    }
}
