/*
 * Maps a reading linearly onto an integer offset from -negExtent to posExtent, clipping at the
 * range ends, and keeps the previous offset. scalePoint converts a point's x offset back into
 * reading units, and clamp bounds a number to the range in either direction.
 */
package unnamed;

import java.awt.Point;

public class LinearMapper extends AlarmSet {
	public float toValue;
	public float fromValue;
	public short negExtent;
	public short posExtent;
	public short lastValue;
	public short value;

	public LinearMapper() {
		toValue = 0.0f;
		fromValue = 0.0f;
		negExtent = 0;
		posExtent = 0;
		lastValue = 0;
		value = 0;
	}

	public int getLastValue() {
		return lastValue;
	}

	public int getValue() {
		return value;
	}

	@Override
	public void readState(DataReader input) throws Exception {
		super.readState(input);

		fromValue = input.readFloat();
		toValue = input.readFloat();
		negExtent = input.readShort();
		posExtent = input.readShort();
		lastValue = input.readShort();
		value = input.readShort();
	}

	public float scalePoint(Point point) {
		// With range 0 to 100 and extents 50 and 50, x = 10 gives 10 * 100 / 100 = 10.
		return (point.x * (toValue - fromValue)) / (negExtent + posExtent);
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

		// This local shadows the field, so the result is written through this.value.
		double value = reading.value;

		lastValue = this.value;
		
		// Reversed range, e.g. 100 to 0 with extents 50 and 50: value 25 gives (-75 / -100) * 100
		// - 50 = 25, and value 0 or below gives posExtent.
		if (fromValue > toValue) {
			if ( value <= toValue )
				this.value = posExtent;
			else if ( value >= fromValue )
				this.value = (short) -negExtent;
			else
				this.value = (short) ((( value - fromValue ) / ( toValue - fromValue )) * (negExtent + posExtent) - negExtent);
		} else {
			if ( value >= toValue )
				this.value = posExtent;
			else if ( value <= fromValue )
				this.value = (short) -negExtent;
			else
				this.value = (short) ((( value - fromValue ) / ( toValue - fromValue )) * (negExtent + posExtent) - negExtent);
		}

	}

	/**
	 * The order of fromValue and toValue does not matter: with 100 to 0, 120 becomes 100 and -5
	 * becomes 0.
	 */
	public float clamp(float value) {
		if ( toValue > fromValue ) {
			if ( value > toValue )
				value = toValue;
			if ( value < fromValue )
				value = fromValue;
		} else {
			if ( value > fromValue )
				value = fromValue;
			if ( value < toValue )
				value = toValue;
		}
		return value;
	}

}
