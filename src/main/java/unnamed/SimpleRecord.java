package unnamed;

public class SimpleRecord extends Record { // extends record object

    public short value;

    public short priority;

    /**
     * Reads value and priority, then skips one short to keep the stream aligned.
     */
    public void readBasic(DataReader dataReader) throws Exception {
        value = dataReader.readShort();
        priority = dataReader.readShort();
        dataReader.readShort();
    }
}
