/*
 * Builds a small grid document byte by byte with DataWriter, loads it through GridView.readFrom
 * and checks the painted merge, cell geometry under scrolling, number formatting, growth by rows
 * and columns, span shifting on insertion, and mouse resizing of rows and columns. load() is the
 * shared fixture: each test reads a fresh grid from the same bytes, so what one test changes never
 * reaches another. Pixel checks go through paint(), which renders the whole grid into an image the
 * size of its bounds.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class GridViewTest {
    private static final int BLUE = 0xFF0000; // COLORREF of pure blue

    /**
     * Each value is written as a 16-bit short, so values outside the short range wrap.
     */
    private static void shorts(DataWriter w, int... values) {
        for (int v : values)
            w.putShort((short) v);
    }

    /**
     * Cell key packs the 1-based column in the high 16 bits and the 1-based row in the low 16
     * bits: row 2, column 2 gives (3 << 16) | 3 = 0x30003.
     */
    private static void cell(DataWriter w, int row, int column, int style, int flags, int span,
            String text) throws Exception {
        w.putInt(((column + 1) << 16) | (row + 1));
        shorts(w, style, flags, span);
        // The length written next is the GBK byte count, not the character count; for the ASCII
        // texts used here the two are equal.
        byte[] b = text.getBytes("GBK");
        shorts(w, b.length);
        w.putBytes(b, b.length);
    }

    /**
     * 3 rows of 20 px, 4 columns of 60 px; row 0 columns 0-1 merged ("Title", blue, bordered);
     * (2,2) holds "1234567.5" in a fixed 2-digit, thousands-separated format.
     */
    private static GridView load() throws Exception {
        DataWriter w = new DataWriter();
        // Row count 3 and column count 4, then the three row heights and the four column widths.
        shorts(w, 3, 4, 20, 20, 20, 60, 60, 60, 60);
        w.putInt(0);
        shorts(w, 2, 1);                          // formats: 1 title, 2 number
        w.putInt(0x23);
        shorts(w, 1, 0);
        w.putInt(0);
        w.putInt(BLUE);
        shorts(w, 2);
        w.putInt(0x22);
        shorts(w, 1, 1);
        w.putInt(0);
        w.putInt(0xFFFFFF);
        shorts(w, 1, 1, 15);                      // borders: 1 all edges
        shorts(w, 1, 1, 1, 2, 1);                 // number formats: 1 fixed, 2 digits, grouped
        shorts(w, 1, 1, 0, 0, 0, 1);              // ranges: 1 row 0, columns 0-1
        shorts(w, 0, 0);                          // lists, fields
        w.putInt(3);
        cell(w, 0, 0, 1, 0x300, 1, "Title");
        cell(w, 0, 1, 1, 0x100, 1, "");
        cell(w, 2, 2, 2, 0, 0, "1234567.5");
        for (int i = 0; i < 10; i++)
            w.putInt(0);                          // page setup
        w.putInt(0);                              // no printer data
        GridView grid = new GridView(new Config());
        // One pixel more than the 240 x 60 covered by the columns and rows, which leaves room for
        // lines at x 240 and y 60.
        grid.bounds = new Box(0, 0, 241, 61);
        DataReader reader = new DataReader(w.toByteArray());
        grid.readFrom(reader);
        // Requiring every byte to be consumed makes any field the reader skips or reads twice fail
        // the load.
        assertEquals(reader.data.length, reader.getOffset());
        return grid;
    }

    private static BufferedImage paint(GridView grid) {
        BufferedImage image = new BufferedImage(241, 61, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        grid.paintView(g);
        g.dispose();
        return image;
    }

    @Test
    public void readsPaintsAndSetsAReport() throws Exception {
        GridView grid = load();
        BufferedImage image = paint(grid);
        // The merged area is filled once over both columns: no line at their common edge (x 60).
        assertEquals(0x0000FF, image.getRGB(30, 2) & 0xFFFFFF);
        assertEquals(0x0000FF, image.getRGB(60, 2) & 0xFFFFFF);
        assertEquals(0x0000FF, image.getRGB(115, 2) & 0xFFFFFF);
        // x 120 is the end of the second 60 px column, where the merged area ends.
        assertEquals(0, image.getRGB(120, 10) & 0xFFFFFF);   // its right border

        // Scrolled by 30 px, the merged area spans x -30 to 89; scrolled past the last row it
        // still paints.
        grid.scrollX = 30;
        // A cell inside the merge reports the merged box: left 0 - 30 = -30, right 120 - 1 - 30 =
        // 89, bottom 20 - 1 = 19.
        Box merged = grid.cellBounds(0, 1);
        assertEquals(-30, merged.left);
        assertEquals(89, merged.right);
        assertEquals(19, merged.bottom);
        grid.scrollY = 1000;
        // Painting with the rows scrolled out of view must only complete without throwing; the
        // image is not checked.
        paint(grid);
        // Scrolling is reset so that later calls see the grid as loaded.
        grid.scrollX = grid.scrollY = 0;

        // The sign stays in front of the grouped digits.
        grid.setNumericValue(2, 2, -123456.5);
        // Cell (2,2) keeps its fixed 2-digit grouped format, so -123456.5 becomes -123,456.50.
        assertEquals("-123,456.50", grid.cellText(2, 2));
    }

    @Test
    public void growsWithTheLastRowsAndColumnsSizesAndStyles() throws Exception {
        GridView grid = load();
        // Set before growing, because new rows take the height of the last row: row 4 ends up 25
        // px high.
        grid.rowHeights[2] = 25;
        assertEquals(0, grid.addRows(2));
        // Column 5 lies past the four existing columns, so the grid grows to six, the new one 60
        // px wide like the last.
        assertEquals(1, grid.setCellWithType(4, 5, "x"));
        assertEquals(5, grid.rowCount);
        assertEquals(6, grid.colCount);
        assertEquals(25, grid.rowHeights[4]);
        assertEquals(60, grid.colWidths[5]);
        assertEquals("x", grid.cellText(4, 5));
        // New rows copy the styles of the last row, so (4,2) gets style 2 from (2,2) and 5 is
        // shown as 5.00.
        assertEquals(2, grid.cellAt(4, 2).getStyleId());
        grid.setNumericValue(4, 2, 5);
        assertEquals("5.00", grid.cellText(4, 2));
        // Rows added after the merged area leave it as it was.
        assertEquals(0, grid.getSpan(1).range.getLastRow());
        assertEquals(1, grid.getSpan(1).range.getLastColumn());
    }

    @Test
    public void insertedRowsAndColumnsMoveOrGrowASpan() {
        // Anchor at row 1, column 1, last cell at row 2, column 2; inserting at row or column 3
        // lies past the span and changes nothing.
        CellSpan span = new CellSpan(1, 1, 2, 2);
        span.addRow(3);
        span.addColumn(3);
        assertTrue(span.contains(2, 2));
        assertFalse(span.contains(3, 2));
        // Inserting at the span's last row grows it to row 3; inserting column 0 before it shifts
        // both ends one to the right.
        span.addRow(2);
        assertEquals(3, span.getLastRow());
        span.addColumn(0);
        assertEquals(2, span.getAnchor().column);
        assertEquals(3, span.getLastColumn());
        assertEquals(1, span.getAnchor().row);
    }

    @Test
    public void edgesChangeTheCursorAndDragsKeepThreePixels() throws Exception {
        GridView grid = load();
        // A canvas is needed because cursor changes are applied to it.
        grid.canvas = new CanvasPanel();
        // The edge between columns 0 and 1 is at x 60; points within 3 px of it (57 to 63) count,
        // 56 does not.
        assertTrue(grid.onColumnEdge(new java.awt.Point(57, 30)));
        assertFalse(grid.onColumnEdge(new java.awt.Point(56, 30)));
        assertTrue(grid.onColumnEdge(new java.awt.Point(63, 30)));
        assertFalse(grid.onColumnEdge(new java.awt.Point(2, 30)));   // left edge of the first
        assertFalse(grid.onColumnEdge(new java.awt.Point(300, 30))); // outside the columns

        grid.mouseMoved(new PointerEvent(30, 40));
        // y 40 is the edge between rows 1 and 2, which selects row resizing and the vertical
        // resize cursor.
        assertEquals(6, grid.dragState);
        assertEquals(Cursor.S_RESIZE_CURSOR, grid.canvas.getCursor().getType());
        grid.mouseMoved(new PointerEvent(30, 30));
        assertEquals(0, grid.dragState);
        assertEquals(Cursor.DEFAULT_CURSOR, grid.canvas.getCursor().getType());

        // x 119 is within 3 px of the edge at 120 between columns 1 and 2.
        grid.mouseMoved(new PointerEvent(119, 50));
        assertEquals(Cursor.E_RESIZE_CURSOR, grid.canvas.getCursor().getType());
        grid.mousePressed(new PointerEvent(119, 50));
        grid.mouseReleased(new PointerEvent(119, 50));   // a click on the edge keeps the width
        assertEquals(60, grid.colWidths[1]);
        grid.mousePressed(new PointerEvent(119, 50));
        // The new width follows the release position, 61 - 60 = 1, and is raised to the 3 px
        // minimum.
        grid.mouseReleased(new PointerEvent(61, 50));
        assertEquals(3, grid.colWidths[1]);

        grid.mousePressed(new PointerEvent(30, 19));
        grid.mouseReleased(new PointerEvent(30, 35));
        // The height is the release position minus the row's top, 35 - 0 = 35, not 20 plus the 16
        // px the pointer moved.
        assertEquals(35, grid.rowHeights[0]);
    }
}
