package unnamed;

import java.awt.Graphics;
import java.awt.event.MouseEvent;

/**
 * What a CanvasPanel shows: the model renders into the panel's buffer and receives its mouse
 * events (button 1 left, 2 middle, 3 right, 0 a move).
 */
public interface CanvasModel
{
	void resize(int width, int height);

	boolean isActive();

	void render(Graphics g);

	void handleMouse(int button, MouseEvent e);
}
