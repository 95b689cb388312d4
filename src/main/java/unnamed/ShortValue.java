/*
 * Stores each reading narrowed to a short and prints it to standard output.
 */
package unnamed;

public class ShortValue extends AlarmSet {
	public short value;
	
	public ShortValue() {
		value = 0;
	}
	
	public short getValue() {
		return value;
	}
	
	public void update(Box bounds) {
		Reading reading = null;
		
		try {
			reading = readInput(getInput());
		} catch (Exception e) {
			return;
		}
		if (reading == null) {
			return;
		}
		
		// A double is narrowed through int, so 70000.0 wraps to 4464 and 2.9 truncates to 2.
		value = (short) reading.value;
		System.out.print(value);	
		}

	public void readState(DataReader input) throws Exception {
		super.readState(input);

		value = input.readShort();
	}
}
