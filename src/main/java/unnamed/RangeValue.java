/*
 * Turns a reading into a bar length in box pixels, between bottomPercent and topPercent of the box
 * width (modes 1 and 2) or height (modes 3 and 4), and keeps the previous length. readState also
 * loads a color and two shade bytes. The scaled getters pass the lengths with mode to scaleValue.
 */
package unnamed;

import java.awt.Color;

public class RangeValue extends AlarmSet {
	public float fromValue;
	public float toValue;
	public byte bottomPercent;
	public byte topPercent;
	public byte mode;
	public short lastValue;
	public short value;
	public Color color;
	public byte shadeLow;
	public byte shadeHigh;

	public RangeValue() {
		fromValue = 0.0f;
		toValue = 0.0f;
		bottomPercent = 0;
		topPercent = 0;
		mode = 0;
		lastValue = 0;
		value = 0;

		color = Color.black;
		shadeLow = 0;
		shadeHigh = 0;
	}

	public int scaledValue() {
		return scaleValue(value, mode);
	}

	public int scaledLastValue() {
		return scaleValue(lastValue, mode);
	}

	public void readState(DataReader input) throws Exception {
		super.readState(input);

		fromValue = input.readFloat();
		toValue = input.readFloat();

		bottomPercent = input.readByte();
		topPercent = input.readByte();

		mode = input.readByte();

		lastValue = input.readShort();
		value = input.readShort();

		color = input.readColor();
		// Rebuilt from red, green and blue only, so the stored color is opaque.
		color = new Color(color.getRed(),color.getGreen(),color.getBlue());

		shadeLow = input.readByte();
		shadeHigh = input.readByte();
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

		// This local shadows the field, hence this.value below.
		double value = reading.value;

		long hValue = 0;
		long vValue = 0;

		// Saved only after a successful read, so a failed read leaves both lengths untouched.
		lastValue = this.value;
		
		long p100 = topPercent;
		long p0 = bottomPercent;

		switch (mode) {
		case 1: /* horizontal */
		case 2:
			// The unbraced chains still pair correctly: the inner if/else-if/else is complete, so
			// the following else if belongs to this range-direction test. Equal range ends leave
			// the length 0.
			if ( toValue > fromValue )
				if ( value >= toValue )
					hValue = (Math.abs(bounds.right - bounds.left) * p100) / 100;
				else if ( value <= fromValue )
					hValue = (Math.abs(bounds.right - bounds.left) * p0) / 100;
				else {
					// Example: width 300, bottomPercent 0, topPercent 100, range 0 to 10, value 3:
					// 0 + (int)(3*300*100/(10*100)) = 90 pixels.
					hValue = (Math.abs(bounds.right - bounds.left) * p0) / 100 + 
							(int) ((( value - fromValue ) * Math.abs(bounds.right - bounds.left)
									* ( p100 - p0 )) / (( toValue - fromValue ) * 100));
				}
			else if ( toValue < fromValue )
				if ( value >= fromValue )
					hValue = (Math.abs(bounds.right - bounds.left) * p0) / 100;
				else if ( value <= toValue )
					hValue = (Math.abs(bounds.right - bounds.left) * p100) / 100;
				else {
					hValue = (Math.abs(bounds.right - bounds.left) * p0) / 100 + 
							(int) ((( value - fromValue ) * Math.abs(bounds.right - bounds.left)
									* ( p100 - p0 )) / (( toValue - fromValue ) * 100));
				}
			break;
		case 3: /* vertical */
		case 4:
			if ( toValue > fromValue )
				if ( value >= toValue )
					vValue = (Math.abs(bounds.bottom - bounds.top) * p100) / 100;
				else if ( value <= fromValue )
					vValue = (Math.abs(bounds.bottom - bounds.top) * p0) / 100;
				else {
					vValue = (Math.abs(bounds.bottom - bounds.top) * p0) / 100 + 
							(int) ((( value - fromValue ) * Math.abs(bounds.bottom - bounds.top)
									* ( p100 - p0 )) / (( toValue - fromValue ) * 100));
				}
			else if ( toValue < fromValue )
				if ( value >= fromValue )
					vValue = (Math.abs(bounds.bottom - bounds.top) * p0) / 100;
				else if ( value <= toValue )
					vValue = (Math.abs(bounds.bottom - bounds.top) * p100) / 100;
				else {
					vValue = (Math.abs(bounds.bottom - bounds.top) * p0) / 100 + 
							(int) ((( value - fromValue ) * Math.abs(bounds.bottom - bounds.top)
									* ( p100 - p0 )) / (( toValue - fromValue ) * 100));
				}
			break;
		}

		// Modes 2 and below take the horizontal length and all others the vertical one, which
		// stays 0 for modes above 4.
		this.value = (short) ((mode <= 2) ? hValue : vValue);
	}
}
