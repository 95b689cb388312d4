/*
 * Decodes one fixed-layout status record in readBasic: two timing ints, floats, eight slot
 * heights, eight codes and three flag bytes, skipping padding in between. The constructor
 * preallocates the eight-entry arrays that readBasic writes into. enabled is a separate flag that
 * reading never touches.
 */
package unnamed;

import java.util.Date;

public class StatusRecord extends Record {

    public int elapsedTime; // elapsed seconds relative to base time

    public int baseTime; // base time value

    public float valueA;

    public float valueB;

    public ShortSize slots[];

    public float valueC;

    public float valueD;

    public float valueE;

    public float valueF;

    public byte flagA;

    public byte flagB;

    public byte flagC;

    public short codes[]; // array of 8 entries

    public boolean enabled = false;

    /**
     * slots must be filled here, because readBasic writes slots[i].height directly and would
     * otherwise hit null entries.
     */
    public StatusRecord() {
        codes = new short[8];
        slots = new ShortSize[8];
        for (int i = 0; i < 8; i++) {
            slots[i] = new ShortSize();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Consumes 20 shorts, 2 ints, 5 floats and 6 bytes in a fixed order. The four discarded shorts
     * and three discarded bytes must still be read to keep later fields aligned.
     */
    public void readBasic(DataReader dataReader) throws Exception {
        dataReader.readShort();
        elapsedTime = dataReader.readInt();
        baseTime = dataReader.readInt();
        valueA = dataReader.readFloat();
        valueB = dataReader.readFloat();
        slots[0].height = dataReader.readShort();
        slots[1].height = dataReader.readShort();
        slots[2].height = dataReader.readShort();
        slots[3].height = dataReader.readShort();
        valueC = dataReader.readFloat();
        valueD = dataReader.readFloat();
        dataReader.readShort();
        dataReader.readShort();
        valueF = dataReader.readFloat();
        slots[4].height = dataReader.readShort();
        slots[5].height = dataReader.readShort();
        slots[6].height = dataReader.readShort();
        slots[7].height = dataReader.readShort();
        for (int i = 0; i < 8; i++) {
            codes[i] = dataReader.readShort();
        }
        dataReader.readShort();
        flagA = dataReader.readByte();
        flagB = dataReader.readByte();
        flagC = dataReader.readByte();
        dataReader.readByte();
        dataReader.readByte();
        dataReader.readByte();
        // Replaces the elapsed time read from the stream. baseTime is taken as epoch seconds and
        // subtracted from the current time, so a baseTime 60 s before now gives 60.
        elapsedTime = (int) (new Date().getTime() / 1000 - baseTime);
    }
}
