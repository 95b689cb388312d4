package unnamed;

/**
 * Filled by DetailedRecord reads; line3 to line6 are set only by readDetailedAlt.
 */
public class ExtraInfo
{
	public short kind;
	public int strength;
	public int agility;
	public int intellect;
	public int spirit;
	public short stamina;
	public short armor;
	public short resist;
	public int gold;
	public boolean enabled;
	public short tier;
	public String line1 = "";
	public String line2 = "";
	public String line3 = "";
	public String line4 = "";
	public String line5 = "";
	public String line6 = "";
	public boolean active;
	public boolean visible;

	public ExtraInfo(DetailedRecord owner)
	{
	}
}
