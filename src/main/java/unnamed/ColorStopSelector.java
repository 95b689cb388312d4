/*
 * Picks the active style stop for a reading from stops ordered by threshold, with 30000 meaning no
 * stop. readState builds the stops from the stream. update records the previous index, clears the
 * selection and then searches, and currentStop turns the index into a stop or null.
 */
package unnamed;

import java.awt.Color;

public class ColorStopSelector extends AlarmSet {
	public short count;
	public short lastIndex;	
	public short index;

	public DefaultStyle[] stops; 

	public ColorStopSelector() {
		super();
		
		count = 0;
		index = 0;
		lastIndex = 0;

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
			Color color = input.readColor();
			// Rebuilt from red, green and blue only, so the stored color is opaque.
			stops[i].color = new Color(color.getRed(),color.getGreen(),color.getBlue());
			stops[i].size = input.readShort();
			stops[i].flags = input.readShort();
			stops[i].threshold = input.readFloat();
		}
	}

	public void update(Box bounds) {
		lastIndex = index;
		// Set before the read, so a failed or null read leaves no stop selected.
		index = 30000;
		
		reset();
		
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
		
		// The top stop is open-ended: with thresholds 0, 10, 20, value 35 selects index 2, and
		// value 15 falls to the loop and selects 1.
		if (value >= stops[count - 1].threshold) {
			index = (short) (count - 1);
		} else if (value < stops[0].threshold) {
			index = 30000; // Nonesuch
		} else {
			// With no early exit, the last matching interval wins; with ascending thresholds at most
			// one matches.
			for(int i = 0; i < count - 1; i++) {
				if ((value >= stops[i].threshold) && (value < stops[i+1].threshold)) {
					index = (short) i;
					}
			}
		}
	
	}
}
