/*
 * Routes a CanvasPanel's presses and releases to its left, middle or right handler, ignoring them
 * while the panel has no model.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.SwingUtilities;

/**
 * Hands presses and releases on a CanvasPanel to its model, by button.
 */
public class PanelMouseListener extends MouseAdapter
{
	public final CanvasPanel owner;

	public PanelMouseListener(CanvasPanel owner)
	{
		this.owner = owner;
	}

	public void mousePressed(MouseEvent e)
	{
		dispatch(e);
	}

	public void mouseReleased(MouseEvent e)
	{
		dispatch(e);
	}

	private void dispatch(MouseEvent e)
	{
		if (owner.model == null)
			return;
		// A button that is neither right nor middle counts as left.
		if (SwingUtilities.isRightMouseButton(e))
			owner.onRightMouse(e);
		else if (SwingUtilities.isMiddleMouseButton(e))
			owner.onMiddleMouse(e);
		else
			owner.onLeftMouse(e);
	}
}
