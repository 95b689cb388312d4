/*
 * Holds eight bytes read from a DataReader after it skips one int and two shorts.
 */
package unnamed;

public class ByteBuffer8 {
    public byte buffer[];

    public ByteBuffer8() {
        buffer = new byte[8];
    }

    public void readFrom(DataReader datareader)
            throws Exception {
        datareader.readInt();
        datareader.readShort();
        datareader.readShort();
        datareader.readFully(buffer);
    }
}
