/*
 * Draws an image scaled from sourceBounds into bounds; setBounds and setDrawState only store
 * values, and paint draws nothing while image is null.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Image;

/**
 * An image drawn from its source box into its bounds, scaled to fit.
 */
public class ImageSprite {
    public Image image;
    public Box sourceBounds;
    public Box bounds = new Box();
    public ScreenState state;

    public void setBounds(Box bounds) {
        this.bounds = bounds;
    }

    public void setDrawState(ScreenState state) {
        this.state = state;
    }

    public void paint(PaintContext paintContext) {
        if (image == null)
            return;
        Graphics g = paintContext.getGraphics();
        // Both boxes are passed as corner pairs, so the source area stretches to the target's
        // width and height.
        g.drawImage(image, bounds.left, bounds.top, bounds.right, bounds.bottom,
                sourceBounds.left, sourceBounds.top, sourceBounds.right, sourceBounds.bottom, null);
    }
}
