package unnamed;

/**
 * Holds the pen that the shape being drawn uses.
 */
public class Session {
	public static SizedStyle pen = new SizedStyle();

	public static SizedStyle getPen() {
		return pen;
	}
}
