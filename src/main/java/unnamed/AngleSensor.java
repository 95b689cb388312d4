/*
 * Turns each numeric reading into a dial angle in degrees and keeps the previous angle so callers
 * can compare frames. update clamps the reading into the fromValue..toValue range and maps it
 * linearly from startAngle across span.
 */
package unnamed;

import java.awt.Point;

public class AngleSensor extends AlarmSet {
	public float fromValue;
	public float toValue;
	public Point offset;
	public short startAngle;
	public short span;
	public short angle;
	public short lastAngle;

	public AngleSensor() {
		fromValue = 0.0f;
		toValue = 0.0f;

		offset = new Point();
		startAngle = 0;
		span = 0;
		
		angle = 0;
		lastAngle = 0;
	}
	
	public Point getOffset() {
		return offset;
	}
	
	public int getAngle() {
		return angle;
	}
	
	public int getLastAngle() {
		return lastAngle;
	}

	@Override
	public void readState(DataReader input) throws Exception {
		super.readState(input);

		fromValue = input.readFloat();
		toValue = input.readFloat();
		startAngle = input.readShort();
		span = input.readShort();
		
		lastAngle = input.readShort();
		angle = input.readShort();
		
		offset.x = input.readShort();
		offset.y = input.readShort();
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
		
		// Saved only after a successful read, so a failed or null read leaves angle and lastAngle
		// as they were.
		lastAngle = angle;
		
		float maxValue = ((toValue > fromValue) ? toValue : fromValue);
		float minValue = ((toValue > fromValue) ? fromValue : toValue);
		
		// Clamping to the ordered bounds keeps the fraction between 0 and 1 whichever way the
		// range runs.
		if (value > maxValue)
			value = maxValue;
		else if (value < minValue)
			value = minValue;
		
		// With the next line this gives startAngle minus span times the fraction, modulo 360: from
		// 0, to 100, startAngle 0, span 180, value 50 gives 90 - 90 = 0, then 270.
		angle = (short) (startAngle + 90 - (span * (value - fromValue)) / (toValue - fromValue));
		// Java's % keeps the sign, so a sum below zero stays negative.
		angle = (short) ((270 + angle) % 360);
	}

}
