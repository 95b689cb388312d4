package unnamed;

/**
 * A cell stored in the grid at its own position.
 */
public class DataCell extends CellView {
}
