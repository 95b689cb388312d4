/*
 * Moves a point along the straight line from fromPoint to toPoint as the reading goes from
 * fromValue to toValue, clipping at both ends and keeping the prior point. Either range direction
 * works. Equal range values leave the point unchanged.
 */
package unnamed;

import java.awt.Point;

public class PointRamp extends AlarmSet {
	public float fromValue;
	public float toValue;
	public Point fromPoint;
	public Point toPoint;
	public Point lastPoint;
	public Point point;

	public PointRamp() {
		super();

		fromPoint = new Point();
		toPoint = new Point();
		lastPoint = new Point();
		point = new Point();
	}

	@Override
	public void readState(DataReader input) throws Exception {
		super.readState(input);

		fromValue = input.readFloat();
		toValue = input.readFloat();
		// readPoint supplies new Point objects that replace the ones created by the constructor.
		fromPoint = input.readPoint();
		toPoint = input.readPoint();

		lastPoint = input.readPoint();
		point = input.readPoint();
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

		// Coordinates are copied rather than the reference, so lastPoint does not alias point,
		// which is changed in place below.
		lastPoint.x = point.x;
		lastPoint.y = point.y;
		
		if (toValue > fromValue) {
			if ( value <= fromValue ) {
				point.x = fromPoint.x;
				point.y = fromPoint.y;
			} else if ( value >= toValue ) {
				point.x = toPoint.x;
				point.y = toPoint.y;
			} else {
				// Example: points (0,0) to (100,50), range 0 to 10, value 4: x = (int)(100*4/10) =
				// 40, y = (int)(50*4/10) = 20.
				point.x = fromPoint.x + (int) ((( toPoint.x - fromPoint.x ) * (value - fromValue)) / ( toValue - fromValue ));
				point.y = fromPoint.y + (int) ((( toPoint.y - fromPoint.y ) * (value - fromValue)) / ( toValue - fromValue ));
			}
		} else if (toValue < fromValue) {
			if ( value >= fromValue ) {
				point.x = fromPoint.x;
				point.y = fromPoint.y;
			} else if ( value <= toValue ) {
				point.x = toPoint.x;
				point.y = toPoint.y;
			} else {
				point.x = fromPoint.x + (int) ((( toPoint.x - fromPoint.x ) * (value - fromValue)) / ( toValue - fromValue ));
				point.y = fromPoint.y + (int) ((( toPoint.y - fromPoint.y ) * (value - fromValue)) / ( toValue - fromValue ));
			}
		}

	}
}
