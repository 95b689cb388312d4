/*
 * Starts the whole application on a site folder and checks loading, the progress display and the
 * screen window opened by clicks on the picture panel. start() shows the window on the Swing event
 * thread, runs load() on the calling thread, then waits on an empty task so that UI work queued by
 * the load has run before any assertion. click() sends a synthetic press and release to the
 * panel's listener, each 2 px inside a region's corner. Each test hides its windows at the end.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class MainAppTest
{
	static MainApp start(File site, boolean loads) throws Exception
	{
		MainApp app = new MainApp(site);
		SwingUtilities.invokeAndWait(app::showWindow);
		assertEquals(loads, app.load());
		SwingUtilities.invokeAndWait(() -> {});
		return app;
	}

	static void click(PicturePanel panel, int pressed, int released) throws Exception
	{
		// Assumes the first mouse listener on the panel is the one that opens screens.
		PictureClickListener listener = (PictureClickListener)panel.getMouseListeners()[0];
		SwingUtilities.invokeAndWait(() -> {
			listener.mousePressed(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0,
				panel.regions[pressed].left + 2, panel.regions[pressed].top + 2, 1, false));
			listener.mouseReleased(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0,
				panel.regions[released].left + 2, panel.regions[released].top + 2, 1, false));
		});
	}

	@Test
	public void startsOnTheSiteAndOpensTheClickedScreen() throws Exception
	{
		MainApp app = start(new File("stubs/site"), true);
		assertTrue(app.pictures.count >= 2);
		assertEquals(100, app.progress.imageDataBar.getValue());
		click(app.picturePanel, 0, 1);
		// Press on region 0 and release on region 1 opens nothing: the press and the release must
		// land on the same region.
		assertNull(app.pictureWindow.model);
		click(app.picturePanel, 1, 1);
		Config screen = app.pictureWindow.model;
		assertNotNull(screen);
		assertFalse(screen.elements.isEmpty());
		assertSame(screen, app.pictureWindow.getCanvas().model);
		// Opened again and then another screen: the window takes the other screen's size.
		click(app.picturePanel, 1, 1);
		click(app.picturePanel, 0, 0);
		// Waits for the resize queued on the event thread before reading the content pane size.
		SwingUtilities.invokeAndWait(() -> {});
		Config other = app.pictureWindow.model;
		assertEquals(new java.awt.Dimension(other.box.drawingWidth(), other.box.drawingHeight()),
			app.pictureWindow.getContentPane().getSize());
		app.frame.setVisible(false);
		app.pictureWindow.setVisible(false);
	}

	@Test
	public void showsTheFailureTextForAMissingScreen() throws Exception
	{
		// A site holding only the tag table, the images and seven toolbar icons, with a picture
		// list naming one screen, "gone", that has no file.
		File site = Files.createTempDirectory("site").toFile();
		for (String name : new String[] {"tags.dat", "logo.gif", "back.gif"})
			Files.copy(new File("stubs/site", name).toPath(), new File(site, name).toPath());
		new File(site, "icons").mkdir();
		for (int i = 1; i <= 7; i++)
			Files.copy(new File("stubs/site/icons/toolbar1.gif").toPath(), new File(site, "icons/toolbar" + i + ".gif").toPath());
		Files.write(new File(site, "pictures.txt").toPath(), "gone\n".getBytes());
		MainApp app = start(site, true);
		click(app.picturePanel, 0, 0);
		// The panel shows the failure text followed directly by the screen's name.
		assertEquals(MessageTable.getMessage(MessageTable.PAGE_OPEN_FAILED) + "gone", app.picturePanel.message);
		app.frame.setVisible(false);
	}

	@Test
	public void aFailedStepStopsTheLoading() throws Exception
	{
		// A folder that does not exist makes load() return false and turns the verify label red.
		MainApp app = start(new File("no-such-site"), false);
		assertEquals(java.awt.Color.red, app.progress.verifyLabel.getForeground());
		app.frame.setVisible(false);
	}
}
