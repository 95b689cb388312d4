/*
 * Decodes one record's own fields from a DataReader as a fixed run of ints, shorts and
 * length-prefixed strings, on top of the inherited Record fields. Both read methods consume the
 * same layout up to the optional extra block, which is read only when the inherited extraCount is
 * nonzero, and readFull expects four more strings inside that block. The caller must pick the
 * method that matches the stream, since a mismatch shifts every later read.
 */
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
	public short priority;
	public String note = "";
	public short trailer;
	public ExtraInfo extra;
	public void initExtra() { extra = new ExtraInfo(this); }

	public void readBasic(DataReader dr) throws Exception
	{
		// value and rawValue start equal; floatValue can round large values, e.g. 16777217 becomes
		// 16777216.0f.
		value = rawValue = dr.readInt();
        floatValue = (float)rawValue;
		minValue = dr.readInt();
		maxValue = dr.readInt();
        note = readString(dr);
        priority = dr.readShort();
		// Skipped reads still advance the stream; dropping one would misalign every later field.
		dr.readShort(); // unused
		dr.readShort(); // unused

		// extraCount is never read here, so it must be set beforehand; when zero, extra keeps its
		// previous value, which may be null.
		if (extraCount != 0) {
		    extra = new ExtraInfo(this);
		    extra.kind = dr.readShort();
			extra.lowLowLimit = dr.readInt();
			extra.lowLimit = dr.readInt();
		    extra.highLimit = dr.readInt();
		    extra.highHighLimit = dr.readInt();
            dr.readInt(); // unused
            extra.mode = dr.readShort();
            dr.readShort(); // unused
			extra.majorDeviation = dr.readShort();
			extra.minorDeviation = dr.readShort();
		    extra.changeRate = dr.readInt();
			dr.readShort(); // unused
		    extra.extension1 = readString(dr);
		    extra.extension2 = readString(dr);
		}
		dr.readShort(); // unused
		trailer = dr.readShort();
	}
	
	/**
	 * Same layout as readBasic, except the extra block carries four more strings, lowLowText to
	 * highHighText.
	 */
	public void readFull(DataReader dr) throws Exception
	{
		value = rawValue = dr.readInt();
        floatValue = (float)rawValue;
		minValue = dr.readInt();
		maxValue = dr.readInt();
        note = readString(dr);
        priority = dr.readShort();
		dr.readShort(); // unused
		dr.readShort(); // unused

		if (extraCount != 0) {
		    extra = new ExtraInfo(this);
		    extra.kind = dr.readShort();
			extra.lowLowLimit = dr.readInt();
			extra.lowLimit = dr.readInt();
		    extra.highLimit = dr.readInt();
		    extra.highHighLimit = dr.readInt();
            dr.readInt(); // unused
            extra.mode = dr.readShort();
            dr.readShort(); // unused
			extra.majorDeviation = dr.readShort();
			extra.minorDeviation = dr.readShort();
		    extra.changeRate = dr.readInt();
			dr.readShort(); // unused
		    extra.extension1 = readString(dr);
		    extra.extension2 = readString(dr);
		    extra.lowLowText = readString(dr);
		    extra.lowText = readString(dr);
		    extra.highText = readString(dr);
		    extra.highHighText = readString(dr);
		}
		dr.readShort(); // unused
		trailer = dr.readShort();
	}
}
