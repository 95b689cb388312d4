/*
 * Checks both printers against page formats built in points: TiledPagePrinter splits a large
 * screen into fixed-size tiles, one per page, and ScaledImagePrinter fits a prepared screen image
 * onto a single page. Each screen is a red filled box, so a red pixel marks where the screen
 * landed and black marks the untouched sheet.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;

import org.junit.Test;

public class PrintTest
{
	static PageFormat page(double width, double height)
	{
		// The imageable area equals the whole sheet, so no margin shifts or shrinks what is drawn.
		Paper paper = new Paper();
		paper.setSize(width, height);
		paper.setImageableArea(0, 0, width, height);
		PageFormat format = new PageFormat();
		format.setPaper(paper);
		return format;
	}

	static Config screen(int width, int height)
	{
		Config screen = new Config();
		screen.box = new Box(0, 0, width, height);
		screen.background = Color.red;
		return screen;
	}

	@Test
	public void tilesAWideScreenInRowsOfPages()
	{
		// 468 points make 16 whole centimetres, so a tile is 720 px: 1500 x 700 needs 3 x 1 pages.
		TiledPagePrinter printer = new TiledPagePrinter(screen(1500, 700));
		Graphics g = new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB).getGraphics();
		PageFormat format = page(468, 468);
		assertEquals(Printable.PAGE_EXISTS, printer.print(g, format, 2));
		// Pages 0 to 2 exist; index 3 is past the three tiles.
		assertEquals(Printable.NO_SUCH_PAGE, printer.print(g, format, 3));
	}

	@Test
	public void scalesTheScreenIntoTheGivenArea()
	{
		ViewContainer view = new ViewContainer();
		view.model = screen(800, 600);
		ScaledImagePrinter printer = new ScaledImagePrinter(view);
		// The printer draws from this buffer, so the view must be painted into it before print()
		// is called.
		printer.buffer = view.createBuffer(800, 600);
		view.paintView(printer.buffer.getGraphics());
		BufferedImage sheet = new BufferedImage(500, 600, BufferedImage.TYPE_INT_RGB);
		// The whole page keeps the 4:3 ratio: 500 x 375.
		assertEquals(Printable.PAGE_EXISTS, printer.print(sheet.getGraphics(), page(500, 600), 0));
		// y 370 lies inside the 375 px high scaled image; y 380 is below it and stays black.
		assertEquals(Color.red.getRGB(), sheet.getRGB(250, 370));
		assertEquals(Color.black.getRGB(), sheet.getRGB(250, 380));
		// The image starts at the sheet's left edge.
		assertEquals(Color.red.getRGB(), sheet.getRGB(2, 100));
		// The scaled image always fits on one page, so index 1 does not exist.
		assertEquals(Printable.NO_SUCH_PAGE, printer.print(sheet.getGraphics(), page(500, 600), 1));
		// 1700 x 1300 is 2.125 times wider and 2.17 times higher: the width decides, 1700 x 1275.
		sheet = new BufferedImage(1700, 1300, BufferedImage.TYPE_INT_RGB);
		printer.print(sheet.getGraphics(), page(1700, 1300), 0);
		// y 1270 falls inside the 1275 px high image, y 1280 below it.
		assertEquals(Color.red.getRGB(), sheet.getRGB(1698, 1270));
		assertEquals(Color.black.getRGB(), sheet.getRGB(850, 1280));
	}
}
