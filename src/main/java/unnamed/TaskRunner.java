package unnamed;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

/**
 * Brings live data into the program: it reads the data exchange server's stream, which here is the
 * site's feed file (see the README), and applies each entry when its time is due. A value goes into
 * the tag table, an alarm or event record into the alarm windows of the open screen; then the
 * screen's links update and the canvas repaints when anything changed.
 */
public class TaskRunner
{
	public final MainApp app;
	public volatile boolean running = true;
	public final ArrayList<String[]> entries = new ArrayList<>();
	public int next;
	/** The alarm and event records received so far. */
	public final ArrayList<EventRecord> alarms = new ArrayList<>();
	public final ArrayList<EventRecord> events = new ArrayList<>();
	public final long startTime = System.currentTimeMillis();

	/**
	 * Each feed line is a time in milliseconds from the start, then `value <tag> <number>`, or
	 * `alarm` / `event` (for alarm and event windows) and the record's fields: server, station, tag id, status, alarm type,
	 * group, value, previous value, operator. Blank lines and lines from '#' are skipped.
	 */
	public TaskRunner(MainApp app, File feed) throws Exception
	{
		this.app = app;
		for (String line : Files.readAllLines(feed.toPath(), Codec.GBK))
			if (!line.isBlank() && !line.startsWith("#"))
				entries.add(line.trim().split("\\s+"));
	}

	public void poll() throws Exception
	{
		SwingUtilities.invokeAndWait(() -> step(System.currentTimeMillis() - startTime));
	}

	/** Applies the entries due by the given time; true when the open screen changed. */
	public boolean step(long now)
	{
		Config screen = app.pictureWindow == null ? null : app.pictureWindow.model;
		boolean changed = false;
		while (next < entries.size() && Long.parseLong(entries.get(next)[0]) <= now) {
			String[] fields = entries.get(next++);
			if (fields[1].equals("value")) {
				ProfileHeader tag = app.tags.findTag(fields[2]);
				if (tag != null)
					changed |= app.tags.setValue((short)0, tag.index, (short)0, Float.parseFloat(fields[3]));
			} else {
				int source = fields[1].equals("alarm") ? 1 : 2;
				EventRecord rec = parseRecord(fields);
				(source == 1 ? alarms : events).add(rec);
				if (screen != null)
					changed |= deliver(screen, source, rec);
			}
		}
		if (screen != null && (screen.update() | changed))
			screen.view.getCanvas().requestRepaint(0, 0, 0, 0);
		return changed;
	}

	/** Adds a record to the screen's alarm windows of its source (1 alarms, 2 events). */
	public boolean deliver(Config screen, int source, EventRecord rec)
	{
		boolean delivered = false;
		for (Object element : screen.elements)
			if (element instanceof Settings && ((Settings)element).recordSource == source) {
				((Settings)element).addRecord(rec);
				delivered = true;
			}
		return delivered;
	}

	/** Hands the records received so far to a screen that opens. */
	public void fill(Config screen)
	{
		for (EventRecord rec : alarms)
			deliver(screen, 1, rec);
		for (EventRecord rec : events)
			deliver(screen, 2, rec);
	}

	public static EventRecord parseRecord(String[] e)
	{
		EventRecord rec = new EventRecord();
		rec.serverName = e[2];
		rec.machineName = e[3];
		rec.tagId = Short.parseShort(e[4]);
		rec.status = Short.parseShort(e[5]);
		rec.alarmType = Short.parseShort(e[6]);
		rec.groupId = Short.parseShort(e[7]);
		rec.value = Float.parseFloat(e[8]);
		rec.previousValue = Float.parseFloat(e[9]);
		rec.operator = e[10];
		rec.alarmTime = rec.eventTime = (int)(System.currentTimeMillis() / 1000);
		return rec;
	}
}
