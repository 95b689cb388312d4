package unnamed;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JFrame;

/**
 * The picture window: shows the open screen (model) on its CanvasPanel.
 */
public class ViewContainer extends JFrame
{
	public Config model;
	public final CanvasPanel canvas = new CanvasPanel();

	public ViewContainer()
	{
		super(MessageTable.getMessage(MessageTable.PICTURE_WINDOW));
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		canvas.setRepaintInterval(100);
		getContentPane().add(canvas);
	}

	/** Shows a screen in the window. */
	public void open(Config screen)
	{
		model = screen;
		screen.view = this;
		setTitle(screen.title);
		canvas.setModel(screen);
		canvas.setDirty(true);
		getContentPane().setPreferredSize(new java.awt.Dimension(screen.box.drawingWidth(), screen.box.drawingHeight()));
		getContentPane().invalidate();
		pack();
		setVisible(true);
		canvas.repaint();
	}

	public CanvasPanel getCanvas()
	{
		return canvas;
	}

	public Image createBuffer(int width, int height)
	{
		return model.createBuffer(width, height);
	}

	/** Draws the whole open screen. */
	public void paintView(Graphics g)
	{
		model.render(g);
	}
}
