/*
 * Lays out and draws a grid of cell views kept in cellMap under packed row and column keys, with
 * shared style entries in id-keyed maps filled by readFrom. Built with a Config it paints the
 * stored cells; built with a Settings it fills rows from the model's alarm or event ring buffer,
 * hiding records through findVisibleRecord and building their text with formatCellValue. Growth
 * through addRows, addColumns and mouse drags on row and column edges is reported through
 * notifyChanged, and single-cell writes repaint through refreshCell. initLayout or readFrom must
 * run before painting or any cell lookup, since they allocate the size arrays and maps.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 表格视图，管理表格排版、单元格绘制及数值变更
 */
public class GridView extends ScrollPanel {
    public static final Color WHITE = Color.white;
    public static final Color BLACK = Color.black;

    /**
     * 列数
     */
    public int colCount;
    /**
     * 行数
     */
    public int rowCount;
    //每列的宽度 单位 像素
    public int[] colWidths;
    //每行的高度 单位 像素
    public int[] rowHeights;
    /**
     * Shared style tables keyed by Integer id. Id 0 is never stored: the getters build a fresh
     * default entry for it, and readFrom reads no body for key 0.
     */
    public HashMap formatMap;
    public HashMap borderMap;
    public HashMap numberFormatMap;
    public HashMap spanMap;
    public HashMap listMap;
    public HashMap fieldMap;

    /**
     * Cell views keyed by Integer packCoords(row, column). A position with no entry is served by
     * the shared blankCell, so only positions that were written, read from a stream, grown or
     * replaced during painting hold an object here.
     */
    public HashMap cellMap;
    /**
     * Filled by readPageSetup from the last part of the stream read by readFrom; each edge of its
     * first box is raised to at least 700 there.
     */
    public PanelPoints pageSetup;
    /**
     * 普通视图的数据模型
     */
    public Config dataModel;
    /**
     * 事件视图的数据模型
     */
    public Settings eventModel;
    /**
     * 空白单元格共用的视图
     */
    public BlankCell blankCell;

    //网格线颜色
    public Color gridLineColor;
    public Color backgroundColor;
    public Color selectionColor;
    /**
     * Set by the constructor and read by paintView, notifyChanged, refreshCell, setNumericValue
     * and the mouse handlers to choose between the Config model and the Settings model.
     */
    public int viewMode = 0; //0-普通视图 1-事件视图
    /**
     * Last pointer x while resizeState is 32; mouseMoved clamps it so it is never below 0.
     */
    public int dragX = 0;
    /**
     * In event mode, the column whose right edge lay within 3 pixels of the press, or -1 when none
     * did; mouseReleased resizes only this column.
     */
    public int dragColumn = -1;
    /**
     * Per-column type code read by setColumnTitle and formatCellValue, indexed by column, so it
     * needs an entry for every column painted in event mode. Codes 0 to 19 each pick one title and
     * one value rule; any other code gives no title and the text ---.
     */
    public short[] columnTypes;
    /**
     * 列宽拖拽状态 32-按下位置在拖拽区域内
     */
    public int resizeState = 0;
    /**
     * Used by mouseMoved in event mode: the resize shape when the pointer is within 1 pixel of a
     * column's right edge, the default shape otherwise.
     */
    public static final Cursor resizeCursor = Cursor.getPredefinedCursor(
            Cursor.W_RESIZE_CURSOR);
    public static final Cursor defaultCursor = Cursor.getPredefinedCursor(
            Cursor.DEFAULT_CURSOR);

    /**
     * Row and column edge drag state: 0 idle, 8 or 6 while the pointer rests on a column or row
     * edge, 9 or 7 once a press on that edge starts the drag. mouseReleased applies the new size
     * for 9 or 7 and then returns to 0.
     */
    public int dragState;
    /**
     * Set by mousePressed: dragging stays true until release, lastPoint is the press position used
     * to ignore releases that did not move, and dragCell is the cell whose width or height the
     * release changes.
     */
    public boolean dragging;
    public Point lastPoint;
    public ShortPoint dragCell;
    /**
     * Built once by the first createShape call and shared by every grid, since it is static.
     */
    public static ShapeEntry[] shapeTable = null;

    /**
     * Plain mode; viewMode keeps its default 0. The size arrays and maps stay null until
     * initLayout or readFrom runs.
     */
    public GridView(Config dataModel) {
        this.dataModel = dataModel;
        gridLineColor = SystemColor.controlShadow;
        backgroundColor = SystemColor.window;
        selectionColor = Color.lightGray;
        dragging = false;
        dragState = 0;
    }

    /**
     * Event mode. dragging and dragState are not set here, but their field defaults, false and 0,
     * match what the Config constructor assigns.
     */
    public GridView(Settings eventModel) {
        this.eventModel = eventModel;
        gridLineColor = SystemColor.controlShadow;
        backgroundColor = SystemColor.window;
        selectionColor = Color.lightGray;
        viewMode = 1;
    }

    /**
     * 按默认行列数初始化表格
     */
    public void initLayout() {
        // The new arrays hold zeros, so every row and column has size 0 until values are written
        // into them; the counts set next match the array lengths, 1001 rows by 20 columns.
        colWidths = new int[20];
        rowHeights = new int[1001];
        rowCount = 1001;
        colCount = 20;
        // initMaps replaces every map with an empty one, so cells and style entries from an
        // earlier layout are dropped.
        initMaps();
    }

    /**
     * 初始化数据容器对象
     */
    private void initMaps() {
        formatMap = new HashMap();
        borderMap = new HashMap();
        numberFormatMap = new HashMap();
        spanMap = new HashMap();
        listMap = new HashMap();
        fieldMap = new HashMap();
        cellMap = new HashMap();
    }

    /**
     * 绘制重绘区域内的表格
     * @param g 画布对象
     * @param rect 重绘区域
     */
    public void paint(Graphics g, Rectangle rect) {

        //刷白背景
        g.setColor(backgroundColor);
        // Coordinates in this method are relative to the repaint area: the fill starts at 0,0 and
        // cell boxes start from offset 0, while rect.x and rect.y are used only to choose the
        // first row and column.
        g.fillRect(0, 0, rect.width, rect.height);

        //防空
        if (rowHeights.length == 0 || colWidths.length == 0)
            return;

        //求重绘区域对应的第一行行号
        int accum = 0, i = 0;
        // firstRow is the first row whose bottom edge, summed from row 0, reaches rect.y; e.g.
        // heights of 20 and rect.y 45 give sums 20, 40, 60, so row 2. The i < rowCount - 1 guard
        // stops at the last row when rect.y lies past the table.
        accum = rowHeights[i];
        int startX = rect.x;
        int startY = rect.y;

        while (accum < startY && i < rowCount - 1) {
            i++;
            accum += rowHeights[i];
        }
        int firstRow = i;
        //求重绘区域里最后一行的行号
        int r1 = i, total = rowHeights[i];
        while (total < rect.height && r1 < rowCount - 1) {
            r1++;
            total += rowHeights[r1];
        }
        if (r1 == rowCount - 1 && total < rect.height)
            r1++;

        i = 0;
        // Columns are found the same way from rect.x and rect.width, giving firstCol and the
        // exclusive bound c1.
        accum = colWidths[i];
        //求重绘区域里第一列的列号
        while (accum < startX && i < colCount - 1) {
            i++;
            accum += colWidths[i];
        }
        int firstCol = i;
        //求重绘区域里最后一列的列号
        int c1 = i;
        total = colWidths[i];
        while (total < rect.width && c1 < colCount - 1) {
            c1++;
            total += colWidths[c1];
        }
        if (c1 == colCount - 1 && total < rect.width)
            c1++;

        Font oldFont = g.getFont();

        // drawRect walks the area cell by cell: each row starts one pixel below the previous
        // bottom and each cell one pixel right of the previous right edge, and the minus one on
        // the far edge leaves a one-pixel gap between cells where the background fill shows.
        int xoffs = 0, yoffs = 0;
        Box drawRect = new Box();
        drawRect.bottom = yoffs;
        for (int row = firstRow; row < r1; row++) {
            drawRect.right = xoffs;
            drawRect.top = drawRect.bottom + 1;
            drawRect.bottom = drawRect.top + rowHeights[row] - 1; //-1去掉右下角网格
            for (int col = firstCol; col < c1; col++) {
                drawRect.left = drawRect.right + 1;
                drawRect.right = drawRect.left + colWidths[col] - 1;
                // Cells inside a merged area are painted only through their anchor, or as a
                // cut-off part when the anchor lies above or left of the repaint area; every other
                // covered cell is skipped so the span is not drawn twice.
                int flags = cellFlags(row, col); //获取单元格标识
                CellView cellView;

                if ((flags & CellView.SPANNED) != 0) { //是合并单元格
                    //合并区域的起始单元格
                    cellView = spanOwnerCell(row, col);
                    CellBorder border = cellView.getBorder();

                    // The border comes from the anchor view and its flags are changed in place by
                    // the clipping below, so they are saved here and put back after the cell is
                    // handled, keeping the clipping out of later paints.
                    short oldFlags = border.flags; //保存原来的绘制标识
                    // Bit 0x200 marks the anchor. The full merged box is built from drawRect's
                    // top-left: for drawRect.left 61 and a span width of 120, left drops to 60,
                    // right becomes 180, and left goes back to 61.
                    if ((flags & 0x200) != 0) { //合并区域的起始单元格
                        ShortPoint sp = cellView.getSpan().getAnchor();
                        //获取合并单元格的大小
                        Dimension d = cellSize(sp.row, sp.column);
                        Box r = drawRect.copy();
                        //求出合并后单元格的左上角与右下角坐标
                        r.left--;
                        r.top--;
                        r.right = r.left + d.width;
                        r.bottom = r.top + d.height;
                        r.left++;
                        r.top++;

                        // When the merged box runs past the area width it is rebuilt from drawRect
                        // with the current row's height and widened by the columns left before c1,
                        // and -3, which is ~2, clears border bit 2 so no right border is drawn at
                        // the cut.
                        if (r.right > rect.width) { //如果超出重绘区域
                            r = drawRect.copy();
                            r.bottom = r.top + rowHeights[row] - 1;
                            for (int c = col + 1; c < c1; c++)
                                r.right += colWidths[c];
                            //消除右边框标识
                            border.flags &= -3;
                        }
                        // The bottom is handled the same way: the box is rebuilt from drawRect,
                        // grown by the rows left before r1, and -9, which is ~8, clears border bit
                        // 8.
                        if (r.bottom > rect.height) {
                            r = drawRect.copy();
                            for (int rr = row + 1; rr < r1; rr++)
                                r.bottom = r.bottom + rowHeights[rr];
                            //消除下边框标识
                            border.flags &= -9;
                        }

                        if (cellView != null)
                            cellView.paintSpan(g, row, col, r, false, false);
                    } else {
                        //合并区域被重绘区域的首行或首列截断
                        if (row == firstRow || col == firstCol) {
                            // A covered cell that is not the anchor is drawn only on the area's
                            // first row or first column, where its anchor is out of view; covered
                            // cells further in are left to the anchor's own paint.
                            if (col == firstCol) {
                                ShortPoint sp = cellView.getSpan().getAnchor();
                                Dimension d = cellSize(sp.row, sp.column);

                                // Anchor both above and left of the area: the box starts at 0,0
                                // and is shrunk by the widths of columns from the anchor up to
                                // firstCol and the heights of rows up to firstRow. E.g. a
                                // three-column span of 60-pixel columns anchored two columns left
                                // keeps 180 - 120 = 60 pixels. This branch paints with the view
                                // stored at the current position.
                                if (row == firstRow && sp.row != row && sp.column != col) {
                                    Box r = new Box();
                                    int offsetX = 0; //被截去的宽度
                                    for (int c = sp.column; c < firstCol; c++)
                                        offsetX += colWidths[c];
                                    int offsetY = 0; //被截去的高度
                                    for (int rr = sp.row; rr < firstRow; rr++)
                                        offsetY += rowHeights[rr];
                                    r.left = 0;
                                    r.top = 0;
                                    r.right = r.left + d.width - offsetX;
                                    r.bottom = r.top + d.height - offsetY;
                                    if (r.right > rect.width) {
                                        r = drawRect.copy();
                                        for (int c = col + 1; c < c1; c++)
                                            r.right += colWidths[c];
                                        border.flags &= -3;
                                    }
                                    if (r.bottom > rect.height) {
                                        r = drawRect.copy();
                                        for (int rr = row + 1; rr < r1; rr++)
                                            r.bottom += rowHeights[rr];
                                        border.flags &= -9;
                                    }

                                    cellView = cellAt(row, col);

                                    if (cellView != null)cellView.paintSpan(g, row, col, r, false, false);
                                }
                                //起始行与当前行相同
                                if (sp.row == row) {
                                    // Anchor in this row but left of the area: the box starts at x
                                    // 0 with the row's top, its width is reduced by the cut-off
                                    // columns, and offsetX is handed on to paintSpanPart.
                                    Box r = new Box();
                                    r.left = 0;
                                    r.top = drawRect.top;

                                    int offsetX = 0;
                                    for (int c = sp.column; c < firstCol; c++)
                                        offsetX += colWidths[c];

                                    r.right = r.left + d.width - offsetX;
                                    r.bottom = r.top + d.height - 1;
                                    if (r.right > rect.width) {
                                        r = drawRect.copy();
                                        for (int c = col + 1; c < c1; c++)
                                            r.right += colWidths[c];
                                        border.flags &= -3;
                                    }
                                    if (r.bottom > rect.height) {
                                        r = drawRect.copy();
                                        for (int rr = row + 1; rr < r1; rr++)
                                            r.bottom += rowHeights[rr];
                                        border.flags &= -9;
                                    }
                                    if (cellView != null)
                                        cellView.paintSpanPart(g, row, col, r, false, false,
                                                offsetX);
                                }
                            }
                            // On the first row, an anchor in this column but above the area gives
                            // a box starting at y 0 whose height is cut by offsetY, the summed
                            // heights of rows from the anchor down to firstRow.
                            if (row == firstRow) {
                                ShortPoint sp = cellView.getSpan().getAnchor();
                                Dimension d = cellSize(sp.row, sp.column);
                                if (sp.column == col) {
                                    Box r = new Box();
                                    r.left = drawRect.left;
                                    r.top = 0;

                                    int offsetY = 0;
                                    for (int rr = sp.row; rr < firstRow; rr++)
                                        offsetY += rowHeights[rr];
                                    r.right = r.left + d.width - 1;
                                    r.bottom = r.top + d.height - offsetY;
                                    if (r.right > rect.width) {
                                        r = drawRect.copy();
                                        for (int c = col + 1; c < c1; c++)
                                            r.right += colWidths[c];
                                        border.flags &= -3;
                                    }
                                    if (r.bottom > rect.height) {
                                        r = drawRect.copy();
                                        for (int rr = row + 1; rr < r1; rr++)
                                            r.bottom += rowHeights[rr];
                                        border.flags &= -9;
                                    }
                                    CellView cell = cellAt(row, col);
                                    if (cell != null)cell.paintSpan(g, row, col, r, false, false);
                                }
                            }
                        }

                    }
                    border.flags = oldFlags;
                } else {
                    // Plain cells are painted into drawRect unchanged; empty positions get the
                    // shared blank view.
                    CellView cell = cellAt(row, col);
                    if (cell != null)
                        cell.paintSpan(g, row, col, drawRect, false, false);

                }
            }
        }
        g.setFont(oldFont);
    }

