/*
 * Plays a text feed into the application with TaskRunner and checks that tag values and alarm and
 * event records reach the open screen. Each step(t) applies the feed entries whose time is due by
 * t and reports whether any were applied; fill() hands the records received so far to a screen
 * opened later. The screen is wired to the window in both directions, as the runner expects when
 * it finds the open screen.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class TaskRunnerTest
{
	@Test
	public void aPollAppliesTheDueEntriesOfTheFeed() throws Exception
	{
		MainApp app = new MainApp(new File("stubs/site"));
		app.tags.read(new DataReader(new File("stubs/site/tags.dat")));
		// Built with the app's tags and resources so the screen's elements can resolve their tags.
		Config screen = new Config(app.tags, app.resources);
		screen.read(new DataReader(new File("stubs/site/screens/alarms.scr")));
		app.pictureWindow = new ViewContainer();
		app.pictureWindow.model = screen;
		screen.view = app.pictureWindow;
		File feed = File.createTempFile("feed", ".txt");
		// Lines starting with # are skipped; each entry starts with its time, then its kind and
		// fields.
		Files.write(feed.toPath(), ("# feed\n0 value FLOW 55\n0 alarm server1 plant1 1 0 0 0 5 4 op\n"
			+ "0 event server1 plant1 1 3 0 0 5 4 op\n900 value FLOW 77\n").getBytes());
		TaskRunner runner = new TaskRunner(app, feed);
		assertTrue(runner.step(100));
		assertEquals(55f, app.tags.getValue(app.tags.findTag("FLOW")), 0f);
		Settings alarms = (Settings)screen.elements.get(0);
		Settings events = (Settings)screen.elements.get(1);
		assertEquals(1, alarms.recordCount());
		assertEquals(1, events.recordCount());
		assertEquals(3, events.eventRecords[0].status);
		// The entry at 900 is not yet due at 100, so nothing is applied.
		assertFalse(runner.step(100));
		assertTrue(runner.step(1000));
		assertEquals(77f, app.tags.getValue(app.tags.findTag("FLOW")), 0f);
		// A screen that opens later gets the records received so far.
		Config later = new Config(app.tags, app.resources);
		later.read(new DataReader(new File("stubs/site/screens/alarms.scr")));
		// Only the alarm record reaches the new screen's first element.
		runner.fill(later);
		assertEquals(1, ((Settings)later.elements.get(0)).recordCount());
	}
}
