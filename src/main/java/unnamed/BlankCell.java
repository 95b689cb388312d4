package unnamed;

/**
 * The one cell the grid hands out for every position that has no stored cell: default style, no
 * text, not merged.
 */
public class BlankCell extends CellView {
}