    /**
     * 把最新数据绘制到缓冲图像中
     */
    public void refreshBuffer() {
        // The buffer image is created once. With no shared image its size comes from the current
        // view size; otherwise the bufferWidth and bufferHeight already set are used. One pixel is
        // added to each.
        if (bufferImage == null) {
            if (sharedImage == null) {
                bufferWidth = getViewSize().width;
                bufferHeight = getViewSize().height;
            }
            bufferImage = createBufferImage(bufferWidth+1, bufferHeight+1);
        }
        // The buffer is cleared with the fill color and then always drawn with the event view,
        // whatever viewMode holds.
        if (bufferImage != null) {
            Graphics g = bufferImage.getGraphics();
            g.setColor(getFillColor());
            g.fillRect(0, 0, bufferWidth, bufferHeight);
            paintEventView(g);
            g.dispose();
        }
    }

    /**
     * Mode 1 draws the ring-buffer event table; any other value draws the stored cells.
     */
    public void paintView(Graphics g) {
        if (viewMode == 1) {
            paintEventView(g);
        } else {
            paintPlainView(g);
        }
    }

    private void paintEventView(Graphics g) {
        // Coordinates here are view coordinates shifted by the scroll offsets. The whole view is
        // first filled with the grid line color, then the table's own area with the background, so
        // the one-pixel gaps between cells show as grid lines and space past the table keeps the
        // grid color.
        int nx = scrollX;
        int ny = scrollY;
        CellView lastCell;
        Size vs = getViewSize();
        Dimension ds = totalSize();
        Dimension vdim = new Dimension(vs.width, vs.height);
        g.setColor(gridLineColor);
        g.fillRect(0, 0, vdim.width, vdim.height);
        if (ds.width > nx && ds.height > ny) {
            g.setColor(backgroundColor);
            g.fillRect(0, 0, ds.width - nx, ds.height - ny);
        }
        // firstRow is the row holding scrollY, found as in paint. total starts with the visible
        // part of that row, its bottom minus scrollY, and rows are added until the view height is
        // covered; r1 is then raised by one to act as an exclusive bound. E.g. heights of 20 and
        // scrollY 45 give firstRow 2 with 15 pixels showing.
        int accum = 0, i = 0;
        accum = rowHeights[i];

        while (accum < ny && i < rowCount - 1) {
            i++;
            accum += rowHeights[i];
        }
        int firstRow = i;
        int r1 = i, total = accum - ny;
        while (total < vdim.height && r1 < rowCount - 1) {
            r1++;
            total += rowHeights[r1];
        }
        r1++;

        // Columns use the same scan on scrollX and the view width, giving firstCol and the
        // exclusive bound cx.
        i = 0;
        accum = colWidths[i];

        while (accum < nx && i < colCount - 1) {
            i++;
            accum += colWidths[i];
        }
        int firstCol = i;
        int cx = i, colEnd = accum - nx;
        while (colEnd < vdim.width && cx < colCount - 1) {
            cx++;
            colEnd += colWidths[cx];
        }
        cx++;
        Box r = new Box();
        Font oldFont = g.getFont();

        // xoffs and yoffs are the view positions of firstCol's left and firstRow's top: the sizes
        // before them minus the scroll. Two 20-pixel rows and scrollY 45 give yoffs -5.
        int xoffs = -nx, yoffs = -ny;
        for (int c = 0; c < firstCol; c++)
            xoffs += colWidths[c];
        for (int t = 0; t < firstRow; t++)
            yoffs += rowHeights[t];
        r.bottom = yoffs;
        // lastCell holds the merged-area owner painted last, so a run of covered cells met one
        // after another paints its owner once while the drawing box still advances over each
        // column.
        lastCell = null;
        // rowRecords is the ring index of the record shown on the previous data row; each data row
        // searches forward from one past it, so hidden records are skipped without leaving empty
        // rows between visible ones.
        int rowRecords = firstRow - 1; //记录下标，从0开始
        // alarmStatus holds a record index, not a status: it is the exclusive upper bound of the
        // per-row record search, starting at writeIndex.
        short alarmStatus = eventModel.writeIndex;

        //记录已回绕时遍历整个环形缓冲区
        if (eventModel.writeIndex < eventModel.startIndex) {
            alarmStatus = (short) Settings.RING_SIZE;

        }
        for (int row = firstRow; row < r1; row++) {
            r.right = xoffs;
            r.top = r.bottom + 1;
            r.bottom = r.top + rowHeights[row] - 1;
            short status = 0;
            EventRecord rec = null;
            // With bit 1 of displayFlags set, the first visible row, whichever table row it is,
            // shows column titles and consumes no record.
            if (row == firstRow && (eventModel.displayFlags & 1) == 1) {
                //标题行
                for (int c = firstCol; c < cx; c++) {
                    CellView cv;
                    if ((cellFlags(row, c) & CellView.SPANNED) != 0) {
                        cv = spanOwnerCell(row, c);
                        if (cv == lastCell)
                            cv = null;
                        lastCell = cv;
                    } else
                        cv = cellAt(row, c);
                    r.left = r.right + 1;
                    r.right = r.left + colWidths[c] - 1;
                    if (cv == null)
                        continue;
                    // Title cells get a frame in palette colors 1 and 2 and are painted; the title
                    // text and its color are set afterwards, and setCellText then asks the model
                    // to repaint that cell's box.
                    cv.paintFrame(g, r, eventModel.colors.paletteColor1, eventModel.colors.paletteColor2);
                    cv.paintCell(g, row, c, r, false, true);
                    cv.setTextColor(eventModel.colors.paletteColor2);
                    setColumnTitle(row, c);
                }
                continue;
            }
            else
                rowRecords++;
            //跳过不可见的记录
            int rr = rowRecords;
            // The search stops at the first index whose record passes findVisibleRecord and, for
            // statuses 0, 1 and 2, also passes canView for the current node, viewMask and the
            // record's group; rowRecords then moves to that index.
            while (rr < alarmStatus) {
                rec = findVisibleRecord(eventModel.recordSource, rr);
                MenuNode pp = eventModel.getCurrentNode();
                if (pp == null || rec == null) {
                    rr++;
                    continue;
                }
                if ((rec.status == 0 || rec.status == 2 || rec.status == 1)
                        && !eventModel.canView(pp, eventModel.viewMask, rec.groupId)) {
                    rec = null;
                    rr++;
                    continue;
                }
                rowRecords = rr;
                break;
            }
            // Rows left without a record get a frame in palette colors 3 and 2 and are painted,
            // and their text is cleared after painting.
            if (rec == null) {
                for (int c = firstCol; c < cx; c++) {
                    CellView cv;
                    if ( (cellFlags(row, c) & CellView.SPANNED) != 0) {
                        cv = spanOwnerCell(row, c);
                        if (cv == lastCell)
                            cv = null;
                        lastCell = cv;
                    }
                    else
                        cv = cellAt(row, c);
                    r.left = r.right + 1;
                    r.right = r.left + colWidths[c] - 1;
                    if (cv == null)
                        continue;
                    cv.paintFrame(g, r, eventModel.colors.paletteColor3, eventModel.colors.paletteColor2);
                    cv.paintCell(g, row, c, r, false, true);
                    cv.setText("");
                }
                continue;
            }
            // Prefills status from the raw array at rowRecords. When this block is
            // skipped it stays 0. The alarm branch below overwrites it from rec; the event
            // branch reads the record's own status.
            if (eventModel.writeIndex >= row) {
                if (eventModel.writeIndex > eventModel.startIndex) {
                    if (eventModel.recordSource == 1) {
                        status = eventModel.
                            alarmRecords[rowRecords].status;
                    }
                    else {
                        status = eventModel.
                            eventRecords[rowRecords].status;
                    }
                }
            }

            // sameSlot lets the slot and profile header lookup run once per row instead of once
            // per column; slot and header keep the result for the remaining columns of the row.
            boolean sameSlot = false;
            short slot = -1;
            ProfileHeader header = null;
            for (int c = firstCol; c < cx; c++) {
                CellView cv;
                if ( (cellFlags(row, c) & CellView.SPANNED) != 0) {
                    cv = spanOwnerCell(row, c);
                    if (cv == lastCell)
                        cv = null;
                    lastCell = cv;
                }
                else
                    cv = cellAt(row, c);
                r.left = r.right + 1;
                r.right = r.left + colWidths[c] - 1;
                if (cv == null)
                    continue;
                // Columns are filled from alarm records when recordSource is 1 and alarmRecords
                // exists, and from event records when recordSource is 2 and eventRecords exists;
                // any other combination leaves the column unpainted, though the box still
                // advances.
                if (eventModel.eventRecords == null || eventModel.recordSource != 2) {
                    if (eventModel.alarmRecords == null ||
                        eventModel.recordSource != 1) continue;

                    if (! (sameSlot)) {
                        // The header lookup, and the sameSlot cache, happen only for statuses 0,
                        // 1, 2, 7 and 8; for other statuses header stays null and the slot lookup
                        // repeats for each column. A header name starting with a digit in a slot
                        // of 0 or less is replaced by resolveName, and the new name is stored back
                        // into the header.
                        slot = eventModel.getProfileTable().findSlot(rec.machineName);
                        if (rec.status == 0 || rec.status == 2 ||
                            rec.status == 8 || rec.status == 7 || rec.status == 1) {
                            header = eventModel.getProfileTable().
                                getHeader(slot, rec.tagId);
                            if (header != null) {
                                char ch = header.name.charAt(0);
                                if (ch >= '0' && ch <= '9' && slot <= 0) {
                                    header.name = eventModel.getProfileTable().
                                        resolveName(header.name);
                                }
                            }
                            sameSlot = true;
                        }
                    }

                    // status is taken from the record here, replacing the value prefilled above,
                    // and picks the text color: statuses 0 to 8 map in order to palette colors 4
                    // to 12, and any other status keeps the view's current color. The text is set
                    // before the frame and paint, so this row shows the record at once.
                    status = rec.status;
                    cv.setText(formatCellValue(rowRecords, c, slot, header, rec));
                    cv.paintFrame(g, r, eventModel.colors.paletteColor3, eventModel.colors.paletteColor4);
                    //按记录类型设置颜色
                    switch (status) {
                        case 0:
                            cv.setTextColor(eventModel.colors.paletteColor4);
                            break;
                        case 1:
                            cv.setTextColor(eventModel.colors.paletteColor5);
                            break;
                        case 2:
                            cv.setTextColor(eventModel.colors.paletteColor6);
                            break;
                        case 3:
                            cv.setTextColor(eventModel.colors.paletteColor7);
                            break;
                        case 4:
                            cv.setTextColor(eventModel.colors.paletteColor8);
                            break;
                        case 5:
                            cv.setTextColor(eventModel.colors.paletteColor9);
                            break;
                        case 6:
                            cv.setTextColor(eventModel.colors.paletteColor10);
                            break;
                        case 7:
                            cv.setTextColor(eventModel.colors.paletteColor11);
                            break;
                        case 8:
                            cv.setTextColor(eventModel.colors.paletteColor12);
                            break;
                        default:
                            break;
                    }
                    cv.paintCell(g, row, c, r, false, true);
                    // After painting, a position still served by the shared blank view gets its
                    // own DataCell in cellMap through replaceCell, so later lookups at this
                    // position return that view instead of the shared one.
                    if (cv != null && cv instanceof BlankCell) {
                        cv = replaceCell(row, c);
                    }

                }
                else {
                    // Event records are shown for rows up to writeIndex + 1, and on every row once
                    // the buffer has wrapped. Later rows get a frame and empty text.
                    if (row <= eventModel.writeIndex + 1 || eventModel.writeIndex < eventModel.startIndex) {
                        if (! (sameSlot)) {
                            slot = eventModel.getProfileTable().
                                findSlot(rec.machineName);
                            header = eventModel.
                                getProfileTable().getHeader(slot, rec.tagId);
                            if (header != null) {
                                char ch = header.name.charAt(0);
                                if (ch >= '0' &&
                                    ch <= '9' && slot <= 0) {
                                    header.name =
                                        eventModel.getProfileTable().
                                        resolveName(header.name);
                                }
                            }
                            sameSlot = true;
                        }
                        cv.setText(formatCellValue(rowRecords, c, slot, header,
                            rec));
                        // Only status 0 event records get a new frame in palette colors 3 and 4
                        // and text color 4; for other statuses the view is painted without
                        // changing its frame or text color.
                        if (rec.status == 0) {
                            cv.paintFrame(g, r, eventModel.colors.paletteColor3,
                                  eventModel.colors.paletteColor4);
                            cv.setTextColor(eventModel.colors.paletteColor4);
                        }
                        cv.paintCell(g, row, c, r, false, true);
                        if (cv != null && cv instanceof BlankCell) {
                            cv = replaceCell(row, c);
                        }

                    }
                    else {
                        //写空信息
                        cv.paintFrame(g, r, eventModel.colors.paletteColor3, null);
                        // Rows past the written part of the buffer get a frame with no second
                        // color, and their text is cleared once they are painted.
                        cv.paintCell(g, row, c, r, false, true);
                        if (cv != null) {
                            if (cv instanceof BlankCell) {
                                cv = replaceCell(row, c);
                            }
                            cv.setText("");
                        }
                    }
                }
            }
        }
        g.setFont(oldFont);
    }

