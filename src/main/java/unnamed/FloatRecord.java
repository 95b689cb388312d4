package unnamed;

public class FloatRecord extends Record { // extends record object

    public float valueCopy;

    public float value;

    public float minValue;

    public float maxValue;

    public float avgValue;

    public float stdValue;

    public short priority;

    public String title3 = "";

    public short tail;

    public FloatInfo info;

    public void createInfo() {
        info = new FloatInfo(this);
    }

    /**
     * Field order has to match the stream. This reads five floats, the title, the priority, and
     * two skipped shorts; then, only when extraCount is nonzero, a threshold block in which one
     * float and two shorts are discarded to stay aligned. valueCopy keeps the value as read.
     */
    public void readBasic(DataReader dataReader) throws Exception {
        value = dataReader.readFloat();
        valueCopy = value;
        minValue = dataReader.readFloat();
        maxValue = dataReader.readFloat();
        avgValue = dataReader.readFloat();
        stdValue = dataReader.readFloat();
        title3 = readString(dataReader);
        priority = dataReader.readShort();
        dataReader.readShort();
        dataReader.readShort();
        if (extraCount != 0) {
            info = new FloatInfo(this);
            info.code = dataReader.readShort();
            info.lowLowLimit = dataReader.readFloat();
            info.lowLimit = dataReader.readFloat();
            info.highLimit = dataReader.readFloat();
            info.highHighLimit = dataReader.readFloat();
            dataReader.readFloat();
            info.mode = dataReader.readShort();
            dataReader.readShort();
            info.majorDeviation = dataReader.readShort();
            info.minorDeviation = dataReader.readShort();
            info.changeRate = dataReader.readFloat();
            dataReader.readShort();
            info.extension1 = readString(dataReader);
            info.extension2 = readString(dataReader);
        }
        dataReader.readShort();
        tail = dataReader.readShort();
    }

    /**
     * Identical to readBasic up to extension2, then reads lowLowText to highHighText. extension1 and extension2
     * therefore come before A to D in the stream, and this reader consumes four strings more than
     * readBasic.
     */
    public void readFull(DataReader dataReader) throws Exception {
        value = dataReader.readFloat();
        valueCopy = value;
        minValue = dataReader.readFloat();
        maxValue = dataReader.readFloat();
        avgValue = dataReader.readFloat();
        stdValue = dataReader.readFloat();
        title3 = readString(dataReader);
        priority = dataReader.readShort();
        dataReader.readShort();
        dataReader.readShort();
        if (extraCount != 0) {
            info = new FloatInfo(this);
            info.code = dataReader.readShort();
            info.lowLowLimit = dataReader.readFloat();
            info.lowLimit = dataReader.readFloat();
            info.highLimit = dataReader.readFloat();
            info.highHighLimit = dataReader.readFloat();
            dataReader.readFloat();
            info.mode = dataReader.readShort();
            dataReader.readShort();
            info.majorDeviation = dataReader.readShort();
            info.minorDeviation = dataReader.readShort();
            info.changeRate = dataReader.readFloat();
            dataReader.readShort();
            info.extension1 = readString(dataReader);
            info.extension2 = readString(dataReader);
            info.lowLowText = readString(dataReader);
            info.lowText = readString(dataReader);
            info.highText = readString(dataReader);
            info.highHighText = readString(dataReader);
        }
        dataReader.readShort();
        tail = dataReader.readShort();
    }
}
