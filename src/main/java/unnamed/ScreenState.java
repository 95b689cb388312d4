package unnamed;

/**
 * The state of an open screen that its parts share: the screen file's version (SizedStyle reads
 * by it), the site's tag table that links take their values from, and whether the screen's
 * settings were changed.
 */
public class ScreenState
{
	public String fileVersion = "6.00";
	public TagTable tags;
	public boolean modified;

	public void setModified(boolean value)
	{
		modified = value;
	}
}
