package unnamed;

/**
 * Base of the animation links: the link's input is the name of a tag of the screen's tag table.
 */
public class AlarmSet {
	/** The input tag's name. */
	public String input;
	/** The screen's state, whose tag table feeds the link; set by the shape that owns the link. */
	public ScreenState owner;
	/** The reading of the last readInput, or null when there was none; a link shows on its shape only with one. */
	public Reading lastReading;

	public AlarmSet() {
		input = "";
		owner = null;
		lastReading = null;
	}

	public String getInput() {
		return input;
	}

	/**
	 * Returns the input tag's current value, or null when the tag is unknown or has no value.
	 */
	public Reading readInput(String name) throws Exception {
		lastReading = null;
		if (owner == null || owner.tags == null)
			return null;
		ProfileHeader header = owner.tags.findTag(name);
		if (header == null)
			return null;
		Float value = owner.tags.getValue(header);
		if (value == null)
			return null;
		lastReading = new Reading(value);
		return lastReading;
	}

	/**
	 * Gates a value: gives the value when the second argument is nonzero, else 0. So a blink
	 * phase shows only while its input is on, and a fill or size with mode 0 (or, in mode 5, a
	 * zero width) is empty.
	 */
	public int scaleValue(int value, int gate) {
		return (gate != 0) ? value : 0;
	}

	/** Recomputes the link's result from its input; each link kind has its own. */
	public void update(Box bounds) {
	}

	/** Forgets the last reading. */
	public void reset() {
		lastReading = null;
	}

	/** The input: a string, a short byte count then GBK text. */
	public void readState(DataReader dr) throws Exception {
		input = new Record().readString(dr);
	}
}
