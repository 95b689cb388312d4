/*
 * Reads a fixed-size header: three shorts, a name stored in exactly 32 bytes and decoded by
 * Codec.decodeFixed, then a count short. readHeader and readHeaderAlt read the identical layout,
 * and neither touches offset, length, items, index, flags or tag.
 */
package unnamed;

import java.util.ArrayList;

public class ProfileHeader
{
    public short version;
    public short revision;
    public short type;
    public String name = "";
    public short count;
    public short offset;
    public short length;
    public ArrayList items = new ArrayList<>();
    public int index = 0;
    public short flags = 0;
	public Record tag;
	
	public void readHeader(DataReader dr) throws Exception
	{
        version = dr.readShort();
        revision = dr.readShort();
        type = dr.readShort();
		byte[] t = new byte[32];
        dr.readFully(t);
		name = Codec.decodeFixed(t);
        count = dr.readShort();
    }

	public void readHeaderAlt(DataReader dr) throws Exception
	{
        version = dr.readShort();
        revision = dr.readShort();
        type = dr.readShort();
		byte[] t = new byte[32];
        dr.readFully(t);
		name = Codec.decodeFixed(t);
        count = dr.readShort();
    }
}
