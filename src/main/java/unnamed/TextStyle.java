/*
 * Text drawing settings: a colour, alignment, offsets, scale, spacing, several int sizes, eight
 * flag bytes and a font name. They are filled either from a DataReader record by readFrom or field
 * by field from another TextStyle. The default constructor sets only a few fields and leaves
 * fontName null.
 */
package unnamed;

import java.awt.Color;

public class TextStyle {
    public Color color;
    public byte alignment;
    public int offsetX;
    public int scale;
    public int offsetY;
    public int spacing;
    public int padding;
    public int margin;
    public int lineWidth;
    public int lineHeight;
    /**
     * Eight single-byte flags, read one after another by readFrom and copied by the copy
     * constructor.
     */
    public byte boldFlag;
    public byte italicFlag;
    public byte underlineFlag;
    public byte strikeFlag;
    public byte shadowFlag;
    public byte outlineFlag;
    public byte reserved1;
    public byte reserved2;
    /**
     * Null until readFrom or the copy constructor sets it.
     */
    public String fontName;

    public TextStyle() {
        // Known font names; not used further
        String fontNames[] = {"\u4EFF\u5B8B\u4F53", "\u9ED1\u4F53", "\u6977\u4F53", "\u5B8B\u4F53", "\u5B8B\u4F53\u7E41\u4F53",
                "\u5B8B\u4F53", "\u5B8B\u4F53", "\u5B8B\u4F53", "\u5B8B\u4F53", "\u5B8B\u4F53", "\u5B8B\u4F53",
                "\u5B8B\u4F53", "\u5B8B\u4F53", "\u5B8B\u4F53", "\u5B8B\u4F53", "\u5B8B\u4F53", "\u5B8B\u4F53",
                "\u5B8B\u4F53", "\u5B8B\u4F53", "\u5B8B\u4F53", "@\u5B8B\u4F53", "@\u5B8B\u4F53", "@\u4EFF\u5B8B\u4F53",
                "@\u9ED1\u4F53", "@\u6977\u4F53", "@\u5B8B\u4F53", "@\u5B8B\u4F53\u7E41\u4F53", "\u4EFF\u5B8B_GB2312",
                "\u6977\u4F53_GB2312", "\u96B6\u4E66", "\u5E7C\u5706", "\u6606\u4ED1\u9ED1\u4F53",
                "\u957F\u57CE\u4EFF\u5B8B", "\u957F\u57CE\u7EC6\u5706", "\u957F\u57CE\u7C97\u96B6\u4E66",
                "\u957F\u57CE\u6977\u4F53", "@\u4EFF\u5B8B_GB2312", "@\u6977\u4F53_GB2312", "@\u96B6\u4E66",
                "@\u5E7C\u5706", "@\u6606\u4ED1\u9ED1\u4F53", "@\u957F\u57CE\u4EFF\u5B8B", "@\u957F\u57CE\u7EC6\u5706",
                "@\u957F\u57CE\u7C97\u96B6\u4E66", "@\u957F\u57CE\u6977\u4F53", ""};
        // Only these fields are set; padding, margin, lineWidth, lineHeight and every flag keep
        // Java's zero default.
        color = Color.black;
        alignment = 0;
        offsetX = 0;
        // offsetY defaults to 1 while offsetX and scale start at 0.
        offsetY = 1;
        scale = 0;
        spacing = 0;
    }

    /**
     * Copies every field from textstyle, including reserved1, reserved2 and fontName.
     */
    public TextStyle(TextStyle textstyle) {
        // Known font names; not used further
        String fontNames[] = {"\u4EFF\u5B8B\u4F53", "\u9ED1\u4F53", "\u6977\u4F53", "\u5B8B\u4F53", "\u5B8B\u4F53\u7E41\u4F53",
                "\u5B8B\u4F53", "\u5B8B\u4F53", "\u5B8B\u4F53", "\u5B8B\u4F53", "\u5B8B\u4F53", "\u5B8B\u4F53",
                "\u5B8B\u4F53", "\u5B8B\u4F53", "\u5B8B\u4F53", "\u5B8B\u4F53", "\u5B8B\u4F53", "\u5B8B\u4F53",
                "\u5B8B\u4F53", "\u5B8B\u4F53", "\u5B8B\u4F53", "@\u5B8B\u4F53", "@\u5B8B\u4F53", "@\u4EFF\u5B8B\u4F53",
                "@\u9ED1\u4F53", "@\u6977\u4F53", "@\u5B8B\u4F53", "@\u5B8B\u4F53\u7E41\u4F53", "\u4EFF\u5B8B_GB2312",
                "\u6977\u4F53_GB2312", "\u96B6\u4E66", "\u5E7C\u5706", "\u6606\u4ED1\u9ED1\u4F53",
                "\u957F\u57CE\u4EFF\u5B8B", "\u957F\u57CE\u7EC6\u5706", "\u957F\u57CE\u7C97\u96B6\u4E66",
                "\u957F\u57CE\u6977\u4F53", "@\u4EFF\u5B8B_GB2312", "@\u6977\u4F53_GB2312", "@\u96B6\u4E66",
                "@\u5E7C\u5706", "@\u6606\u4ED1\u9ED1\u4F53", "@\u957F\u57CE\u4EFF\u5B8B", "@\u957F\u57CE\u7EC6\u5706",
                "@\u957F\u57CE\u7C97\u96B6\u4E66", "@\u957F\u57CE\u6977\u4F53", ""};
        // This black is overwritten by textstyle.color below, so the copy takes the source's
        // colour.
        color = Color.black;
        alignment = textstyle.alignment;
        offsetX = textstyle.offsetX;
        offsetY = textstyle.offsetY;
        scale = textstyle.scale;
        color = textstyle.color;
        spacing = textstyle.spacing;
        padding = textstyle.padding;
        margin = textstyle.margin;
        lineWidth = textstyle.lineWidth;
        lineHeight = textstyle.lineHeight;
        boldFlag = textstyle.boldFlag;
        italicFlag = textstyle.italicFlag;
        underlineFlag = textstyle.underlineFlag;
        strikeFlag = textstyle.strikeFlag;
        shadowFlag = textstyle.shadowFlag;
        outlineFlag = textstyle.outlineFlag;
        reserved1 = textstyle.reserved1;
        reserved2 = textstyle.reserved2;
        fontName = textstyle.fontName;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    /**
     * The record is read strictly in field order: colour, alignment byte, three shorts, five ints,
     * eight flag bytes and a 32-byte name, 67 bytes after the colour; reading out of order would
     * shift every later field.
     */
    public void readFrom(DataReader datareader)
            throws Exception {
        color = datareader.readColor();
        alignment = datareader.readByte();
        // offsetX is read here only to stay in step with the stream; it is replaced by -spacing
        // below.
        offsetX = datareader.readShort();
        offsetY = datareader.readShort();
        scale = datareader.readShort();
        spacing = datareader.readInt();
        // offsetX becomes the negated spacing, so a spacing of 5 gives an offsetX of -5.
        offsetX = -spacing;
        padding = datareader.readInt();
        margin = datareader.readInt();
        lineWidth = datareader.readInt();
        lineHeight = datareader.readInt();
        boldFlag = datareader.readByte();
        italicFlag = datareader.readByte();
        underlineFlag = datareader.readByte();
        strikeFlag = datareader.readByte();
        shadowFlag = datareader.readByte();
        outlineFlag = datareader.readByte();
        reserved1 = datareader.readByte();
        reserved2 = datareader.readByte();
        byte nameBytes[] = new byte[32];
        datareader.readFully(nameBytes);
        fontName = Codec.decodeFixed(nameBytes);
    }
}
