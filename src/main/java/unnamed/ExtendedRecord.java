/*
 * Reads two length-prefixed strings into alias and signature, copies alias into nickname, then
 * skips two shorts.
 */
package unnamed;

public class ExtendedRecord extends Record
{
	public String nickname = "";
	public String alias = "";
	public String signature = "";

	public void readExtended(DataReader dr) throws Exception
	{
		alias = readString(dr);
		nickname = alias;
		signature = readString(dr);
		// two unused values
		dr.readShort();
		dr.readShort();
	}
}
