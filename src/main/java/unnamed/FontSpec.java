/*
 * Font description read from a binary record and turned into an AWT Font. readFrom fills size,
 * weight, style bytes and a 32-byte name; createFont maps italic and weight onto Font style bits.
 */
package unnamed;

import java.awt.Font;

public class FontSpec {
    public String name;
    public boolean usesSystemFont;
    public int size;
    public int weight;
    public byte italic;
    public byte underline;
    public byte strikeout;

    public FontSpec() {
        size = 16;
        weight = 0;
        italic = 0;
        underline = 0;
        strikeout = 0;
        name = "\u5B8B\u4F53";
    }

    public Font createFont() {
        int i = 0;
        // Italic is any nonzero byte; bold needs weight above 600, so 700 gives bold and 600 does
        // not.
        if (italic != 0)
            i |= Font.ITALIC;
        if (weight > 600)
            i |= Font.BOLD;
        return new Font(name, i, size);
    }

    public void readFrom(DataReader datareader)
            throws Exception {
        size = datareader.readShort();
        // These three shorts are read only to move past them before weight; the five bytes after
        // strikeout are skipped the same way.
        datareader.readShort();
        datareader.readShort();
        datareader.readShort();
        weight = datareader.readShort();
        italic = datareader.readByte();
        underline = datareader.readByte();
        strikeout = datareader.readByte();
        datareader.readByte();
        datareader.readByte();
        datareader.readByte();
        datareader.readByte();
        datareader.readByte();
        byte nameBytes[] = new byte[32];
        datareader.readFully(nameBytes);
        name = Codec.decodeFixed(nameBytes);
        usesSystemFont = false;
        // A stored name of "System" is replaced by the default name, with usesSystemFont recording
        // the swap.
        if (name.equals("System")) {
            name = "\u5B8B\u4F53";
            usesSystemFont = true;
        }
    }
}
