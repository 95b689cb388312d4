/*
 * Chooses the style stop whose threshold interval contains the reading, with 30000 marking none.
 * Each read color is stored as it is, and the search stops at the first matching interval.
 */
package unnamed;

public class StopSelector extends AlarmSet {
	public short count;
	public short lastIndex;	
	public short index;

	public DefaultStyle[] stops; 

	public StopSelector() {
		super();

		stops = null;
	}

	public boolean hasChanged() {
		return (index != lastIndex);
	}
	
	public DefaultStyle currentStop() {
		if (index == 30000)
			return null;
		else
			return stops[index];
	}

	@Override
	public void readState(DataReader input) throws Exception {
		super.readState(input);

		// leading value is read and ignored
		input.readShort();
		count = input.readShort();
		index = input.readShort();

		stops = new DefaultStyle[count];
		for(int i = 0; i < count; i++) {
			stops[i] = new DefaultStyle();
			// The color is kept exactly as returned by readColor.
			stops[i].color = input.readColor();
			stops[i].size = input.readShort();
			stops[i].flags = input.readShort();
			stops[i].threshold = input.readFloat();
		}
	}

	public void update(Box bounds) {
		lastIndex = index;
		// Set before the read, so a failed or null read, or an empty list, ends with no stop
		// selected.
		index = 30000;
		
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
		
		if (stops == null || count == 0) {
			return;
		}
		
		// The search relies on stops being in ascending threshold order; a value below the first
		// stop's threshold keeps the marker.
		if (value >= stops[count - 1].threshold) {
			index = (short) (count - 1);
		} else {
			// With thresholds 0, 10, 20, value 5 returns at i = 0; values of 20 or more were
			// already caught above.
			for(int i = 0; i < count - 1; i++) {
				if ((value >= stops[i].threshold) && (value < stops[i+1].threshold)) {
					index = (short) i;
					return;
				}
			}
		}

	}
}
