/*
 * Sizes a shape inside the given box from a reading. The reading is placed in the
 * fromValue..toValue range and mapped to between bottomPercent and topPercent of a box extent.
 * mode picks the extent: 1 and 2 use the box width, 3 and 4 its height, and 5 half of each,
 * filling width as well as height. Previous sizes are kept in lastWidth and lastHeight, and the
 * scaled getters hand them to scaleValue.
 */
package unnamed;

public class BoundsSizer extends AlarmSet {
	public short mode;
	public float fromValue;
	public float toValue;
	public byte bottomPercent;
	public byte topPercent;
	public short width;
	public short lastWidth;
	public short lastHeight;
	public short height;

	public int getMode() {
		return mode;
	}

	public int scaledLastHeight() {
		// Mode 5 passes the width as the second scaleValue argument; other modes pass the mode
		// itself.
		if (mode != 5) {
			return scaleValue(lastHeight, mode);
		} else {
			return scaleValue(lastHeight, lastWidth);
		}
	}

	public int scaledHeight() {
		if (mode != 5) {
			return scaleValue(height, mode);
		} else {
			return scaleValue(height, width);
		}
	}

	@Override
	public void readState(DataReader input) throws Exception {
		super.readState(input);

		mode = input.readShort();
		fromValue = input.readFloat();
		toValue = input.readFloat();

		bottomPercent = input.readByte();
		topPercent = input.readByte();

		width = input.readShort();
		lastWidth = input.readShort();

		height = input.readShort();
		lastHeight = input.readShort();
	}

	public void update(Box bounds) {
		long hValue = 0;
		long vValue = 0;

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

		// Saved only after a successful read, so a failed or null read changes nothing.
		lastWidth = width;
		lastHeight = height;

		// Any other mode leaves both extents at 0, so the computed sizes come out 0.
		switch (mode) {
		case 1:
		case 2:
			vValue = Math.abs(bounds.left - bounds.right);
			break;
		case 3:
		case 4:
			vValue = Math.abs(bounds.top - bounds.bottom);
			break;
		case 5:
			hValue = Math.abs(bounds.left - bounds.right) / 2;
			vValue = Math.abs(bounds.top - bounds.bottom) / 2;
			break;
		}

		// When toValue equals fromValue neither branch runs, and width and height keep their
		// earlier values.
		if (toValue > fromValue) {
			if (value <= fromValue) {
				if (mode == 5) {
					width = (short) ((hValue * bottomPercent) / 100);
					height = (short) ((vValue * bottomPercent) / 100);
				} else
					height = (short) ((vValue * bottomPercent) / 100);
			} else if (value >= toValue) {
				if (mode == 5) {
					width = (short) ((hValue * topPercent) / 100);
					height = (short) ((vValue * topPercent) / 100);
				} else {
					width = 0;
					height = (short) ((vValue * topPercent) / 100);
				}
			} else {
				if (mode == 5) {
					width = (short) ((hValue * bottomPercent) / 100 + (int) ((((value - fromValue) * hValue * (topPercent - bottomPercent)) / ((toValue - fromValue) * 100))));
					height = (short) ((vValue * bottomPercent) / 100 + (int) ((((value - fromValue) * vValue * (topPercent - bottomPercent)) / ((toValue - fromValue) * 100))));
				} else {
					width = 0;
					// Example: box height 200, bottomPercent 10, topPercent 90, range 0 to 100,
					// value 50: 200*10/100 = 20, plus (int)(50*200*80/10000) = 80, giving 100.
					height = (short) ((vValue * bottomPercent) / 100 + (int) ((((value - fromValue) * vValue * (topPercent - bottomPercent)) / ((toValue - fromValue) * 100))));
				}
			}
		} else if (toValue < fromValue) {
			if (value >= fromValue) {
				if (mode == 5) {
					width = (short) ((hValue * bottomPercent) / 100);
					height = (short) ((vValue * bottomPercent) / 100);
				} else
					height = (short) ((vValue * bottomPercent) / 100);
			} else if (value <= toValue) {
				if (mode == 5) {
					width = (short) ((hValue * topPercent) / 100);
					height = (short) ((vValue * topPercent) / 100);
				} else {
					width = 0;
					height = (short) ((vValue * topPercent) / 100);
				}
			} else {
				if (mode == 5) {
					width = (short) ((hValue * bottomPercent) / 100 + (int) ((((value - fromValue) * hValue * (topPercent - bottomPercent)) / ((toValue - fromValue) * 100))));
					height = (short) ((vValue * bottomPercent) / 100 + (int) ((((value - fromValue) * vValue * (topPercent - bottomPercent)) / ((toValue - fromValue) * 100))));
				} else {
					width = 0;
					// The difference and the range are both negative here, so the fraction stays
					// positive: height 200, percents 10 and 90, range 100 to 0, value 25 gives 20
					// + (int)(-75*200*80/(-100*100)) = 20 + 120 = 140.
					height = (short) (((vValue * bottomPercent) / 100) + (int) ((((value - fromValue) * vValue * (topPercent - bottomPercent)) / ((toValue - fromValue) * 100))));
				}
			}
		}

	}

}
