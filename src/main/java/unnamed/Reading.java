package unnamed;

/**
 * A link's input as read from the tag table: the tag's current value.
 */
public class Reading {
	public double value;

	public Reading(double value) {
		this.value = value;
	}
}
