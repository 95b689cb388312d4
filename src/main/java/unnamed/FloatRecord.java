package unnamed;

public class FloatRecord extends Record { // extends record object

    public float valueCopy;

    public float value;

    public float minValue;

    public float maxValue;

    public float avgValue;

    public float stdValue;

    public short sequence;

    public String title3 = "";

    public short tail;

    public FloatInfo info;

    public void createInfo() {
        info = new FloatInfo(this);
    }

    /**
     * Field order has to match the stream. This reads five floats, the title, the sequence, and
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
        sequence = dataReader.readShort();
        dataReader.readShort();
        dataReader.readShort();
        if (extraCount != 0) {
            info = new FloatInfo(this);
            info.code = dataReader.readShort();
            info.thresholdA = dataReader.readFloat();
            info.thresholdB = dataReader.readFloat();
            info.thresholdC = dataReader.readFloat();
            info.thresholdD = dataReader.readFloat();
            dataReader.readFloat();
            info.mode = dataReader.readShort();
            dataReader.readShort();
            info.gradeA = dataReader.readShort();
            info.gradeB = dataReader.readShort();
            info.ratio = dataReader.readFloat();
            dataReader.readShort();
            info.labelE = readString(dataReader);
            info.labelF = readString(dataReader);
        }
        dataReader.readShort();
        tail = dataReader.readShort();
    }

    /**
     * Identical to readBasic up to labelF, then reads labelA to labelD. labelE and labelF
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
        sequence = dataReader.readShort();
        dataReader.readShort();
        dataReader.readShort();
        if (extraCount != 0) {
            info = new FloatInfo(this);
            info.code = dataReader.readShort();
            info.thresholdA = dataReader.readFloat();
            info.thresholdB = dataReader.readFloat();
            info.thresholdC = dataReader.readFloat();
            info.thresholdD = dataReader.readFloat();
            dataReader.readFloat();
            info.mode = dataReader.readShort();
            dataReader.readShort();
            info.gradeA = dataReader.readShort();
            info.gradeB = dataReader.readShort();
            info.ratio = dataReader.readFloat();
            dataReader.readShort();
            info.labelE = readString(dataReader);
            info.labelF = readString(dataReader);
            info.labelA = readString(dataReader);
            info.labelB = readString(dataReader);
            info.labelC = readString(dataReader);
            info.labelD = readString(dataReader);
        }
        dataReader.readShort();
        tail = dataReader.readShort();
    }
}
