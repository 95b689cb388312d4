/*
 * Holds an array of NamedValue entries alongside a separate int count.
 */
package unnamed;

public class EntryList
{
	public NamedValue entries[];
	public int count;
}
