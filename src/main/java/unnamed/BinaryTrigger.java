/*
 * Turns each reading into a match flag: state becomes 1 when the reading's sign (above zero or
 * not) equals expected, else 0, and lastState keeps the prior frame for hasChanged.
 */
package unnamed;

public class BinaryTrigger extends AlarmSet {
	public byte expected;
	public byte state;
	public byte lastState;

	public BinaryTrigger() {
		expected = 0;
		state = 0;
		lastState = 0;
	}

	public byte getState() {
		return state;
	}

	public boolean hasChanged() {
		return (state != lastState);
	}

	@Override
	public void readState(DataReader input) throws Exception {
		super.readState(input);

		expected = input.readByte();
		state = input.readByte();
		lastState = input.readByte();
	}

	public void update(Box bounds) {
		// Copied before the read, so a failed or null read leaves state equal to lastState and
		// hasChanged false.
		lastState = state;
		
		Reading reading = null;

		try {
			reading = readInput(getInput());
		} catch (Exception e) {
			return;
		}
		if (reading == null) {
			return;
		}

		int value = (reading.value > 0 ? 1 : 0); 
		
		if (expected == (byte) value) {
			state = 1;

			/* with flag bit 0x20 set, the trigger drives the global enabled state */
			if ((LinkSwitches.flags & 0x20) != 0) {
				LinkSwitches.enabled = true;
			}
		} else {
			// Under the same flag bit, a mismatch clears the global enabled state.
			state = 0;

			if ((LinkSwitches.flags & 0x20) != 0) {
				LinkSwitches.enabled = false;
			}
		}

	}
}