    /**
     * 取得第r条可显示的记录，不满足过滤条件时返回null
     */
    private EventRecord findVisibleRecord(int recordOrder,int r){
    	// Two index modes are used: while the ring has not wrapped and r is at most writeIndex, r
    	// is used directly; otherwise r counts forward from startIndex around the ring. A null
    	// machineNames list hides every record.
    	int status = 0;
    	int alarmId = 0;
    	short slot = 0;
    	EventRecord re;
    	
    	if(null==eventModel.machineNames)return null;
    	if(eventModel.writeIndex >= r && eventModel.writeIndex > eventModel.startIndex){
    		//记录未回绕，直接按下标取
    		int rr = r;
    		// Alarm records must come from the model's server name; those with status 0, 1, 2 or 7
    		// must also carry a machine name listed in machineNames.
    		if(eventModel.recordSource == 1){
    			re = eventModel.alarmRecords[rr];
    			if(re.serverName.compareTo(eventModel.serverName)!= 0 )return null;
				if(re.status == 0 || re.status == 2 || re.status ==1 || re.status ==7){
					int index = 0;
					for(; index<eventModel.machineNames.length;index++)
						if(re.machineName.compareTo(eventModel.machineNames[index]) ==0)break;
					if(index == eventModel.machineNames.length)return null;
				}
    		}
    		else{
    			// Event records need a server name equal to the model's and a machine name listed
    			// in machineNames, whatever their status.
    			re = eventModel.eventRecords[rr];
    			if(re == null) return null;
    			if(re.serverName == null) return null;
    			if(re.serverName.compareTo(eventModel.serverName)!= 0 )return null;
    			int index = 0;
				for(; index<eventModel.machineNames.length;index++)
					if(re.machineName.compareTo(eventModel.machineNames[index]) ==0)break;
				if(index == eventModel.machineNames.length)return null;

    		}
    		// eventFlags gates every status. alarmFlags and the tag priority are checked only for
    		// statuses below 3, so a record of status 3 or more passes as soon as eventFlags
    		// allows it.
    		status = re.status;
    		alarmId = re.alarmType;
    		// eventFlags and alarmFlags are indexed by status and alarmType directly, so both
    		// must cover every value a record can carry.
    		if(eventModel.eventFlags[status] == 0)return null;
    		if(status < 3){
    			if(eventModel.alarmFlags[alarmId] == 0)return null;
    			// A record whose machine has no profile slot, or whose tag has no header or no tag
    			// object, is hidden.
    			slot = eventModel.getProfileTable().findSlot(re.machineName);
    			if(slot < 0) return null;
    			ProfileHeader header = eventModel.getProfileTable().getHeader(slot, re.tagId);
    			if(header == null)return null;
    			if(header.tag == null)return null;
    			switch (header.tag.subtype) {
    				case 1:
    				case 8:
    					LegacyRecord digital = (LegacyRecord) header.tag;
    					// A record passes when minPriority is at least the tag's priority. With
    					// minPriority 3, priorities 1 to 3 are shown and 4 is hidden. Subtypes not
    					// listed fall through to null.
    					if(eventModel.minPriority >= digital.priority) return re;
    					else return null;
    				case 2:
    				case 16:
    					FloatRecord analog = (FloatRecord) header.tag;
    					if(eventModel.minPriority >= analog.priority) return re;
    					else return null;
    				case 256:
    				case 512:
    					DetailedRecord extended = (DetailedRecord) header.tag;
    					if(eventModel.minPriority >= extended.priority) return re;
    					else return null;
    			}
    			return null;
    		}
    		return re;
    	}
    	else{
			//记录已回绕，下标从起始位置算起
    		r = eventModel.startIndex + r;
			// Wrapped mode counts r from the oldest record and wraps once: with ring size N and
			// startIndex N - 10, r 15 gives N + 5, which wraps to index 5.
			if(r >= Settings.RING_SIZE) r = r - Settings.RING_SIZE;
    		if(eventModel.recordSource == 1){
    			re = eventModel.alarmRecords[r];
    			if(re == null) return null; 
    			if(re.serverName.compareTo(eventModel.serverName)!= 0 )return null;
    			// In this branch the machine name check for alarm records covers statuses 0, 1 and
    			// 2 only.
    			if(re.status == 0 || re.status == 2 || re.status ==1 ){
					int index = 0;
					for(; index<eventModel.machineNames.length;index++)
						if(re.machineName.compareTo(eventModel.machineNames[index]) ==0)break;
					if(index == eventModel.machineNames.length)return null;
				}
    		}
    		else{
    			re = eventModel.eventRecords[r];
    			if(re == null) return null;
    			if(re.serverName == null) return null;
    			if(re.serverName.compareTo(eventModel.serverName)!= 0 )return null;
    			int index = 0;
				for(; index<eventModel.machineNames.length;index++)
					if(re.machineName.compareTo(eventModel.machineNames[index]) ==0)break;
				if(index == eventModel.machineNames.length)return null;
    		}
    		//检查记录类型
    		status = re.status;
    		alarmId = re.alarmType;
    		// Here both flag tables are checked for every status, so a wrapped record of status 3
    		// or more also needs its alarmType enabled; the unwrapped branch applies alarmFlags
    		// only below status 3.
    		if(eventModel.eventFlags[status] == 0)return null;
    		//检查报警类型
    		if(eventModel.alarmFlags[alarmId] == 0)return null;
    		
    		if(status < 3){
    			slot = eventModel.getProfileTable().findSlot(re.machineName);
    			if(slot < 0) return null;
    			ProfileHeader header = eventModel.getProfileTable().getHeader(slot, re.tagId);
    			if(header == null)return null;
    			if(header.tag == null)return null;
    			switch (header.tag.subtype) {
    				case 1:
    				case 8:
    					LegacyRecord digital = (LegacyRecord) header.tag;
    					if(eventModel.minPriority >= digital.priority) return re;
    					else return null;
    				case 2:
    				case 16:
    					FloatRecord analog = (FloatRecord) header.tag;
    					if(eventModel.minPriority >= analog.priority) return re;
    					else return null;
    				case 256:
    				case 512:
    					DetailedRecord extended = (DetailedRecord) header.tag;
    					if(eventModel.minPriority >= extended.priority) return re;
    					else return null;
    			}
    			return null;
    		}
    		return re;
    	}
    }

