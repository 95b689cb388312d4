package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.image.BufferedImage;

/**
 * A scrollable view drawn by its screen: the screen places it at bounds and hands it pointer
 * events relative to the bounds' top-left corner.
 */
public class ScrollPanel {
    /** Where the screen places the view, in screen coordinates. */
    public Box bounds;
    /** The canvas that shows the screen; cursor changes go to it. */
    public CanvasPanel canvas;
    /** Scroll offset of the content, in pixels. */
    public int scrollX = 0;
    public int scrollY = 0;
    /** Off-screen copy of the view; null when it must be built again. */
    public Image bufferImage;
    /**
     * An image lent by a container. While it is set, bufferWidth and bufferHeight are the
     * container's and are kept when the buffer is built again.
     */
    public Image sharedImage;
    public int bufferWidth;
    public int bufferHeight;
    /** Area, from the view's top-left corner, where a press starts tracking dragX. */
    public Size dragArea = new Size();

    /**
     * The size of the visible area: the bounds' size, or an empty size before the view is placed.
     */
    public Size getViewSize() {
        Size size = new Size();
        if (bounds != null) {
            size.width = bounds.getWidth();
            size.height = bounds.getHeight();
        }
        return size;
    }

    public Image createBufferImage(int width, int height) {
        return new BufferedImage(Math.max(1, width), Math.max(1, height),
                BufferedImage.TYPE_INT_RGB);
    }

    public Color getFillColor() {
        return SystemColor.window;
    }

    /**
     * Drops the buffer so the next refresh builds it again, and marks the canvas for repainting.
     */
    public void invalidateView() {
        bufferImage = null;
        if (canvas != null)
            canvas.requestRepaint(0, 0, 0, 0);
    }

    public void changeCursor(Cursor cursor) {
        if (canvas != null)
            canvas.setCursor(cursor);
    }
}
