package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

/**
 * A cell of a GridView: its text, style (a key in the grid's format table), flags and merged
 * area. Boxes are inclusive, as GridView lays them out: the box's right column and bottom row
 * are the cell's grid lines, the rest is its inside.
 */
public class CellView {
    /** Set on every cell of a merged area. */
    public static final int SPANNED = 0x100;

    public GridView owner;
    public int row;
    public int column;
    public int styleId;
    public int flags;
    /** Key of the merged area in the grid's range table; 0 when the cell is not merged. */
    public int spanId;
    public String text = "";
    /** Overrides the style's text colour when not null. */
    public Color textColor;

    public void setOwner(GridView owner) {
        this.owner = owner;
    }

    public void setPosition(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(Color color) {
        textColor = color;
    }

    /**
     * Gives the cell a style like its own with this alignment word (see FormatSpec.format); the
     * grid keeps one entry for equal styles.
     */
    public void setFormat(int format) {
        FormatSpec spec = owner.getFormatEntry(styleId).copy();
        spec.format = format;
        styleId = owner.addFormat(spec);
    }

    public FormatSpec getStyle() {
        return owner.getFormatEntry(styleId);
    }

    public CellBorder getBorder() {
        return owner.getBorder(getStyle().borderId);
    }

    public NumberFormatSpec getNumberFormat() {
        return owner.getNumberFormat(getStyle().numberId);
    }

    /** The merged area the cell belongs to, or the cell alone when it is not merged. */
    public CellSpan getSpan() {
        if (spanId == 0)
            return new CellSpan(row, column, row, column);
        return owner.getSpan(spanId).range;
    }

    /** Short style id, short flags, short range key, then the text (short byte count, GBK). */
    public void read(DataReader reader) throws Exception {
        styleId = reader.readShort();
        flags = reader.readShort();
        spanId = reader.readShort();
        text = new Record().readString(reader);
    }

    /**
     * Paints the cell into box; a merged cell paints its whole area instead, placed from the
     * anchor of its span.
     * @param selected fills with the grid's selection colour
     * @param opaque fills the inside even when the style has no fill colour
     */
    public void paintCell(Graphics g, int row, int column, Box box, boolean selected,
            boolean opaque) {
        if ((flags & SPANNED) != 0) {
            ShortPoint anchor = getSpan().getAnchor();
            Point pos = owner.pointOf(anchor);
            Dimension d = owner.cellSize(anchor.row, anchor.column);
            box = new Box(pos.x + 1, pos.y + 1, pos.x + d.width, pos.y + d.height);
        }
        paintSpan(g, row, column, box, selected, opaque);
    }

    /** Paints the cell over box as it is, which may be a whole merged area. */
    public void paintSpan(Graphics g, int row, int column, Box box, boolean selected,
            boolean opaque) {
        paintArea(g, box, box.left, selected, opaque);
    }

    /**
     * Paints the part of a merged area that is left in view when offsetX pixels of it are cut
     * off on the left: the text is placed as over the whole area.
     */
    public void paintSpanPart(Graphics g, int row, int column, Box box, boolean selected,
            boolean opaque, int offsetX) {
        paintArea(g, box, box.left - offsetX, selected, opaque);
    }

    /**
     * Draws the box's grid lines (right column, bottom row) in lineColor; a textColor that is not
     * null becomes the cell's text colour.
     */
    public void paintFrame(Graphics g, Box box, Color lineColor, Color textColor) {
        if (lineColor != null) {
            g.setColor(lineColor);
            g.drawLine(box.right, box.top - 1, box.right, box.bottom);
            g.drawLine(box.left - 1, box.bottom, box.right, box.bottom);
        }
        if (textColor != null)
            this.textColor = textColor;
    }

    private void paintArea(Graphics g, Box box, int left, boolean selected, boolean opaque) {
        FormatSpec style = getStyle();
        int width = box.right - box.left;
        int height = box.bottom - box.top;
        Color fill = selected ? owner.getSelectionColor() : style.fillColor;
        if (fill == null && opaque)
            fill = owner.backgroundColor;
        if (fill != null) {
            g.setColor(fill);
            g.fillRect(box.left, box.top, width, height);
        }

        String s = text;
        if (s.length() > 0) {
            Graphics t = g.create();
            t.clipRect(box.left, box.top, width, height);
            FontMetrics fm = t.getFontMetrics();
            int textWidth = fm.stringWidth(s);
            int x;
            switch (style.format & 0xF) {
                case 2:
                    x = box.right - 2 - textWidth;
                    break;
                case 3:
                    x = left + (box.right - left - textWidth) / 2;
                    break;
                default:
                    x = left + 2;
            }
            int y;
            switch ((style.format >> 4) & 0xF) {
                case 1:
                    y = box.bottom - 1 - fm.getDescent();
                    break;
                case 2:
                    y = box.top + (height - fm.getAscent() - fm.getDescent()) / 2 + fm.getAscent();
                    break;
                default:
                    y = box.top + 1 + fm.getAscent();
            }
            t.setColor(textColor != null ? textColor
                    : style.textColor != null ? style.textColor : Color.black);
            t.drawString(s, x, y);
            t.dispose();
        }

        CellBorder border = getBorder();
        g.setColor(Color.black);
        if ((border.flags & 1) != 0)
            g.drawLine(left - 1, box.top - 1, left - 1, box.bottom);
        if ((border.flags & 2) != 0)
            g.drawLine(box.right, box.top - 1, box.right, box.bottom);
        if ((border.flags & 4) != 0)
            g.drawLine(left - 1, box.top - 1, box.right, box.top - 1);
        if ((border.flags & 8) != 0)
            g.drawLine(left - 1, box.bottom, box.right, box.bottom);
    }
}
