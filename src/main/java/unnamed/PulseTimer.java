/*
 * Holds an on/off value taken from the reading's sign, together with a blinking phase that advance
 * toggles once counter reaches period; both are handed to scaleValue.
 */
package unnamed;

public class PulseTimer extends AlarmSet {
	public byte value;
	public byte lastValue;
	public short counter;
	public byte phase;
	public short period;

	public PulseTimer() {
		value = 0;
		lastValue = 0;
		phase = 0;
		counter = 0;
		period = 0;
	}

	public int getLastValue() {
		return lastValue;
	}

	public int scaledValue() {
		return scaleValue(phase, value);
	}

	public boolean advance(int tics) {
		// Period 10, counter 8, advance(3): 11 reaches 10, so phase flips, counter returns to 0
		// and any excess is dropped; with period 0 or less, each call flips.
		int newCount = counter + tics;
		if ( newCount >= period ) {
			phase = (byte) ((phase == 0) ? 1 : 0);
			counter = 0;
			return true;
		} else {
			counter = (short) newCount;
			return false;
		}
	}

	@Override
	public void readState(DataReader input) throws Exception {
		super.readState(input);

		// leading value is read and ignored
		input.readShort();
		value = input.readByte();
		lastValue = input.readByte();
		phase = input.readByte();
		counter = input.readShort();
		period = input.readShort();
	}

	public void update(Box bounds) {
		// Copied before the read, so a failed or null read leaves value equal to lastValue.
		lastValue = value;
		
		Reading reading = null;

		try {
			reading = readInput(getInput());
		} catch (Exception e) {
			return;
		}
		if (reading == null) {
			return;
		}

		value = (byte) ((reading.value > 0) ? 1 : 0); 
	}
}
