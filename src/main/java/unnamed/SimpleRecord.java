package unnamed;

public class SimpleRecord extends Record { // extends record object

    public short code;

    public short sequence;

    /**
     * Reads code and sequence, then skips one short to keep the stream aligned.
     */
    public void readBasic(DataReader dataReader) throws Exception {
        code = dataReader.readShort();
        sequence = dataReader.readShort();
        dataReader.readShort();
    }
}
