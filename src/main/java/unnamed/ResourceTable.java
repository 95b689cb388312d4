package unnamed;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.util.HashMap;

/**
 * The program's resources by id: 0x29 is the site folder, 0x37 to 0x3d the seven toolbar icons
 * of the alarm window.
 */
public class ResourceTable
{
	public final HashMap<Integer, Object> resources = new HashMap<>();
	public final MediaTracker tracker = new MediaTracker(new java.awt.Canvas());

	public Object resource(int id)
	{
		return resources.get(id);
	}

	/** Loads an image file; with wait set, returns only once it is loaded. */
	public Image loadImage(String path, boolean wait)
	{
		Image image = Toolkit.getDefaultToolkit().createImage(path);
		if (wait) {
			tracker.addImage(image, 0);
			try {
				tracker.waitForID(0);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			tracker.removeImage(image);
		}
		return image;
	}
}
