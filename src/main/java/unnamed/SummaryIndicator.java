package unnamed;

import java.awt.Graphics;
import java.awt.SystemColor;

/**
 * The wide cell right of the toolbar icons: a raised box with the number of records held in the
 * window's record buffer.
 */
public class SummaryIndicator extends Indicator {
    public SummaryIndicator(Settings owner) {
        super(owner);
    }

    public void setBounds(Box bounds) {
        this.bounds = bounds;
    }

    @Override
    public void paint(PaintContext paintContext, boolean visibleOnly) {
        Graphics g = paintContext.getGraphics();
        int width = bounds.right - bounds.left;
        int height = bounds.bottom - bounds.top;
        g.setColor(SystemColor.control);
        g.fill3DRect(bounds.left, bounds.top, width, height, true);
        String text = Integer.toString(owner.recordCount());
        g.setColor(SystemColor.controlText);
        int textWidth = g.getFontMetrics().stringWidth(text);
        g.drawString(text, bounds.left + (width - textWidth) / 2,
                bounds.top + (height + g.getFontMetrics().getAscent()) / 2 - 2);
    }
}
