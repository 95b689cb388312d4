package unnamed;

import java.awt.Graphics;
import java.awt.event.MouseEvent;

/**
 * What a CanvasPanel shows: the model renders into the panel's buffer and receives its mouse
 * events (MouseEvent.BUTTON1 to BUTTON3, NOBUTTON for a move).
 */
public interface CanvasModel
{
	void resize(int width, int height);

	boolean isActive();

	void render(Graphics g);

	void handleMouse(int button, MouseEvent e);
}
