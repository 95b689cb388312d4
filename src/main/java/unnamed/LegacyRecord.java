/*
 * Reads one record whose value is a short. The layout is value, title2, priority, then an optional
 * ChannelInfo block that is present only when the inherited extraCount is nonzero, then a closing
 * tail. readBasic and readFull share this layout except for the info block's text strings, so the
 * caller must pick the reader that matches the stream.
 */
package unnamed;

public class LegacyRecord extends Record {

    public short valueCopy;

    public short priority;

    public short value;

    public String title2 = "";

    public short tail;

    public ChannelInfo info;

    public void createInfo() {
        info = new ChannelInfo(this);
    }

    /**
     * Consumes, in order: value, title2, priority, two discarded shorts, the info block if any,
     * one discarded short and tail. The discarded shorts still have to be read to keep later
     * fields aligned.
     */
    public void readBasic(DataReader dataReader) throws Exception {
        value = dataReader.readShort();
        // valueCopy keeps the value exactly as read.
        valueCopy = value;
        title2 = readString(dataReader);
        priority = dataReader.readShort();
        dataReader.readShort();
        dataReader.readShort();
        // With extraCount zero, no ChannelInfo is created here and info keeps what it held, which
        // is null unless createInfo ran first.
        if (extraCount != 0) {
            info = new ChannelInfo(this);
            info.code = dataReader.readShort();
            info.level = dataReader.readShort();
            info.extension1 = readString(dataReader);
            info.extension2 = readString(dataReader);
        }
        dataReader.readShort();
        tail = dataReader.readShort();

    }

    /**
     * Same layout as readBasic up to extension2. It then skips one short and reads onText to offToOnText,
     * so the two readers consume different lengths.
     */
    public void readFull(DataReader dataReader) throws Exception {
        value = dataReader.readShort();
        valueCopy = value;
        title2 = readString(dataReader);
        priority = dataReader.readShort();
        dataReader.readShort();
        dataReader.readShort();
        if (extraCount != 0) {
            info = new ChannelInfo(this);
            info.code = dataReader.readShort();
            info.level = dataReader.readShort();
            info.extension1 = readString(dataReader);
            info.extension2 = readString(dataReader);
            dataReader.readShort();
            info.onText = readString(dataReader);
            info.offText = readString(dataReader);
            info.onToOffText = readString(dataReader);
            info.offToOnText = readString(dataReader);
        }
        dataReader.readShort();
        tail = dataReader.readShort();
    }
}