    /**
     * Uses the same grid-color fill, visible-range scan, one-pixel cell gaps and once-per-run rule
     * for merged-area owners as paintEventView, but paints each stored cell view as it is, with no
     * record lookup.
     */
    private void paintPlainView(Graphics g) {
        int nx = scrollX;
        int ny = scrollY;
        CellView lastCell;
        Size vs = getViewSize();
        Dimension ds = totalSize();
        Dimension vdim = new Dimension(vs.width, vs.height);
        g.setColor(gridLineColor);
        g.fillRect(0, 0, vdim.width, vdim.height);
        if (ds.width > nx && ds.height > ny) {
            g.setColor(backgroundColor);
            g.fillRect(0, 0, ds.width - nx, ds.height - ny);
        }

        int accum = 0, i = 0;
        accum = rowHeights[i];

        while (accum < ny && i < rowCount - 1) {
            i++;
            accum += rowHeights[i];
        }
        int firstRow = i;
        int r1 = i, total = accum - ny;
        while (total < vdim.height && r1 < rowCount - 1) {
            r1++;
            total += rowHeights[r1];
        }
        r1++;

        i = 0;
        accum = colWidths[i];

        while (accum < nx && i < colCount - 1) {
            i++;
            accum += colWidths[i];
        }
        int firstCol = i;
        int cx = i, colEnd = accum - nx;
        while (colEnd < vdim.width && cx < colCount - 1) {
            cx++;
            colEnd += colWidths[cx];
        }
        cx++;
        Box r = new Box();
        Font oldFont = g.getFont();

        int xoffs = -nx, yoffs = -ny;
        for (int c = 0; c < firstCol; c++)
            xoffs += colWidths[c];
        for (int t = 0; t < firstRow; t++)
            yoffs += rowHeights[t];
        r.bottom = yoffs;
        lastCell = null;

        for (int row = firstRow; row < r1; row++) {
            r.right = xoffs;
            r.top = r.bottom + 1;
            r.bottom = r.top + rowHeights[row] - 1;
            for (int c = firstCol; c < cx; c++) {
                CellView cv;
                if ( (cellFlags(row, c) & CellView.SPANNED) != 0) {
                    cv = spanOwnerCell(row, c);
                    if (cv == lastCell)
                        cv = null;
                    lastCell = cv;
                }
                else
                    cv = cellAt(row, c);
                r.left = r.right + 1;
                r.right = r.left + colWidths[c] - 1;
                if (cv != null) {
                    cv.paintCell(g, row, c, r, false, true);
                }
            }
        }
        g.setFont(oldFont);
    }

    /**
     * Writes the title for the column's type code into the cell through setCellText, which also
     * repaints it; codes outside 0 to 19 leave the cell as it is.
     */
    public void setColumnTitle(int row, int column) {
        switch (columnTypes[column]) {
            case 0:
                setCellText(row, column, "事件日期");
                break;
            case 1:
                setCellText(row, column, "事件时间");
                break;
            case 2:
                setCellText(row, column, "报警日期");
                break;
            case 3:
                setCellText(row, column, "报警时间");
                break;
            case 4:
                setCellText(row, column, "变量名");
                break;
            case 5:
                setCellText(row, column, "报警类型");
                break;
            case 6:
                setCellText(row, column, "报警值/旧值");
                break;
            case 7:
                setCellText(row, column, "恢复值/新值");
                break;
            case 8:
                setCellText(row, column, "界限值");
                break;
            case 9:
                setCellText(row, column, "质量戳");
                break;
            case 10:
                setCellText(row, column, "优先级");
                break;
            case 11:
                setCellText(row, column, "报警组名");
                break;
            case 12:
                setCellText(row, column, "事件类型");
                break;
            case 13:
                setCellText(row, column, "域名");
                break;
            case 14:
                setCellText(row, column, "操作员");
                break;
            case 15:
                setCellText(row, column, "变量描述");
                break;
            case 16:
                setCellText(row, column, "机器名");
                break;
            case 17:
                setCellText(row, column, "报警服务器名");
                break;
            case 18:
                setCellText(row, column, "扩展域1");
                break;
            case 19:
                setCellText(row, column, "扩展域2");
                break;
            default:
                return;
        }

    }

    /**
     * 设置单元格的文本
     * @param row 行
     * @param column 列
     * @param text 填充的值
     * @return true-成功 false-失败
     */
    public boolean setCellText(int row, int column, String text) {
        // cellAt serves the same shared blank view for every empty position, so setting text on it
        // would change them all; a blank position is first given its own DataCell in cellMap.
        CellView cv = cellAt(row, column);
        if (cv == null)
            return false;

        //如果当前要操作的单元格是空白单元格，先把它实例化
        if (cv instanceof BlankCell) {
            cv = replaceCell(row, column);
        }
        cv.setText(text);
        //刷新单元格的显示
        refreshCell(row, column);
        return true;
    }

