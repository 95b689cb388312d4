package unnamed;

/**
 * A block of cells, first to last row and column, both bounds included (0-based). A merged area's
 * anchor is its top-left cell.
 */
public class CellSpan {
    public int firstRow;
    public int firstColumn;
    public int lastRow;
    public int lastColumn;

    public CellSpan() {
    }

    public CellSpan(int firstRow, int firstColumn, int lastRow, int lastColumn) {
        this.firstRow = firstRow;
        this.firstColumn = firstColumn;
        this.lastRow = lastRow;
        this.lastColumn = lastColumn;
    }

    /** Four shorts: first row, first column, last row, last column. */
    public void read(DataReader reader) throws Exception {
        firstRow = reader.readShort();
        firstColumn = reader.readShort();
        lastRow = reader.readShort();
        lastColumn = reader.readShort();
    }

    public ShortPoint getAnchor() {
        ShortPoint anchor = new ShortPoint();
        anchor.row = firstRow;
        anchor.column = firstColumn;
        return anchor;
    }

    public int getFirstRow() {
        return firstRow;
    }

    public int getLastRow() {
        return lastRow;
    }

    public int getFirstColumn() {
        return firstColumn;
    }

    public int getLastColumn() {
        return lastColumn;
    }

    public boolean contains(int row, int column) {
        return row >= firstRow && row <= lastRow && column >= firstColumn && column <= lastColumn;
    }

    /**
     * A row inserted at index row moves the block down when it starts at or below that row, and
     * makes it one row taller when the row falls inside it. A row added after the last one leaves
     * the block as it is.
     */
    public void addRow(int row) {
        if (row <= firstRow) {
            firstRow++;
            lastRow++;
        } else if (row <= lastRow)
            lastRow++;
    }

    /** Works like addRow for a column inserted at index column. */
    public void addColumn(int column) {
        if (column <= firstColumn) {
            firstColumn++;
            lastColumn++;
        } else if (column <= lastColumn)
            lastColumn++;
    }
}
