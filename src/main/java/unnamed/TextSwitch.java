/*
 * Chooses between two texts by the reading's sign. readState loads the initial choice as a nonzero
 * short, then both texts from length-prefixed byte runs.
 */
package unnamed;

public class TextSwitch extends AlarmSet {
	public String trueText;
	public String falseText;
	public boolean selected;

	public TextSwitch() {
		super();

		trueText = "";
		falseText = "";
		
		selected = false;
	}

	public String currentText() {
		if (selected)
			return trueText;
		else
			return falseText;
	}

	@Override
	public void readState(DataReader input) throws Exception {
		super.readState(input);

		if (input.readShort() == 0)
			selected = false;
		else
			selected = true;
		
		// each text is preceded by its byte length, stored as an unsigned short
		short sz = input.readShort();
		// A raw -1 becomes 65535, so lengths up to 65535 are possible.
		int size = sz; if (sz < 0) {size+=65536;}
		byte[] trueTextBytes = new byte[size];		
		input.readFully(trueTextBytes);
		// The bytes are decoded with the platform default charset.
		trueText = new String(trueTextBytes);
				
		sz = input.readShort();
		size = sz; if (sz < 0) {size+=65536;}
		byte[] falseTextBytes = new byte[size];
		input.readFully(falseTextBytes);
		falseText = new String(falseTextBytes);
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

		double value = reading.value;
		
		 // Zero or negative readings select falseText.
		 selected = (value > 0);
	}
}