    /**
     * Builds the text for one cell from the column's type code, the record and its profile header
     * at. Most codes return --- when the record's status does not carry that field or the header
     * or tag is missing. value starts empty, so a date format outside 0 to 5, or a type 13
     * alarmType outside 0 to 57, yields an empty string.
     */
    public String formatCellValue(int row, int column, short slot,
                                  ProfileHeader at, EventRecord rec) {
        String value = new String();
        short status = rec.status;
        switch (columnTypes[column]) {
            // Type 2 uses alarmTime and is shown only for statuses 0, 1 and 2; type 0 uses
            // eventTime and is shown for any status but 0. Record times are in seconds and are
            // multiplied by 1000 before DateTime gets them.
            case 0:
            case 2:
            {
                long date = 0L;
                if (columnTypes[column] == 2) {
                    if (status != 0 && status != 2 && status != 1) {
                        value = "---";
                        break;
                    }
                    date = rec.alarmTime * 1000L;
                }
                if (columnTypes[column] == 0) {
                    if (status == 0) {
                        value = "---";
                        break;
                    }
                    date = rec.eventTime * 1000L;
                }
                DateTime dt = new DateTime(date);
                int year = dt.getYear();
                int month = dt.getMonth() + 1;
                int day = dt.getDay();
                // Formats 0 and 1 keep the last two digits of the year, formats 4 and 5 pad it to
                // four digits, and formats 2 and 3 leave it out; formats 3 and 5 use the written
                // suffixes instead of slashes.
                switch (eventModel.dateFormat) {
                    case 0: //yy/MM/dd
                        value = eventModel.pad(year % 100, 2) +
                            "/" +
                            eventModel.pad(month, 2) + "/" +
                            eventModel.pad(day, 2);
                        break;
                    case 1: //MM/dd/yy
                        value = eventModel.pad(month, 2) +
                            "/" +
                            eventModel.pad(day, 2) + "/" +
                            eventModel.pad(year % 100, 2);
                        break;
                    case 2: //MM/dd
                        value = eventModel.pad(month, 2) +
                            "/" +
                            eventModel.pad(day, 2);
                        break;
                    case 3: //MM月dd日
                        value = eventModel.pad(month, 2) +
                            "\u6708" +
                            eventModel.pad(day, 2) + "\u65E5";
                        break;
                    case 4: //yyyy/MM/dd
                        value = eventModel.pad(year, 4) +
                            "/" + eventModel.pad(month, 2) + "/" +
                            eventModel.pad(day, 2);
                        break;
                    case 5: //yyyy年MM月dd日
                        value = eventModel.pad(year, 4) +
                            "\u5E74" +
                            eventModel.pad(month, 2) + "\u6708" +
                            eventModel.pad(day, 2) + "\u65E5";
                        break;
                    default:
                        break;
                }
            }
            break;
            case 1:
            case 3:
            {
                long date = 0L;
                value = "";
                // Time text is built from the enabled parts, and a colon goes before a part only
                // when text is already there: with hour off and minute and second on, minute 5 and
                // second 9 give 05:09.
                if (columnTypes[column] == 3) {
                    if (status != 0 && status != 2 && status != 1) {
                        value = "---";
                        break;
                    }
                    date = rec.alarmTime * 1000L;
                }
                if (columnTypes[column] == 1) {
                    if (status == 0) {
                        value = "---";
                        break;
                    }
                    date = rec.eventTime * 1000L;
                }
                DateTime dt = new DateTime(date);
                if (eventModel.showHour) {
                    value = value +
                        eventModel.pad(dt.getHour24(), 2);
                }
                if (eventModel.showMinute) {
                    if (value != "")
                        value = value + ":";
                    value = value + eventModel.pad(dt.getMinute(), 2);
                }
                if (eventModel.showSecond) {
                    if (value != "")
                        value = value + ":";
                    value = value + eventModel.pad(dt.getSecond(), 2);
                }

            }
            break;
            // Type 4 shows the header name, which paintEventView may already have replaced through
            // resolveName; statuses 3 to 6 have no variable and show ---.
            case 4:
                if (status == 5 || status == 6 || status == 3 ||
                    status == 4) {
                    value = "---";
                } else {
                    if (at != null) {
                        value = at.name;
                    } else {
                        value = "---";
                    }
                }
                break;
            // Type 5 turns alarmType into text for statuses 0, 1 and 2: types 0 to 3 read the
            // low-low, low, high and high-high texts of a float or detailed tag, 4 to 6 are fixed
            // strings, 7 and 8 the on and off texts of a legacy tag, and 9 a change text chosen by
            // whether rec.value is 0. Legacy tags with no info fall back to built-in strings.
            case 5:
                if (status == 0 || status == 1 || status == 2) {
                    if (at == null) {
                        value = "---";
                        break;
                    }
                    if (at.tag == null) {
                        value = "---";
                        break;
                    }
                    switch (rec.alarmType) {
                        case 0:
                            // Subtypes 2 and 16 are cast to FloatRecord, 256 and 512 to DetailedRecord,
                            // and 1 and 8 to LegacyRecord. A tag whose class does not match its
                            // subtype makes the cast throw.
                            switch (at.tag.subtype) {
                                case 2:
                                case 16:
                                    FloatRecord am = (FloatRecord) at.tag;
                                    if (am.info != null)
                                        value = am.info.lowLowText;
                                    else
                                        value = "---";
                                    break;
                                case 256:
                                case 512:
                                    DetailedRecord por = (DetailedRecord) at.tag;
                                    if (por.extra != null) {
                                        value = por.extra.lowLowText;
                                    } else
                                        value = "---";
                                    break;
                                default:
                                    value = "---";
                                    break;
                            }
                            break;
                        case 1:
                            switch (at.tag.subtype) {
                                case 2:
                                case 16:
                                    FloatRecord am = (FloatRecord) at.tag;
                                    if (am.info != null)
                                        value = am.info.lowText;
                                    else
                                        value = "---";
                                    break;
                                case 256:
                                case 512:
                                    DetailedRecord por =
                                        (DetailedRecord) at.tag;
                                    if (por.extra != null) {
                                        value = por.extra.lowText;
                                    } else
                                        value = "---";
                                    break;
                                default:
                                    value = "---";
                                    break;
                            }
                            break;
                        case 2:
                            switch (at.tag.subtype) {
                                case 2:
                                case 16:
                                    FloatRecord am = (FloatRecord) at.tag;
                                    if (am.info != null)
                                        value = am.info.highText;
                                    else
                                        value = "---";
                                    break;
                                case 256:
                                case 512:
                                    DetailedRecord por =
                                        (DetailedRecord) at.tag;
                                    if (por.extra != null) {
                                        value = por.extra.highText;
                                    } else
                                        value = "---";
                                    break;
                                default:
                                    value = "---";
                                    break;
                            }
                            break;
                        case 3:
                            switch (at.tag.subtype) {
                                case 2:
                                case 16:
                                    FloatRecord am = (FloatRecord) at.tag;
                                    if (am.info != null)
                                        value = am.info.highHighText;
                                    else
                                        value = "---";
                                    break;
                                case 256:
                                case 512:
                                    DetailedRecord por =
                                        (DetailedRecord) at.tag;
                                    if (por.extra != null) {
                                        value = por.extra.highHighText;
                                    } else
                                        value = "---";
                                    break;
                                default:
                                    value = "---";
                                    break;
                            }
                            break;
                        case 4:
                            value = "大偏差";
                            break;
                        case 5:
                            value = "小偏差";
                            break;
                        case 6:
                            value = "变化率";
                            break;
                        case 7:
                            switch (at.tag.subtype) {
                                case 1:
                                case 8:
                                    LegacyRecord am = (LegacyRecord) at.tag;
                                    if (am.info == null)
                                        value = "开";
                                    else
                                        value = am.info.onText;
                                    break;
                                default:
                                    value = "---";
                                    break;
                            }
                            break;
                        case 8:
                            switch (at.tag.subtype) {
                                case 1:
                                case 8:
                                    LegacyRecord am = (LegacyRecord) at.tag;
                                    if (am.info == null)
                                        value = "关";
                                    else
                                        value = am.info.offText;
                                    break;
                                default:
                                    value = "---";
                                    break;
                            }
                            break;
                        case 9:
                            if (rec.value == 0) {
                                switch (at.tag.subtype) {
                                    case 1:
                                    case 8:
                                        LegacyRecord am = (LegacyRecord) at.tag;
                                        if (am.info == null)
                                            value = "开到关";
                                        else
                                            value = am.info.onToOffText;
                                        break;
                                    default:
                                        value = "---";
                                        break;
                                }
                            } else {
                                switch (at.tag.subtype) {
                                    case 1:
                                    case 8:
                                        LegacyRecord am = (LegacyRecord) at.tag;
                                        if (am.info == null)
                                            value = "关到开";
                                        else
                                            value = am.info.offToOnText;
                                        break;
                                    default:
                                        value = "---";
                                        break;
                                }
                            }
                            break;
                        default:
                            value = "---";
                            break;
                    }

                } else
                    value = "---";
                break;
            // Type 6 shows rec.value for statuses 0 and 2, previousValue for status 1 and for any
            // status other than 3 to 6, and --- for 3 to 6; both numbers are printed as float.
            case 6:
                if (status == 0 || status == 2)
                    value = Float.toString((float) rec.value);
                else if (status == 1)
                    value = Float.toString((float) rec.previousValue);
                else if (status == 5 || status == 6 || status == 3 ||
                         status == 4)
                    value = "---";
                else
                    value = Float.toString((float) rec.previousValue);
                break;
            // Type 7 shows rec.value, printed as float, only for statuses 1, 7 and 8.
            case 7:
                if (status == 1 || status == 8 || status == 7)
                    value = Float.toString((float) rec.value);
                else
                    value = "---";
                break;
            // Type 8 shows the limit matching alarmType for statuses 0, 1 and 2: the four limits
            // for types 0 to 3, the major and minor deviations for 4 and 5 and the change rate for
            // 6, from a float or detailed tag; for legacy tags types 7, 8 and 9 give the fixed
            // texts 1.0, 0.0 and 2.0.
            case 8:
                if (status == 1 || status == 0 || status == 2) {
                    if (at == null) {
                        value = "---";
                        break;
                    }
                    if (at.tag == null) {
                        value = "---";
                        break;
                    }
                    switch (rec.alarmType) {
                        case 0:
                            switch (at.tag.subtype) {
                                case 2:
                                case 16:
                                    FloatRecord am =
                                        (FloatRecord) at.tag;
                                    if (am.info != null)
                                        value = Float.toString(am.info.lowLowLimit);
                                    else
                                        value = "---";
                                    break;
                                case 256:
                                case 512:
                                    DetailedRecord por =
                                        (DetailedRecord) at.tag;
                                    if (por.extra != null) {
                                        value = Float.toString(por.extra.lowLowLimit);
                                    } else
                                        value = "---";
                                    break;
                                default:
                                    value = "---";
                                    break;
                            }
                            break;
                        case 1:
                            switch (at.tag.subtype) {
                                case 2:
                                case 16:
                                    FloatRecord am = (FloatRecord) at.tag;
                                    if (am.info != null)
                                        value = Float.toString(am.info.lowLimit);
                                    else
                                        value = "---";
                                    break;
                                case 256:
                                case 512:
                                    DetailedRecord por =
                                        (DetailedRecord) at.tag;
                                    if (por.extra != null) {
                                        value = Float.toString(por.extra.lowLimit);
                                    } else
                                        value = "---";
                                    break;
                                default:
                                    value = "---";
                                    break;
                            }
                            break;
                        case 2:
                            switch (at.tag.subtype) {
                                case 2:
                                case 16:
                                    FloatRecord am =
                                        (FloatRecord) at.tag;
                                    if (am.info != null)
                                        value = Float.toString(am.info.highLimit);
                                    else
                                        value = "---";
                                    break;
                                case 256:
                                case 512:
                                    DetailedRecord der =
                                        (DetailedRecord) at.tag;
                                    if (der.extra != null) {
                                        value = Float.toString(der.extra.highLimit);
                                    } else
                                        value = "---";
                                    break;
                                default:
                                    value = "---";
                                    break;
                            }
                            break;
                        case 3:
                            switch (at.tag.subtype) {
                                case 2:
                                case 16:
                                    FloatRecord am =
                                        (FloatRecord) at.tag;
                                    if (am.info != null)
                                        value = Float.toString(am.info.highHighLimit);
                                    else
                                        value = "---";
                                    break;
                                case 256:
                                case 512:
                                    DetailedRecord der =
                                        (DetailedRecord) at.tag;
                                    if (der.extra != null) {
                                        value = Float.toString(der.extra.highHighLimit);
                                    } else
                                        value = "---";
                                    break;
                                default:
                                    value = "---";
                                    break;
                            }
                            break;
                        case 4:
                            switch (at.tag.subtype) {
                                case 2:
                                case 16:
                                    FloatRecord am =
                                        (FloatRecord) at.tag;
                                    if (am.info != null)
                                        value = Float.toString(am.info.majorDeviation);
                                    else
                                        value = "---";
                                    break;
                                case 256:
                                case 512:
                                    DetailedRecord der =
                                        (DetailedRecord) at.tag;
                                    if (der.extra != null) {
                                        value = Float.toString(der.extra.majorDeviation);
                                    } else
                                        value = "---";
                                    break;
                                default:
                                    value = "---";
                                    break;
                            }
                            break;
                        case 5:
                            switch (at.tag.subtype) {
                                case 2:
                                case 16:
                                    FloatRecord am =
                                        (FloatRecord) at.tag;
                                    if (am.info != null)
                                        value = Float.toString(am.info.minorDeviation);
                                    else
                                        value = "---";
                                    break;
                                case 256:
                                case 512:
                                    DetailedRecord der = (DetailedRecord) at.tag;
                                    if (der.extra != null) {
                                        value = Float.toString(der.extra.minorDeviation);
                                    } else
                                        value = "---";
                                    break;
                                default:
                                    value = "---";
                                    break;
                            }
                            break;
                        case 6:
                            switch (at.tag.subtype) {
                                case 2:
                                case 16:
                                    FloatRecord am =
                                        (FloatRecord) at.tag;
                                    if (am.info != null)
                                        value = Float.toString(am.info.changeRate);
                                    else
                                        value = "---";
                                    break;
                                case 256:
                                case 512:
                                    DetailedRecord der = (DetailedRecord) at.tag;
                                    if (der.extra != null) {
                                        value = Float.toString(der.extra.changeRate);
                                    } else
                                        value = "---";
                                    break;
                                default:
                                    value = "---";
                                    break;
                            }
                            break;
                        case 7:
                            switch (at.tag.subtype) {
                                case 1:
                                case 8:
                                    value = "1.0";
                                    break;
                                default:
                                    value = "---";
                                    break;
                            }
                            break;
                        case 8:
                            switch (at.tag.subtype) {
                                case 1:
                                case 8:
                                    value = "0.0";
                                    break;
                                default:
                                    value = "---";
                                    break;
                            }
                            break;
                        case 9:
                            switch (at.tag.subtype) {
                                case 1:
                                case 8:
                                    value = "2.0";
                                    break;
                                default:
                                    value = "---";
                                    break;
                            }
                            break;
                        default:
                            value = "---";
                            break;
                    }

                } else
                    value = "---";
                break;
            // Type 9 prints the constant 192 for statuses 0, 1, 2, 7 and 8, whatever the record
            // holds.
            case 9:
                if (status == 0 || status == 1 || status == 2 ||
                    status == 8 || status == 7) {
                    value = Integer.toString(192);
                } else
                    value = "---";
                break;
            // Type 10 prints the tag's priority, the same field findVisibleRecord compares with
            // minPriority, but only when the tag's info or extra part is present.
            case 10:
                if (status == 0 || status == 1 || status == 2 ||
                    status == 8 || status == 7) {
                    if (at == null) {
                        value = "---";
                        break;
                    }
                    if (at.tag == null) {
                        value = "---";
                        break;
                    }

                    switch (at.tag.subtype) {
                        case 1:
                        case 8:
                            LegacyRecord am =
                                (LegacyRecord) at.tag;
                            if (am.info != null)
                                value = Integer.toString(am.priority);
                            else
                                value = "---";
                            break;
                        case 2:
                        case 16:
                            FloatRecord lm =
                                (FloatRecord) at.tag;
                            if (lm.info != null)
                                value = Integer.toString(lm.priority);
                            else
                                value = "---";
                            break;
                        case 256:
                        case 512:
                            DetailedRecord der =
                                (DetailedRecord) at.tag;
                            if (der.extra != null)
                                value = Integer.toString(der.priority);
                            else
                                value = "---";
                            break;
                        default:
                            value = "---";
                            break;
                    }

                } else
                    value = "---";
                break;
            // Type 11 uses groupId as an index into groupTable.names, so for statuses 0, 1 and 2
            // it must be a valid index there; a null name shows ---.
            case 11:
                if (status == 0 || status == 1 || status == 2) {
                    if (eventModel.groupTable.names[rec.groupId] != null) {
                        value =
                            eventModel.groupTable.names[rec.groupId];
                    } else {
                        value = "---";
                    }
                } else
                    value = "---";
                break;
            // Type 12 names the status itself; status 5 splits on groupId, a positive id giving
            // the first text and zero or below the second.
            case 12:
                if (status == 0) {
                    value = "报警";
                } else if (status == 1) {
                    value = "恢复";
                } else if (status == 2) {
                    value = "确认";
                } else if (status == 7) {
                    value = "操作";
                } else if (status == 8) {
                    value = "应用程序";
                } else if (status == 3) {
                    value = "启动";
                } else if (status == 4) {
                    value = "退出";
                } else if (status == 5) {
                    if (rec.groupId > 0) {
                        value = "登录成功";
                    } else {
                        value = "登录失败";
                    }
                } else if (status == 6) {
                    value = "注销";
                } else
                    value = "---";
                break;
            // Type 13 reads LabelStrings.labels by alarmType for statuses 7 and 8, only when
            // alarmType lies within 0 to 57; outside that range the text stays empty.
            case 13:
                if (status == 7 || status == 8) {
                    if (rec.alarmType <= 57 && rec.alarmType >= 0) {
                        value = LabelStrings.labels[rec.alarmType];
                    }
                } else
                    value = "---";
                break;
            // Type 14 returns the record's operator for statuses 2, 5, 6 and 7 as stored.
            case 14:
                if (status == 7 || status == 5 || status == 6 ||
                    status == 2)

                {
                    value = rec.operator;
                } else
                    value = "---";
                break;
            // Type 15 takes the description field that belongs to the tag's class: title2 for
            // legacy tags, title3 for float tags and note for detailed tags, each shown only when
            // the tag's info or extra part exists.
            case 15:
                if (status == 5 || status == 6 || status == 3 ||
                    status == 4) {
                    value = "---";
                } else if (at == null || at.tag == null) {
                    value = "---";
                } else {
                    switch (at.tag.subtype) {
                        case 1:
                        case 8:
                            LegacyRecord dm =
                                (LegacyRecord) at.tag;
                            if (dm.info != null)
                                value = dm.title2;
                            else
                                value = "---";
                            break;
                        case 2:
                        case 16:
                            FloatRecord am =
                                (FloatRecord) at.tag;
                            if (am.info != null)
                                value = am.title3;
                            else
                                value = "---";
                            break;
                        case 256:
                        case 512:
                            DetailedRecord der = (DetailedRecord) at.tag;
                            if (der.extra != null)
                                value = der.note;
                            else
                                value = "---";
                            break;
                        default:
                            value = "---";
                            break;
                    }
                }
                break;
            // Types 16 and 17 copy the machine and server names for every status.
            case 16:
                value = rec.machineName;
                break;
            case 17:
                value = rec.serverName;
                break;
            case 18:
                // Types 18 and 19 read the first or second extension text from the tag's info or
                // extra part for statuses 0, 1 and 2.
                if (status == 0 || status == 1 || status == 2) {
                    if (at == null) {
                        value = "---";
                        break;
                    }
                    if (at.tag == null) {
                        value = "---";
                        break;
                    }

                    switch (at.tag.subtype) {
                        case 1:
                        case 8:
                            LegacyRecord am =
                                (LegacyRecord) at.tag;
                            if (am.info != null) {
                                value = am.info.extension1;
                            } else {
                                value = "---";
                            }
                            break;
                        case 2:
                        case 16:
                            FloatRecord lm =
                                (FloatRecord) at.tag;
                            if (lm.info != null) {
                                value = lm.info.extension1;
                            } else {
                                value = "---";
                            }
                            break;
                        case 256:
                        case 512:
                            DetailedRecord tm =
                                (DetailedRecord) at.tag;
                            if (tm.extra != null) {
                                value = tm.extra.extension1;
                            } else {
                                value = "---";
                            }
                            break;
                        default:
                            value = "---";
                            break;
                    }

                } else
                    value = "---";
                break;
            case 19:
                if (status == 0 || status == 1 || status == 2) {
                    if (at == null) {
                        value = "---";
                        break;
                    }
                    if (at.tag == null) {
                        value = "---";
                        break;
                    }

                    switch (at.tag.subtype) {
                        case 1:
                        case 8:
                            LegacyRecord am =
                                (LegacyRecord) at.tag;
                            if (am.info != null) {
                                value = am.info.extension2;
                            } else {
                                value = "---";
                            }
                            break;
                        case 2:
                        case 16:
                            FloatRecord lm =
                                (FloatRecord) at.tag;
                            if (lm.info != null) {
                                value = lm.info.extension2;
                            } else {
                                value = "---";
                            }
                            break;
                        case 256:
                        case 512:
                            DetailedRecord der =
                                (DetailedRecord) at.tag;
                            if (der.extra != null) {
                                value = der.extra.extension2;
                            } else {
                                value = "---";
                            }
                            break;
                        default:
                            value = "---";
                            break;
                    }

                } else
                    value = "---";
                break;

            // Codes outside 0 to 19 return --- directly instead of reaching the shared return
            // below.
            default:
                return "---";
        }

        return value;
    }

