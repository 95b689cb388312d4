package unnamed;

/**
 * Holds the brush that the shape being drawn uses.
 */
public class Platform {
	public static SizedColor brush = new SizedColor();

	public static SizedColor getBrush() {
		return brush;
	}
}
