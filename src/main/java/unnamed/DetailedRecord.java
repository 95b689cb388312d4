package unnamed;

public class DetailedRecord extends Record
{
	public int value;
	public float floatValue;
	public int rawValue;
	public int minValue;
	public int maxValue;
	public int delay;
	public int waitTime;
	public short mode;
	public String note = "";
	public short trailer;
	public ExtraInfo extra;
	/**
	 * Replaces any existing extra with a blank one.
	 */
	public void initExtra() { extra = new ExtraInfo(this); }

	public void readDetailed(DataReader dr) throws Exception
	{
		// value and rawValue take the same int. floatValue can lose precision above 2^24, e.g.
		// 16777217 becomes 16777216.
		value = rawValue = dr.readInt();
        floatValue = (float)rawValue;
		minValue = dr.readInt();
		maxValue = dr.readInt();
        note = readString(dr);
        mode = dr.readShort();
		dr.readShort(); // unused
		dr.readShort(); // unused

		// The extra block exists only when extraCount is non-zero, and its fields must be read in
		// exactly this order. When it is zero, extra keeps whatever it held before.
		if (extraCount != 0) {
		    extra = new ExtraInfo(this);
		    extra.kind = dr.readShort();
			extra.strength = dr.readInt();
			extra.agility = dr.readInt();
		    extra.intellect = dr.readInt();
		    extra.spirit = dr.readInt();
            dr.readInt(); // unused
            extra.stamina = dr.readShort();
            dr.readShort(); // unused
			extra.armor = dr.readShort();
			extra.resist = dr.readShort();
		    extra.gold = dr.readInt();
			dr.readShort(); // unused
		    extra.line1 = readString(dr);
		    extra.line2 = readString(dr);
		}
		// These two shorts follow in both cases, with or without the extra block.
		dr.readShort(); // unused
		trailer = dr.readShort();
	}
	
	/**
	 * Same layout as readDetailed, except the extra block carries four more strings, line3 to
	 * line6.
	 */
	public void readDetailedAlt(DataReader dr) throws Exception
	{
		value = rawValue = dr.readInt();
        floatValue = (float)rawValue;
		minValue = dr.readInt();
		maxValue = dr.readInt();
        note = readString(dr);
        mode = dr.readShort();
		dr.readShort(); // unused
		dr.readShort(); // unused

		if (extraCount != 0) {
		    extra = new ExtraInfo(this);
		    extra.kind = dr.readShort();
			extra.strength = dr.readInt();
			extra.agility = dr.readInt();
		    extra.intellect = dr.readInt();
		    extra.spirit = dr.readInt();
            dr.readInt(); // unused
            extra.stamina = dr.readShort();
            dr.readShort(); // unused
			extra.armor = dr.readShort();
			extra.resist = dr.readShort();
		    extra.gold = dr.readInt();
			dr.readShort(); // unused
		    extra.line1 = readString(dr);
		    extra.line2 = readString(dr);
		    extra.line3 = readString(dr);
		    extra.line4 = readString(dr);
		    extra.line5 = readString(dr);
		    extra.line6 = readString(dr);
		}
		dr.readShort(); // unused
		trailer = dr.readShort();
	}
}
