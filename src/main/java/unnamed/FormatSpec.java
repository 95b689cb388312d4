package unnamed;

import java.awt.Color;
import java.util.Objects;

/**
 * An entry of the grid's format table: a cell style. A cell's style id is its key.
 */
public class FormatSpec {
    /**
     * Alignment word: bits 0-3 horizontal (0 general: numbers right, text left; 1 left, 2 right,
     * 3 center), bits 4-7 vertical (0 top, 1 bottom, 2 center). Other bits are kept as read.
     */
    public int format = 0;
    /** Key in the border table; 0 draws no border. */
    public short borderId = 0;
    /** Key in the number-format table; 0 is the general format. */
    public short numberId = 0;
    /** Null draws black text. */
    public Color textColor = null;
    /** Null leaves the grid's background. */
    public Color fillColor = null;

    /** Int format word, short border key, short number-format key, text colour, fill colour. */
    public void read(DataReader reader) throws Exception {
        format = reader.readInt();
        borderId = reader.readShort();
        numberId = reader.readShort();
        textColor = reader.readColor();
        fillColor = reader.readColor();
    }

    public FormatSpec copy() {
        FormatSpec spec = new FormatSpec();
        spec.format = format;
        spec.borderId = borderId;
        spec.numberId = numberId;
        spec.textColor = textColor;
        spec.fillColor = fillColor;
        return spec;
    }

    public boolean sameAs(FormatSpec spec) {
        return spec != null && format == spec.format && borderId == spec.borderId
                && numberId == spec.numberId && Objects.equals(textColor, spec.textColor)
                && Objects.equals(fillColor, spec.fillColor);
    }
}
