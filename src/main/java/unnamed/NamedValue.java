/*
 * Pairs a label, initially empty, with an int amount.
 */
package unnamed;

public class NamedValue
{
	public String label = "";
	public int amount;
}
