package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import javax.swing.SwingUtilities;

/**
 * The repaint timer of a CanvasPanel: repaints the panel while it is dirty.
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
		if (canvas.isDirty())
			SwingUtilities.invokeLater(canvas::repaint);
	}
}
