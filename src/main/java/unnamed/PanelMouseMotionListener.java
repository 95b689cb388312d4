package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Hands moves and drags on a CanvasPanel to its model as button 0.
 */
public class PanelMouseMotionListener extends MouseMotionAdapter
{
	public final CanvasPanel owner;

	public PanelMouseMotionListener(CanvasPanel owner)
	{
		this.owner = owner;
	}

	public void mouseMoved(MouseEvent e)
	{
		if (owner.model != null)
			owner.model.handleMouse(MouseEvent.NOBUTTON, e);
	}

	public void mouseDragged(MouseEvent e)
	{
		mouseMoved(e);
	}
}