    /**
     * These three methods have empty bodies, so calling them on a GridView does nothing.
     */
    public void showStatus(String s) {}

    public void cellChanged(int row, int column) {}

    public void paintArea(Graphics g, int x, int y, int w, int h) {}

    /**
     * Span of the view at the position; empty or out-of-range positions ask the shared blank view.
     */
    public CellSpan cellSpanInfo(int row, int column) {
        CellSpan span = null;
        CellView cv = cellAt(row, column);
        if (cv != null)
            span = cv.getSpan();
        return span;
    }

    /**
     * Follows the span's anchor to the view stored there, so callers must pass a position whose
     * view has a span; each caller in this class checks the SPANNED flag first.
     */
    public CellView spanOwnerCell(int row, int column) {
        CellSpan span = cellSpanInfo(row, column);
        ShortPoint sp = span.getAnchor();
        return cellAt(sp.row, sp.column);
    }

    /**
     * One BlankCell per grid, made on first use and owned by this grid; cellAt hands it out for
     * every empty or out-of-range position.
     */
    public CellView blankCellView() {
        if (blankCell == null) {
            blankCell = new BlankCell();
            blankCell.setOwner(this);
        }
        return blankCell;
    }

    /**
     * The row goes in the low 16 bits and the column, cast to short, in the high 16; row 3, column
     * 2 gives 0x00020003. Only 16 bits of the row are kept, so rows must stay below 65536 to get
     * distinct keys.
     */
    private int packCoords(int row, int column) {
        int loc = (row & 0xFFFF);
        loc = loc | (((short) column) << 16);
        return loc;
    }

    /**
     * Out-of-range positions and positions with no entry in cellMap both get the shared blank
     * view, so both return paths give a view.
     */
    public CellView cellAt(int row, int column) {
        //determine if the coordinate(row,column) is valid
        if (row < 0 || row >= rowCount ||
            column < 0 || column >= colCount) {
            return blankCellView();
        }
        CellView cv;
        int loc = packCoords(row, column);
        cv = (CellView) cellMap.get(new
                                              Integer(loc));
        if (cv != null)
            return cv;
        return blankCellView();
    }

    /**
     * Flags of the view at the position; empty positions report the blank view's flags.
     */
    public int cellFlags(int row, int column) {
        CellView cv = cellAt(row, column);
        if (cv == null)
            return 0;
        return cv.getFlags();
    }

    /**
     * numRows is a row index to make valid: when it is already below rowCount nothing changes and
     * 0 is returned, otherwise rowCount becomes numRows + 1. With 1001 rows, addRows(1001) adds
     * one row and returns 1, and addRows(5) returns 0.
     */
    public int addRows(int numRows) {
        if (numRows < rowCount) {
            return 0;
        }

        int oldRows = rowCount;
        int newRows = numRows - rowCount + 1;
        rowCount += newRows;

        int[] newRowHeights = new int[rowCount];
        if (oldRows > 0) {
            System.arraycopy(rowHeights, 0, newRowHeights, 0, oldRows);
        }
        // New rows copy the height of the last existing row, or 20 when the grid had none.
        int defaultHeight = 20;
        if (oldRows > 0) {
            defaultHeight = rowHeights[oldRows - 1];
        }

        rowHeights = newRowHeights;
        for (int i = 0; i < newRows; i++) {
            rowHeights[oldRows + i] = defaultHeight;

            int row = oldRows + i;
            for (int j = 0; j < colCount; j++) {
                // Each new cell takes the style of the old last row's cell in the same column.
                // When that cell is in a merged area that does not reach the new row, the new
                // cell's flags lose bit 0x200 and SPANNED. With no old rows the lookup at row -1
                // gets the blank view.
                CellView lastcell = cellAt(oldRows - 1, j);
                CellView cell = newCell(row, j);
                cell.setText("");
                if (lastcell != null) {
                    cell.setStyleId(lastcell.getStyleId());
                    if ( (lastcell.getFlags() & CellView.SPANNED) != 0) {
                        if (! (lastcell.getSpan().contains(row, j))) {
                            cell.setFlags(cell.getFlags() & ~0x200 & ~CellView.SPANNED);
                        }
                    }
                }
                putCell(row, j, cell);
            }
            // Each range in spanMap gets addRow for the new row.
            Iterator it = spanMap.keySet().iterator();
            while (it.hasNext()) {
                Integer key = (Integer) it.next();
                RangeSpec sp = (RangeSpec) spanMap.get(key);

                (sp.range).addRow(row);
            }

        }

        // The model is told once, after all rows are added, and the view is then invalidated for a
        // repaint.
        notifyChanged();
        invalidateView();
        return newRows;
    }

    /**
     * Same rule as addRows but for column indexes: new columns copy the last column's width, or 60
     * when there was none, and every row gets a new cell in each new column, styled from the old
     * last column.
     */
    public int addColumns(int numCols) {
        if (numCols < colCount)
            return 0;
        int oldCols = colCount;
        int newCols = numCols - colCount + 1;
        colCount += newCols;
        int[] newColWidths = new int[colCount];
        if (oldCols > 0) {
            System.arraycopy(colWidths, 0, newColWidths, 0, oldCols);
        }
        int defaultWidth = 60;
        if (oldCols > 0) {
            defaultWidth = colWidths[oldCols - 1];
        }
        colWidths = newColWidths;
        for (int i = 0; i < newCols; i++) {
            colWidths[oldCols + i] = defaultWidth;
            int column = oldCols + i;

            for (int j = 0; j < rowCount; j++) {
                CellView lastcell = cellAt(j, oldCols - 1);
                CellView cell = newCell(j, column);
                // Here the empty text is set only when an old last cell exists, which cellAt
                // always provides.
                if (lastcell != null) {
                    cell.setStyleId(lastcell.getStyleId());
                    cell.setText("");
                    if ( (lastcell.getFlags() & CellView.SPANNED) != 0) {
                        if (! (lastcell.getSpan().contains(j, column))) {
                            cell.setFlags(cell.getFlags() & ~0x200 & ~CellView.SPANNED);
                        }
                    }
                }
                putCell(j, column, cell);
            }
            // Each merged range in spanMap is told about the new column, as addRows does for rows.
            Iterator it = spanMap.keySet().iterator();
            while (it.hasNext()) {
                Integer key = (Integer) it.next();
                RangeSpec sp = (RangeSpec) spanMap.get(key);
                (sp.range).addColumn(column);
            }

        }

        notifyChanged();
        invalidateView();
        return newCols;
    }

    /**
     * Sends updateLayout to the model that matches viewMode; only that model is touched, so the
     * other may be null.
     */
    private void notifyChanged() {
        if (viewMode == 1) {
            eventModel.updateLayout();
        } else {
            dataModel.updateLayout();
        }
    }

    /**
     * Sum of all widths and all heights, without the one-pixel gaps or the scroll; 20 columns of
     * 60 give a width of 1200.
     */
    private Dimension totalSize() {
        int colWidth = 0;
        int total = 0;
        for (int c = 0; c < colCount; c++)
            colWidth += colWidths[c];
        for (int r = 0; r < rowCount; r++)
            total += rowHeights[r];
        return new Dimension(colWidth, total);
    }

    /**
     * 获取表格总大小加上50像素边距
     * @return Dimension
     */
    public Dimension getExtendedSize() {
        Dimension d = totalSize();
        d.width += 50;
        d.height += 50;
        return d;
    }

    public Color getSelectionColor() {
        return selectionColor;
    }

    public void setSelectionColor(Color selectionColor) {
        this.selectionColor = selectionColor;
    }

    /**
     * Grows the grid so that row and column exist, then stores the text through setCellValue; the
     * return is 1 in every case.
     */
    public int setCellWithType(int row, int column, String cellValue) {
        addRows(row);
        addColumns(column);
        setCellValue(row, column, cellValue);
        refreshCell(row, column);
        return 1;
    }

    /**
     * True when every character is a digit or a dot and at most one dot occurs: 12.5 passes, while
     * 1.2.3 and -5 do not. An empty string also passes, since both counts stay 0 and match its
     * length.
     */
    private boolean isNumeric(String cellValue) {
        int c = 0;
        int p = 0;
        int l = cellValue.length();
        for (int i = 0; i < l; i++) {
            char ch = cellValue.charAt(i);
            if (ch >= '0' && ch <= '9' || ch == '.')
                c++;
            if (ch == '.')
                p++;
        }
        if (l == c && p <= 1)
            return true;
        return false;
    }

    /**
     * 用新建的单元格替换当前位置
     * @param row 当前表格行坐标
     * @param column 当前表格列坐标
     * @return 单元格视图
     */
    private CellView replaceCell(int row, int column) {
        // Replaces whatever is stored at the position with a new DataCell of style 0; each caller
        // uses it only where cellAt gave the blank view, so no stored view is lost.
        int loc = packCoords(row, column);
        CellView cv = newCell(row, column);
        cellMap.put(new Integer(loc), cv);
        return cv;
    }

    /**
     * 把值设定到表格存储中
     * @param row 单元格行坐标
     * @param column 单元格列坐标
     * @param cellValue 单元格文本
     * @return true-成功 false-失败
     */
    public boolean setCellValue(int row, int column, String cellValue) {
        CellView cv = cellAt(row, column);
        if (cv == null)
            return false;

        //空白单元格先替换为实际单元格
        if (cv instanceof BlankCell) {
            cv = replaceCell(row, column);
        }
        //数字内容且未设置样式时使用数字格式
        if (isNumeric(cellValue) && cv.getStyleId() == 0) {
            // Only cells with style 0 get format 34850 for numeric text, e.g. 12.5 written into a
            // new cell; cells that already have a style keep it.
            cv.setFormat(34850);
        }

        cv.setText(cellValue);

        //刷新单元格的显示
        refreshCell(row, column);

        return true;
    }

