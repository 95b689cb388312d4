/*
 * Holds the optional limit, deviation, rate and text settings of a DetailedRecord. The enabled,
 * tier, active and visible fields are never set by those reads, so after a read they keep their
 * defaults of false or zero.
 */
package unnamed;

/**
 * Filled by DetailedRecord reads; lowLowText to highHighText are set only by readFull.
 */
public class ExtraInfo
{
	public short kind;
	public int lowLowLimit;
	public int lowLimit;
	public int highLimit;
	public int highHighLimit;
	public short mode;
	public short majorDeviation;
	public short minorDeviation;
	public int changeRate;
	public boolean enabled;
	public short tier;
	public String extension1 = "";
	public String extension2 = "";
	public String lowLowText = "";
	public String lowText = "";
	public String highText = "";
	public String highHighText = "";
	public boolean active;
	public boolean visible;

	public ExtraInfo(DetailedRecord owner)
	{
	}
}
