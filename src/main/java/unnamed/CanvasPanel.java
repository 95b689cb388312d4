/*
 * Draws a CanvasModel through its own off-screen image, with Swing's double buffering turned off
 * and absolute layout. The model renders into the buffer only when the dirty flag is set and more
 * than repaintInterval milliseconds have passed since lastPaint. At other times the previous image
 * is drawn again. The model is told when the panel's size changes, and the left, middle and right
 * mouse handlers pass the matching MouseEvent button constant and the event to the model.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

public class CanvasPanel extends JPanel
{
	public CanvasPanel()
	{
		setLayout(null);				// switch to absolute
		setDoubleBuffered(false);		// disable auto double-buffer
		dirty = true;
		bufferSize = new Size();
		lastSize = new Size();

		addMouseListener(new PanelMouseListener(this));
		addMouseMotionListener(new PanelMouseMotionListener(this));
        new Ticker(this).start(0, 100);
	}

	/** 画板是否需要重绘 */
	public boolean isDirty() { return dirty; }
	
	/** 组件重绘间隔的毫秒数 */
	public void setRepaintInterval(int intervalMs)
	{
		repaintInterval = intervalMs;
	}

    /** 输入模型 */
	public void setModel(CanvasModel model)
	{
		this.model = model;
	}
	
    /** 设置是否需要重绘 */
	public void setDirty(boolean newValue)
	{
		// Zeroing lastPaint makes the next interval check pass, so the change is rendered at once
		// instead of waiting out the interval.
		lastPaint = 0;
		dirty = newValue;
	}
	
	/** Always returns a preferred size of (-1, -1) */
	public Dimension getPreferredSize()
	{
		return new Dimension(-1, -1);
	}
	
	/** 设置叠加层 */
	public void setOverlay(Overlay overlay)
	{
		this.overlay = overlay;
	}
	
	/** 获取叠加层 */
	public Overlay getOverlay()
	{
		return overlay;
	}
	
	/**保证缓冲区可用 */
	private boolean ensureBuffer(Dimension size)
	{	
		// The image is one pixel larger than the panel in each direction, so a 200 by 100 panel
		// gets a 201 by 101 buffer. createImage returns null while the component is not
		// displayable, and then painting is skipped. A new buffer sets dirty so that it is
		// rendered before it is drawn.
		int height = size.height+1;
		int width = size.width+1;
		if ( buffer == null ||
			 bufferSize.width != width ||
			 bufferSize.height != height )
		{
			buffer = this.createImage(width, height);
			if (buffer == null)
				return false;
			bufferSize.width = width;
			bufferSize.height = height;
			dirty = true;		// force update
		}
		return true;
	}
	
	/** 标记需要重绘，超过重绘间隔时立即重绘 */
	public void requestRepaint(int x, int y, int w, int h)
	{
		dirty = true;
		// The dirty flag is always set, but repaint is asked for only once the interval has
		// passed; otherwise the flag stays set until a later paint passes the check.
		if ( System.currentTimeMillis()-lastPaint > repaintInterval )
			repaint();
	}

	/** Renders the model into the buffer image when needed, then
	 * draws the buffer onto the component.
	 */
	
	public void paintComponent(Graphics g)
	{
		// Without a model nothing at all is painted, not even the background.
		if (model == null)
			return;

		Dimension size = getSize();
		
		// lastSize starts at 0 by 0, so the first paint at a nonzero size calls model.resize
		// before any buffer is made.
		if ( lastSize.width != size.width || lastSize.height != size.height )
		{
			lastSize.width = size.width;
			lastSize.height = size.height;
			model.resize(size.width, size.height);
		}

		if ( model.isActive() )	// check board active
		{
			if (!ensureBuffer(size))
				return;
	
			// With the default 1000 ms, a paint 300 ms after the last render draws the old image
			// unchanged. lastPaint moves forward even when nothing was dirty.
			if ( System.currentTimeMillis()-lastPaint > repaintInterval )
			{
				if (dirty)
				{
					Graphics bufferGC = buffer.getGraphics();
					model.render(bufferGC);
					bufferGC.dispose();
					dirty = false;
				}
				lastPaint = System.currentTimeMillis();
			}
			g.drawImage(buffer, 0, 0, null);
		}
	}
	

	/** 右键事件 */
	public void onRightMouse( MouseEvent e )
	{
		model.handleMouse(MouseEvent.BUTTON3, e );
	}

	/** 左键事件 */
	public void onLeftMouse( MouseEvent e )
	{
		model.handleMouse(MouseEvent.BUTTON1, e );
	}

	/** 中键事件 */
	public void onMiddleMouse( MouseEvent e )
	{
		model.handleMouse(MouseEvent.BUTTON2, e );
	}
	/** 画板是否需要重绘 */
	public boolean dirty;
	
	/** 尺寸 */
	public Size lastSize;
	
	/** 缓冲区 */
	public Image buffer;
	
	/** 缓冲区尺寸 */
	public Size bufferSize;
    
    /**
     * Null until setModel is called; paintComponent draws nothing while it is null.
     */
    public CanvasModel model;
	
	/** 重绘的时间间隔（单位：毫秒） */
	public int repaintInterval = 1000;
	
	/** 叠加层 */
	public Overlay overlay;
	
	/** 最后重绘的时间戳 */
	public long lastPaint = 0;
	
}