    public Box cellBounds(int row, int column) {
        Box r;
        CellView cv = cellAt(row, column);
        if (cv == null)
            return null;
        r = new Box();

        // For a merged cell the box starts at the anchor's position and covers the whole span, with
        // inclusive edges as for plain cells.
        if ( (cv.getFlags() & CellView.SPANNED) != 0) {
            Dimension d = cellSize(row, column);
            Point pos = pointOf(cellSpanInfo(row, column).getAnchor());
            r.left = pos.x;
            r.top = pos.y;
            r.right = pos.x + d.width - 1;
            r.bottom = pos.y + d.height - 1;
            return r;
        }

        // Plain cells use their own width and height with inclusive edges: column 2 of 60-pixel
        // columns with no scroll gives left 120 and right 179.
        Point pos = pointOf(row, column);
        if (pos == null)
            return null;
        r.left = pos.x;
        r.top = pos.y;
        r.right = pos.x + colWidths[column] - 1;
        r.bottom = pos.y + rowHeights[row] - 1;
        return r;
    }

    /**
     * Repaints only the cell's box, merged area included, through the active model's repaintArea;
     * false is returned only when no box was found.
     */
    public boolean refreshCell(int r, int c) {
        Box rect = cellBounds(r, c);
        if (rect == null)
            return false;
        if (viewMode == 1) {
            eventModel.repaintArea(rect);
        }
        else
            dataModel.repaintArea(rect);
        return true;
    }

    /**
     * Returns the number format settings of the view at the position, blank view included;
     * setNumericValue formats its number with them.
     */
    public NumberFormatSpec cellEditor(
        int row,
        int column) {
        return cellAt(row, column).
            getNumberFormat();
    }

    /**
     * Stores cell at the position, replacing any view there; positions outside the grid are
     * refused with false and nothing is stored.
     */
    public boolean putCell(int row, int column,
                           CellView cell) {
        if (row < 0 || row >= rowCount ||
            column < 0 || column >= colCount) {
            return false;
        }
        int loc = packCoords(row, column);
        cellMap.
            put(new Integer(loc), cell);
        return true;
    }

    /**
     * In event mode nothing is written. Otherwise the grid grows to reach the cell, the number is
     * formatted by the Config model with the cell's number style and decimal digits, and thousands
     * separators are added when the format asks for them.
     */
    public int setNumericValue(int row, int column, double val) {
        if (viewMode == 1)
            return 1;
        addRows(row);
        addColumns(column);
        NumberFormatSpec fmt =
            cellEditor(row, column);
        String text = dataModel.formatNumber(
            val, 1, fmt.numberStyle, fmt.decimalDigits);
        if (fmt.thousandsSeparator) {
            text = addThousandsSeparators(text);
        }
        setCellValue(row, column, text);

        refreshCell(row, column);
        return 1;
    }

    /**
     * Groups the integer part from the right in threes, keeping the sign and the decimal part:
     * -1234567.89 gives -1,234,567.89. The buffer holds l + (l - 1) / 3 characters, 9 for 7
     * digits, and a comma goes before every third digit counted from the right except the leftmost
     * group.
     */
    private String addThousandsSeparators(String v) {
        String sign = v.startsWith("-") ? "-" : "";
        v = v.substring(sign.length());
        String intPart, decPart = "";
        int pos = v.indexOf('.');
        if (pos != -1) {
            decPart = v.substring(pos);
            intPart = v.substring(0, pos);
        }
        else
            intPart = v;
        int l = intPart.length();
        if (l > 3) {
            char[] sp = new char[l + (l - 1) / 3];
            int ptr = sp.length - 1;
            for (int i = 0; i < l; i++) {
                sp[ptr--] = intPart.charAt(l - i - 1);
                if (i % 3 == 2 && i < l - 1) {
                    sp[ptr--] = ',';
                }
            }
            intPart = new String(sp);
        }

        return (sign + intPart + decPart);
    }

    /**
     * Out-of-range positions give an empty text. A cell with both SPANNED and bit 512 set has its
     * text read through the span's anchor view.
     */
    public String cellText(int row, int column) {
        if (row < 0 || row >= rowCount ||
            column < 0 || column >= colCount) {
            return "";
        }
        CellView cell = null;

        int flags = cellFlags(row, column);
        if ( (flags & CellView.SPANNED) != 0 && (flags & 512) != 0) {
            cell = spanOwnerCell(row,
                                              column);
        }
        else
            cell = cellAt(row, column);
        if (cell == null)
            return "";
        return cell.getText();
    }

    public Point pointOf(ShortPoint c) {
        return pointOf(c.row, c.column);
    }

    /**
     * Top-left of the cell in view coordinates: the sizes of all earlier rows and columns minus
     * the scroll, with no allowance for gaps. Rows of 20, row 3 and scrollY 10 give y 50. Row and
     * column may equal the counts, giving the table's far edge.
     */
    public Point pointOf(int row, int column) {
        Point p = new Point( -scrollX, -scrollY);
        for (int r = 0; r < row; r++) {
            p.y += rowHeights[r];
        }
        for (int c = 0; c < column; c++) {
            p.x += colWidths[c];
        }

        return p;
    }

    /**
     * Merged positions return the whole span's size, summing rows and columns from first to last
     * inclusive; other positions return their own column width and row height.
     */
    public Dimension cellSize(int row, int column) {
        Dimension size = new Dimension();
        int flags = cellFlags(row, column);
        if ( (flags & CellView.SPANNED) != 0) {
            CellSpan span = cellSpanInfo(row,
                column);
            for (int r = span.getFirstRow(); r <= span.getLastRow(); r++)
                size.height += rowHeights[r];
            for (int c = span.getFirstColumn(); c <= span.getLastColumn(); c++)
                size.width += colWidths[c];
        }
        else {
            size.width = colWidths[column];
            size.height += rowHeights[row];
        }
        return size;
    }

    /**
     * Id 0 returns a new default entry that is not stored, and an unknown id returns null.
     * getField, getFormatEntry, getBorder, getSpan and getList follow the same rule.
     */
    public NumberFormatSpec getNumberFormat(int id) {
        if (id == 0)
            return new NumberFormatSpec();
        return (NumberFormatSpec) numberFormatMap.get(new Integer(id));
    }

    public FieldSpec getField(int id) {
        if (id == 0)
            return new FieldSpec();
        return (FieldSpec) fieldMap.get(new Integer(id));
    }

    public FormatSpec getFormatEntry(int id) {
        if (id == 0)
            return new FormatSpec();
        return (FormatSpec) formatMap.get(new Integer(id));
    }

    /**
     * Returns the id of an entry that sameAs reports equal; otherwise stores a copy under the
     * largest id plus one, so ids 1 and 4 lead to 5 and an empty map leads to 1.
     */
    public int addFormat(FormatSpec fmt) {
        int maxKey = 0;
        Iterator it = formatMap.keySet().iterator();
        while (it.hasNext()) {
            Integer key = (Integer) it.next();
            int k = key.intValue();
            if (k > maxKey)
                maxKey = k;
            FormatSpec member = (FormatSpec) formatMap.get(key);
            if (member.sameAs(fmt)) { //已有相同格式
                return key.intValue();
            }
        }

        //新格式使用最大编号加1
        int newKey = maxKey + 1;
        FormatSpec member = fmt.copy();
        formatMap.put(new Integer(newKey),
                      member);
        return newKey;
    }

    public CellBorder getBorder(int id) {
        if (id == 0)
            return new CellBorder();
        return (CellBorder) borderMap.get(new Integer(id));
    }

    public RangeSpec getSpan(int id) {
        if (id == 0)
            return new RangeSpec();
        return (RangeSpec) spanMap.get(new Integer(id));
    }

    public ListSpec getList(int id) {
        if (id == 0)
            return new ListSpec();
        return (ListSpec) listMap.get(new Integer(id));
    }

    private short normalizeKey(short key) {
        if (key == 0)
            return 0;
        else
            return key;
    }

    /**
     * Reads in a fixed order: row and column counts as shorts, each row height and column width as
     * shorts, one int, then the format, border, number format, span, list and field tables, the
     * cells, and the page setup.
     */
    public void readFrom(DataReader reader) throws Exception {
        reader.beginRead();

        short rows = reader.readShort();
        short cols = reader.readShort();
        colCount = cols;
        rowCount = rows;
        rowHeights = new int[rowCount];
        for (int r = 0; r < rowCount; r++) {
            int height = reader.readShort();
            rowHeights[r] = height;
        }
        colWidths = new int[cols];
        for (int c = 0; c < colCount; c++) {
            int width = reader.readShort();
            colWidths[c] = width;
        }

        int flags = reader.readInt();
        // initMaps runs after the sizes and before the tables, so entries from an earlier layout
        // are dropped before new ones are added.
        initMaps();

        // Each table is a short count followed by entries of a short key and, for non-zero keys
        // only, the entry's own data; a key of 0 has no data and is not stored.
        short count = reader.readShort();
        for (int i = 0; i < count; i++) {
            short key = normalizeKey(reader.readShort()); //1. get format key
            FormatSpec v = new FormatSpec(); //3. construct value
            if (key != 0) { //4. if key != 0 read from stream
                v.read(reader);
                formatMap.put(new
                    Integer(key), v); //5. put into format map
            }
        }

        count = reader.readShort();
        for (int i = 0; i < count; i++) {
            short key = normalizeKey(reader.readShort());
            CellBorder v = new CellBorder();
            if (key != 0) {
                v.read(reader);
                borderMap.put(new Integer(key), v);
            }
        }
      
        count = reader.readShort();
        for (int i = 0; i < count; i++) {
            short key = normalizeKey(reader.readShort());
            NumberFormatSpec v = new NumberFormatSpec();
            if (key != 0) {
                v.read(reader);
                numberFormatMap.put(new
                              Integer(key), v);
            }
        }
        
        count = reader.readShort();
        for (int i = 0; i < count; i++) {
            short key = normalizeKey(reader.readShort());
            RangeSpec v = new RangeSpec();
            if (key != 0) {
                v.read(reader);
                spanMap.put(new Integer(key), v);
            }
        }

        count = reader.readShort();
        for (int i = 0; i < count; i++) {
            short key = normalizeKey(reader.readShort());
            ListSpec v = new ListSpec();
            if (key != 0) {
                v.read(reader);
                listMap.put(new Integer(key), v);
            }
        }

        count = reader.readShort();
        for (int i = 0; i < count; i++) {
            short key = normalizeKey(reader.readShort());
            FieldSpec v = new FieldSpec();
            if (key != 0) {
                v.read(reader);
                fieldMap.put(new
                             Integer(key), v);
            }
        }
    
        // Cell positions are stored one-based with the row in the low 16 bits and the column in
        // the high 16; they are shifted to zero-based and repacked. Positions outside the grid
        // read no cell data and store nothing.
        int cellCount = reader.readInt();
        for (int c = 0; c < cellCount; c++) {
            int loc = reader.readInt();
            int r = unpackRow(loc) - 1;
            int cc = unpackCol(loc) - 1;
            int key = packCoords(r, cc);
            CellView cell = newCell(r, cc);
            if (r >= 0 && cc >= 0 && r < rowCount &&
                cc < colCount) {
                cell.read(reader);
                cellMap.put(new Integer(key), cell);
            }

        }
        // The page setup follows the cell list directly in the stream.
        readPageSetup(reader);

    }

