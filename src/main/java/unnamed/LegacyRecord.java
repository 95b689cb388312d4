package unnamed;

public class LegacyRecord extends Record {

    public short kindCopy;

    public short sequence;

    public short kind2;

    public String title2 = "";

    public short tail;

    public ChannelInfo info;

    public void createInfo() {
        info = new ChannelInfo(this);
    }

    /**
     * Reads must follow stream order exactly. The discarded shorts keep later fields aligned. When
     * extraCount is 0, info is left as it was, not cleared.
     */
    public void readBasic(DataReader dataReader) throws Exception {
        kind2 = dataReader.readShort();
        kindCopy = kind2;
        title2 = readString(dataReader);
        sequence = dataReader.readShort();
        dataReader.readShort();
        dataReader.readShort();
        if (extraCount != 0) {
            info = new ChannelInfo(this);
            info.code = dataReader.readShort();
            info.level = dataReader.readShort();
            info.nameFirst = readString(dataReader);
            info.nameSecond = readString(dataReader);
        }
        dataReader.readShort();
        tail = dataReader.readShort();

    }

    /**
     * Same layout as readBasic up to nameSecond. It then skips one short and reads textA to textD,
     * so the two readers consume different lengths.
     */
    public void readFull(DataReader dataReader) throws Exception {
        kind2 = dataReader.readShort();
        kindCopy = kind2;
        title2 = readString(dataReader);
        sequence = dataReader.readShort();
        dataReader.readShort();
        dataReader.readShort();
        if (extraCount != 0) {
            info = new ChannelInfo(this);
            info.code = dataReader.readShort();
            info.level = dataReader.readShort();
            info.nameFirst = readString(dataReader);
            info.nameSecond = readString(dataReader);
            dataReader.readShort();
            info.textA = readString(dataReader);
            info.textB = readString(dataReader);
            info.textC = readString(dataReader);
            info.textD = readString(dataReader);
        }
        dataReader.readShort();
        tail = dataReader.readShort();
    }
}
