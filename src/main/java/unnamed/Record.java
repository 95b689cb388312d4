/*
 * Shared record fields, an owner getter and setter, and the length-prefixed string reader that
 * subclasses use.
 */
package unnamed;

public class Record
{
    public short kind;
    public short subtype;
    public String title = "";
    public short extraCount;
    public short flag;
    public String description = "";
    public short rank;
    public short level;
    public short score;
    public short bonus;
    public short limit;
    public short cap;
    public short tag;
    public int timestamp;
    public String author = "";
    public String comment = "";
    public Account owner;

	public Account getOwner()
	{
		return owner;
	}

	// reads a length-prefixed string
	public String readString(DataReader dr) throws Exception
	{
		// The length is a signed short, so a string is at most 32767 bytes, and a negative length
		// throws NegativeArraySizeException.
		byte[] b = new byte[dr.readShort()];
		dr.readFully(b);
		return Codec.decode(b);
	}

	public void setOwner(Account value)
	{
		owner = value;
	}
}