    /**
     * Reads ten ints in the order origin x and y, then top, bottom, left and right of second, then
     * of first; each edge of first below 700 is raised to 700. A non-zero int after them is
     * followed by 502 bytes that are read and dropped.
     */
    private void readPageSetup(DataReader reader) throws Exception {
        pageSetup = new PanelPoints();
        pageSetup.origin.x = reader.readInt();
        pageSetup.origin.y = reader.readInt();
        pageSetup.second.top = reader.readInt();
        pageSetup.second.bottom = reader.readInt();
        pageSetup.second.left = reader.readInt();
        pageSetup.second.right = reader.readInt();
        pageSetup.first.top = reader.readInt();
        pageSetup.first.bottom = reader.readInt();
        pageSetup.first.left = reader.readInt();
        pageSetup.first.right = reader.readInt();
        if (pageSetup.first.top < 700)
            pageSetup.first.top = 700;
        if (pageSetup.first.left < 700)
            pageSetup.first.left = 700;
        if (pageSetup.first.right < 700)
            pageSetup.first.right = 700;
        if (pageSetup.first.bottom < 700)
            pageSetup.first.bottom = 700;
        int printer = reader.readInt();
        if (printer != 0) {
            //跳过打印机设置数据
            byte[] npd = new byte[502];
            reader.readFully(npd);
        }
    }

    /**
     * Makes a DataCell owned by this grid, positioned at row and column with style 0; it is not
     * put into cellMap here.
     */
    public CellView newCell(int row, int column) {
        DataCell cell = new DataCell();
        cell.setOwner(this);
        cell.setPosition(row, column);
        cell.setStyleId(0);
        return cell;
    }

    /**
     * Inverse of packCoords: the low 16 bits give the row, and the arithmetic shift gives the
     * column with its sign kept.
     */
    private int unpackRow(int loc) {
        return (loc & 0xFFFF);
    }

    private int unpackCol(int loc) {
        return (loc >> 16);
    }

    /**
     * Returns a new selected ColorSpec with the given color, taking size and width from the shared
     * table. Shape 12 is read from entry 11, and a shape outside 0 to 13 fails on the array index.
     */
    public static ColorSpec createShape(int shape, Color color) {
        if (shapeTable == null) {
            shapeTable = new ShapeEntry[14];
            shapeTable[0] = new ShapeEntry(5, 0);
            shapeTable[1] = new ShapeEntry(0, 1);
            shapeTable[2] = new ShapeEntry(2, 1);
            shapeTable[3] = new ShapeEntry(4, 1);
            shapeTable[4] = new ShapeEntry(3, 1);
            shapeTable[5] = new ShapeEntry(1, 1);
            shapeTable[6] = new ShapeEntry(0, 1);
            shapeTable[7] = new ShapeEntry(0, 2);
            shapeTable[8] = new ShapeEntry(2, 2);
            shapeTable[9] = new ShapeEntry(4, 2);
            shapeTable[10] = new ShapeEntry(3, 2);
            shapeTable[11] = new ShapeEntry(1, 2);
            shapeTable[12] = new ShapeEntry(12, 1);
            shapeTable[13] = new ShapeEntry(13, 3);
        }
        ColorSpec shapeSpec = new ColorSpec();
        shapeSpec.color = color;
        if (shape == 12)
            shape = 11;
        shapeSpec.size = shapeTable[shape].size;
        shapeSpec.width = shapeTable[shape].width;
        shapeSpec.selected = true;
        return shapeSpec;
    }


    public void mousePressed(PointerEvent event) {
        //事件视图下记录按在哪条列分隔线上，用于拖拽调整列宽
        if(this.viewMode == 1){
            // resizeHit gives 32 when the press falls inside dragArea; mouseMoved then only tracks
            // dragX until the release resets the state.
            this.resizeState = this.resizeHit(event.x, event.y);

            // dragColumn becomes the first column whose right edge lies within 3 pixels of the
            // press, e.g. x 118 against an edge at 120. The scan covers at most 20 columns and
            // stops at a negative width.
            int column, delta = -scrollX;

            this.dragColumn = -1;
            for (column = 0; column < 20; column++) {
                if (colWidths[column] < 0)
                    break;
                delta += colWidths[column];
                if (event.x - delta < 4 && delta - event.x < 4) {
                    this.dragColumn = column;
                    break;
                }
            }
        }

        // The row and column edge drag below runs in both modes; a press outside the grid ends
        // here with dragging still true.
        dragging = true;
        Point pos = new Point(event.x, event.y);
        lastPoint = pos;
        dragCell = cellAtPoint(pos);
        if (!isValidCellRef(dragCell))
            return;

        // A press on an edge while idle sets the armed state, 8 for a column edge or 6 for a row
        // edge, with the matching cursor, as mouseMoved does.
        if (dragState == 0) {
            if (onColumnEdge(pos)) {
                if (dragState != 8) {
                    changeCursor(Cursor.
                        getPredefinedCursor(Cursor.
                                            E_RESIZE_CURSOR));
                    this.dragState = 8;
                }
            }
            else if (onRowEdge(pos)) {
                if (dragState != 6) {
                    changeCursor(Cursor.
                        getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
                    this.dragState = 6;
                }
            }
        }
        // An armed state turns active, 9 or 7. A press within 3 pixels right of a cell's left
        // edge, or below its top edge, grabs the edge of the previous column or row, so dragCell
        // steps back: with 60-pixel columns, x 121 lands in column 2 at 120 and resizes column 1.
        if (dragState == 8) {
            dragState = 9;
            Point cp = pointOf(dragCell);
            if (pos.x - cp.x <= 3 && dragCell.column > 0)
                dragCell.column--;
        }
        else if (dragState == 6) {
            dragState = 7;
            Point cp = pointOf(dragCell);
            if (pos.y - cp.y <= 3 && dragCell.row > 0)
                dragCell.row--;
        }
    }

    public void mouseReleased(PointerEvent event) {
        //事件视图下按拖拽位置调整列宽
        if(viewMode == 1){
            resizeState = 0;
            if(dragColumn != -1){
                // The new width is the release x minus the column's left edge in view coordinates;
                // it is written both to eventModel.columnWidths, as a short, and to colWidths,
                // then the buffer is redrawn. A release at or left of that edge keeps the old
                // width.
                int dx = -scrollX;
                for (int c = 0; c < dragColumn; c++)
                    dx += colWidths[c];
                if(event.x - dx > 0){
                    eventModel.columnWidths[this.dragColumn] = (short)(event.x - dx);//调整列宽
                    colWidths[this.dragColumn] = event.x - dx;
                    refreshBuffer();
                }
            }
        }

        dragging = false;
        Point pos = new Point(event.x, event.y);
        // A column drag sets the width to the distance from the cell's left edge, at least 3
        // pixels: left edge 60 and release at 150 give 90. A release at the press point, or at
        // 0,0, keeps the old size, but the model is still notified.
        if (dragState == 9) {
            if (!pos.equals(lastPoint)
                && (pos.x != 0 || pos.y != 0)) {
                Point cp = pointOf(dragCell);

                if (pos.x - cp.x > 3)
                    colWidths[dragCell.column] = pos.x - cp.x;
                else {
                    colWidths[dragCell.column] = 3;
                }
            }
            notifyChanged();
            this.invalidateView();
        }
        else if (dragState == 7) {
            // Row drags follow the same rule on y, writing rowHeights with a minimum of 3 pixels.
            if (!pos.equals(lastPoint)
                && (pos.x != 0 || pos.y != 0)) {
                Point cp = pointOf(dragCell);
                if (pos.y - cp.y > 3) {
                    rowHeights[dragCell.row] = pos.y - cp.y;
                }
                else {
                    rowHeights[dragCell.row] = 3;
                }
            }
            notifyChanged();
            this.invalidateView();
        }
        // Every release returns to the idle state, whatever state the press left behind.
        dragState = 0;
    }

    /**
     * dragArea is treated as a box from 0,0 with both far edges inclusive; inside it the result is
     * 32, outside 0.
     */
    private int resizeHit(int x, int y) {
        if (x >= 0 && x <= dragArea.width) {
            if (y >= 0 && y <= dragArea.height) {
                return 32;
            }
        }
        return 0;
    }

    public void mouseMoved(PointerEvent event) {
        Point pos = new Point(event.x, event.y);
        // When not dragging, or dragging while idle, the pointer position chooses the armed state:
        // 8 on a column edge, 6 on a row edge, 0 elsewhere, and the cursor is changed only when
        // the state actually changes.
        if (! (dragging) ||
            (dragging && dragState == 0)) {
            if (onColumnEdge(pos)) {
                if (dragState != 8) {
                    changeCursor(Cursor.
                        getPredefinedCursor(Cursor.
                                            E_RESIZE_CURSOR));
                    this.dragState = 8;
                }
            }
            else if (onRowEdge(pos)) {
                if (dragState != 6) {
                    changeCursor(Cursor.
                        getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
                    this.dragState = 6;
                }
            }
            else {
                if (dragState != 0) {
                    changeCursor(Cursor.
                        getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    this.dragState = 0;
                }
            }
        }
        // While a press inside dragArea is held, the pointer x is kept in dragX, never below 0,
        // and the event-mode cursor update below is skipped.
        if (resizeState == 32) {
            dragX = event.x;
            if (dragX < 0)
                dragX = 0;
            return;
        }

        /**
         * 鼠标移动到表格列分隔线位置时，鼠标形状变为调整列宽的形状，
         * 此时按住鼠标左键移动可以调整列宽
         */
        if(viewMode == 1){
            // The event-mode cursor shows the resize shape within 1 pixel of a column's right
            // edge, a tighter band than the 3 pixels mousePressed accepts.
            int column, delta = -scrollX;
            for (column = 0; column < 20; column++) {
                if (colWidths[column] < 0)
                    break;
                delta += colWidths[column];
                if ((event.x - delta) < 2 && (delta - event.x) < 2){
                    changeCursor(resizeCursor);
                    return;
                }
            }
            changeCursor(defaultCursor);
        }
    }

    /**
     * Scans rows and columns until the running edge passes the point. A point below or right of
     * the table gives rowCount or colCount, which isValidCellRef rejects; a point above or left
     * gives 0. Rows of 20, no scroll and y 45 give row 2.
     */
    public ShortPoint cellAtPoint(Point pt) {
        ShortPoint cell = new ShortPoint();
        Point cp = new Point( -scrollX, -scrollY);
        try {
            int row, column;
            for (row = 0; row < rowCount; row++) {
                cp.y += rowHeights[row];
                if (pt.y < cp.y)
                    break;
            }
            for (column = 0; column < colCount; column++) {
                cp.x += colWidths[column];
                if (pt.x < cp.x)
                    break;
            }
            cell.row = row;
            cell.column = column;
        }catch (Exception e) {

	 }
        return cell;
    }

    public boolean isValidCell(int row, int column) {
        if (row < 0 || row >= rowCount ||
            column < 0 || column >= colCount)
            return false;
        return true;
    }

    public boolean isValidCellRef(ShortPoint ref) {
        return isValidCell(ref.row, ref.column);
    }

    /**
     * True within 3 pixels above the cell's bottom edge, or within 3 pixels below its top edge for
     * rows other than 0, so the top of the grid never counts as a row edge.
     */
    public boolean onRowEdge(Point pt) {
        ShortPoint cell =
            cellAtPoint(pt);
        if (!isValidCellRef(cell))
            return false;
        Point cp = pointOf(cell);
        int offs = cp.y + rowHeights[cell.row];
        if (offs - pt.y <= 3 && (offs - pt.y) >= 0)
            return true;
        if (pt.y - cp.y <= 3 &&
            cell.row != 0 &&
            (pt.y - cp.y) >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Column form of onRowEdge: within 3 pixels left of the cell's right edge, or right of its
     * left edge except in column 0.
     */
    public boolean onColumnEdge(Point pt) {
        ShortPoint cell =
            cellAtPoint(pt);
        if (!isValidCellRef(cell))
            return false;
        Point cp = pointOf(cell);
        int offs = cp.x + colWidths[cell.column];
        if (offs - pt.x <= 3 && (offs - pt.x) >= 0)
            return true;
        if (pt.x - cp.x <= 3 &&
            cell.column != 0 && (pt.x - cp.x) >= 0) {
            return true;
        }
        return false;
    }

}
