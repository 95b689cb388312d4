package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import javax.swing.SwingUtilities;

/**
 * The repaint timer of a CanvasPanel: repaints the panel while it is dirty, or when its screen
 * kept a repaint request while it rendered.
 */
public class Ticker extends TimerTask
{
	public final CanvasPanel canvas;

	public Ticker(CanvasPanel canvas)
	{
		this.canvas = canvas;
	}

	public void start(int delay, int period)
	{
		new Timer("ticker", true).schedule(this, delay, period);
	}

	public void run()
	{
		SwingUtilities.invokeLater(this::tick);
	}

	/** On the event thread: serves a repaint that the screen kept while it rendered. */
	public void tick()
	{
		if (canvas.model instanceof Config && ((Config)canvas.model).serveKeptRepaint())
			canvas.setDirty(true);
		if (canvas.isDirty())
			canvas.repaint();
	}
}
