/*
 * Mutable width and height pair; isEmpty reports true when either dimension is exactly zero.
 */
package unnamed;

public class Size {
	public int width;
	public int height;

	public Size() {
		width = 0;
		height = 0;
	}

	public Size(Size sz) {
		width = sz.width;
		height = sz.height;
	}

	public boolean isEmpty() {
		return (width == 0 || height == 0);
	}

}
