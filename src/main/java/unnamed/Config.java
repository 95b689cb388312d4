package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * One screen of the site, read from its file, and the model its CanvasPanel renders.
 * Layout: title, file version (strings), the drawing box (four ints), the background colour,
 * a short count of elements, then each element: a short kind (1 round rectangle, 2 report grid,
 * 3 alarm window) and its own bytes.
 */
public class Config implements CanvasModel
{
	public String title = "";
	public Box box = new Box();
	public Color background = Color.white;
	public ScreenState state = new ScreenState();
	public ResourceTable resources;
	public ViewContainer view;
	/** Shapes, grids and alarm windows in file order. */
	public ArrayList<Object> elements = new ArrayList<>();
	/** The grid that took the last press, so a drag stays with it. */
	public GridView pressedGrid;
	/** Set when an alarm window asks for a repaint while the screen renders. */
	public boolean repaintKept;
	/** Set from the tick that serves a kept request until the render that serves it is done. */
	public boolean servingKept;

	public Config()
	{
	}

	public Config(TagTable tags, ResourceTable resources)
	{
		this.resources = resources;
		state.tags = tags;
	}

	public void read(DataReader dr) throws Exception
	{
		Record strings = new Record();
		title = strings.readString(dr);
		state.fileVersion = strings.readString(dr);
		box = new Box(dr.readInt(), dr.readInt(), dr.readInt(), dr.readInt());
		background = dr.readColor();
		for (int n = dr.readShort(); n > 0; n--) {
			short kind = dr.readShort();
			if (kind == 1) {
				MirroredShape shape = new MirroredShape();
				shape.state = state;
				shape.readState(dr);
				elements.add(shape);
			} else if (kind == 2) {
				GridView grid = new GridView(this);
				grid.bounds = new Box(dr.readInt(), dr.readInt(), dr.readInt(), dr.readInt());
				grid.readFrom(dr);
				elements.add(grid);
			} else if (kind == 3) {
				Settings settings = new Settings(this);
				settings.readFrom(dr);
				elements.add(settings);
			} else
				throw new IllegalArgumentException("element kind " + kind);
		}
	}

	public ScreenState getState()
	{
		return state;
	}

	public void resize(int width, int height)
	{
	}

	public boolean isActive()
	{
		return true;
	}

	public void render(Graphics g)
	{
		g.setColor(background);
		g.fillRect(0, 0, box.drawingWidth(), box.drawingHeight());
		for (Object element : elements) {
			if (element instanceof BaseShape)
				((BaseShape)element).draw(g);
			else if (element instanceof GridView) {
				GridView grid = (GridView)element;
				Graphics gg = g.create(grid.bounds.left, grid.bounds.top, grid.bounds.getWidth(), grid.bounds.getHeight());
				grid.paintView(gg);
				gg.dispose();
			} else
				((Settings)element).paint(g);
		}
		servingKept = false;
	}

	/** True once for a kept repaint request; the render that follows serves it. */
	public boolean serveKeptRepaint()
	{
		servingKept = repaintKept;
		repaintKept = false;
		return servingKept;
	}

	/** Runs the links of every shape; true when any shape changed. */
	public boolean update()
	{
		boolean changed = false;
		for (Object element : elements)
			if (element instanceof BaseShape)
				changed |= ((BaseShape)element).update();
		return changed;
	}

	/** The report grid, or the alarm window's grid, under a point of the screen. */
	public GridView gridAt(int x, int y)
	{
		for (int i = elements.size() - 1; i >= 0; i--) {
			Object element = elements.get(i);
			GridView grid = element instanceof Settings ? ((Settings)element).grid
				: element instanceof GridView ? (GridView)element : null;
			if (grid != null && grid.bounds.contains(x, y))
				return grid;
		}
		return null;
	}

	public void handleMouse(int button, MouseEvent e)
	{
		int id = e.getID();
		if (button == MouseEvent.BUTTON3 && id == MouseEvent.MOUSE_PRESSED) {
			showPopup(e);
			return;
		}
		GridView grid = pressedGrid != null ? pressedGrid : gridAt(e.getX(), e.getY());
		if (grid == null)
			return;
		grid.canvas = view.getCanvas();
		PointerEvent pe = new PointerEvent(e.getX() - grid.bounds.left, e.getY() - grid.bounds.top);
		if (button == MouseEvent.BUTTON1 && id == MouseEvent.MOUSE_PRESSED) {
			pressedGrid = grid;
			grid.mousePressed(pe);
		} else if (button == MouseEvent.BUTTON1 && id == MouseEvent.MOUSE_RELEASED) {
			pressedGrid = null;
			grid.mouseReleased(pe);
		} else if (button == MouseEvent.NOBUTTON)
			grid.mouseMoved(pe);
		else
			return;
		view.getCanvas().requestRepaint(0, 0, 0, 0);
	}

	/** The right-click menu: an alarm window's dialogs, then the two print commands. */
	public void showPopup(MouseEvent e)
	{
		JPopupMenu menu = new JPopupMenu();
		for (Object element : elements)
			if (element instanceof Settings && ((Settings)element).bounds.contains(e.getX(), e.getY())) {
				((Settings)element).fillPopup(menu);
				menu.addSeparator();
			}
		JMenuItem tiled = new JMenuItem("\u5206\u9875\u6253\u5370");
		tiled.addActionListener(a -> new TiledPagePrinter(this).startPrint());
		menu.add(tiled);
		JMenuItem scaled = new JMenuItem("\u6574\u9875\u6253\u5370");
		scaled.addActionListener(a -> new ScaledImagePrinter(view).printWithSettings(0, 0, 0, 0, 0));
		menu.add(scaled);
		menu.show(e.getComponent(), e.getX(), e.getY());
	}

	public void repaintArea(Box area)
	{
		if (view != null)
			view.getCanvas().requestRepaint(area.left, area.top, area.getWidth(), area.getHeight());
	}

	public void updateLayout()
	{
		repaintArea(box);
	}

	/**
	 * A number as a report cell shows it, with '.' as the point and no grouping. numberStyle 0 is
	 * general (no exponent, no trailing zeros: 1234567.5), 1 is fixed with decimalDigits digits
	 * after the point, rounded half up (1234567.50 for 2). kind says what the value is; a report
	 * passes 1, a plain number.
	 */
	public String formatNumber(double value, int kind, int numberStyle, int decimalDigits)
	{
		java.math.BigDecimal number = java.math.BigDecimal.valueOf(value);
		if (numberStyle == 0 || decimalDigits < 0)
			return number.compareTo(java.math.BigDecimal.ZERO) == 0 ? "0" : number.stripTrailingZeros().toPlainString();
		return number.setScale(decimalDigits, java.math.RoundingMode.HALF_UP).toPlainString();
	}

	/** A white image, like paper where the screen does not reach. */
	public Image createBuffer(int width, int height)
	{
		Image image = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, width, height);
		g.dispose();
		return image;
	}

	/** The screen's size with the 50 px margin that TiledPagePrinter takes off. */
	public Dimension getContentSize()
	{
		return new Dimension(box.drawingWidth() + 50, box.drawingHeight() + 50);
	}

	public void paintRegion(Graphics g, Rectangle region)
	{
		g.translate(-region.x, -region.y);
		render(g);
		g.translate(region.x, region.y);
	}
}
