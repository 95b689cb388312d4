/*
 * Starts the viewer: main builds the window on the Swing thread, then loads the site on the
 * calling thread, posting each progress update back through invokeLater. After a load that
 * succeeds, the picture list replaces the progress panel and a polling thread starts on feed.txt.
 * openPicture is reached through the Navigator registered under PicturePanel.TARGET, whose
 * picOpen-N command carries the list index.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Starts the viewer on a site folder: `MainApp <site-folder>`. The main window shows the logo band
 * and the loading progress, then the site's picture list; a screen opens in the picture window.
 */
public class MainApp
{
	public final ResourceTable resources = new ResourceTable();
	public final File site;
	public final TagTable tags = new TagTable();
	public final EntryList pictures = new EntryList();
	public JFrame frame;
	public JPanel content;
	public ProgressPanel progress;
	public PicturePanel picturePanel;
	public ViewContainer pictureWindow;
	public TaskRunner runner;

	public MainApp(File site)
	{
		this.site = site;
		// GroupTable.load later takes resource 0x29 as the folder of the group file.
		resources.resources.put(0x29, site.getPath());
	}

	public static void main(String[] args) throws Exception
	{
		// Without an argument the site folder is stubs/site, relative to the working directory.
		MainApp app = new MainApp(new File(args.length > 0 ? args[0] : "stubs/site"));
		// invokeAndWait ensures progress exists before load posts its first update to it.
		SwingUtilities.invokeAndWait(app::showWindow);
		if (app.load())
			app.startPolling();
	}

	public void showWindow()
	{
		frame = new JFrame(MessageTable.getMessage(MessageTable.PICTURE_WINDOW));
		content = new JPanel(null);
		LogoPanel logo = new LogoPanel(this);
		logo.setBounds(0, 0, 440, 100);
		content.add(logo);
		progress = new ProgressPanel(this);
		progress.setBounds(0, 100, 440, 240);
		content.add(progress);
		frame.setContentPane(content);
		frame.setSize(460, 420);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				// runner is still null when loading failed, since polling never started.
				if (runner != null)
					runner.running = false;
				System.exit(0);
			}
		});
		frame.setVisible(true);
	}

	/**
	 * The loading steps, each shown on its progress row: the site folder, the toolbar icons, the
	 * picture list, the tag table. A failed step turns its row red and stops the loading.
	 */
	public boolean load()
	{
		int step = 0;
		try {
			if (!site.isDirectory())
				throw new java.io.FileNotFoundException(site.getPath());
			report(0, 100);
			step = 1;
			// Each icon moves its row a seventh further: after the third, 3 * 100 / 7 = 42.
			for (int i = 0; i < 7; i++) {
				File icon = new File(site, "icons/toolbar" + (i + 1) + ".gif");
				if (!icon.isFile())
					throw new java.io.FileNotFoundException(icon.getPath());
				// Icons go to ids 0x37 to 0x3d, waiting until each image is loaded.
				resources.resources.put(0x37 + i, resources.loadImage(icon.getPath(), true));
				report(1, (i + 1) * 100 / 7);
			}
			step = 2;
			java.util.List<String> names = Files.readAllLines(new File(site, "pictures.txt").toPath(), Codec.GBK);
			// Blank lines are dropped before numbering, so amount and the N of picOpen-N count
			// only the kept names.
			names.removeIf(String::isBlank);
			pictures.entries = new NamedValue[names.size()];
			for (int i = 0; i < names.size(); i++) {
				pictures.entries[i] = new NamedValue();
				pictures.entries[i].label = names.get(i).trim();
				pictures.entries[i].amount = i;
			}
			pictures.count = names.size();
			report(2, 100);
			step = 3;
			tags.read(new DataReader(new File(site, "tags.dat")));
			report(3, 100);
		} catch (Exception e) {
			e.printStackTrace();
			// step still names the step that threw, and -1 marks its row failed.
			report(step, -1);
			return false;
		}
		// The picture list replaces the progress rows only after all four steps succeed.
		SwingUtilities.invokeLater(this::showPictures);
		return true;
	}

	private void report(int index, int value)
	{
		SwingUtilities.invokeLater(() -> progress.updateProgress(index, value));
	}

	public void showPictures()
	{
		content.remove(progress);
		picturePanel = new PicturePanel(pictures);
		JScrollPane scroll = new JScrollPane(picturePanel);
		scroll.setBounds(0, 100, 440, 280);
		content.add(scroll);
		content.revalidate();
		content.repaint();
		pictureWindow = new ViewContainer();
		// Registered only now, so a picOpen command before the list exists finds no target.
		Navigator.targets.put(PicturePanel.TARGET, new Navigator(this));
	}

	public void startPolling() throws Exception
	{
		runner = new TaskRunner(this, new File(site, "feed.txt"));
		new PollingThread(runner).start();
	}

	/** Opens screen n of the picture list, or shows why it cannot. */
	public void openPicture(int n)
	{
		String name = pictures.entries[n].label;
		try {
			Config screen = new Config(tags, resources);
			// The screen file is screens/<label>.scr under the site folder.
			screen.read(new DataReader(new File(site, "screens/" + name + ".scr")));
			if (runner != null)
				runner.fill(screen);
			pictureWindow.open(screen);
			picturePanel.message = MessageTable.getMessage(MessageTable.CLICK_LINK_PROMPT);
		} catch (Exception e) {
			// Any failure reading or opening the screen becomes a message naming the picture.
			picturePanel.message = MessageTable.getMessage(MessageTable.PAGE_OPEN_FAILED) + name;
		}
		picturePanel.repaint();
	}
}
