package unnamed;

/**
 * One entry of a history file: the offset of its size field, and the size.
 */
public class ArchiveEntry
{
	public int position;
	public int size;
}
