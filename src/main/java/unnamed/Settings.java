package unnamed;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The alarm/event window of a screen: a toolbar row, a GridView in its event view showing the
 * records of a 1000-slot ring buffer, and a 15 px footer. It also holds the filters that the five
 * dialogs set and the event view applies: eventFlags (by status), alarmFlags (by alarm kind),
 * minPriority, machineNames (stations) and the current alarm group (selectedIndex).
 */
public class Settings {
    public static final int RING_SIZE = 1000;
    public static final int TOOLBAR_HEIGHT = 22;
    public static final int FOOTER_HEIGHT = 15;

    public final Config config;
    public ResourceTable resources;
    /** The window on the screen; the grid sits below the toolbar and above the footer. */
    public Box bounds = new Box();
    public Box footerBounds = new Box();
    public GridView grid;
    public IndicatorLayout indicators;
    public BoundsSync boundsSync;
    public ColorPalette colors;

    /**
     * Ring buffers. Before they wrap, startIndex is 0 and records sit in slots 0 to writeIndex - 1.
     * Once full, startIndex is the oldest record's slot and writeIndex, one before it, is empty.
     */
    public EventRecord[] alarmRecords = new EventRecord[RING_SIZE];
    public EventRecord[] eventRecords = new EventRecord[RING_SIZE];
    public short writeIndex = 0;
    public short startIndex = 0;

    /** 1 alarm records, 2 event records. */
    public short recordSource = 1;
    /** Bit 0 title row, bit 1 hours, bit 2 minutes, bit 3 seconds. */
    public short displayFlags = 15;
    public short dateFormat = 4;
    public boolean showHour = true;
    public boolean showMinute = true;
    public boolean showSecond = true;
    public short[] columnTypes = new short[0];
    public short[] columnWidths = new short[0];
    /** Id of the window's SimpleRecord in this station's tags: code is the group, field 30 the priority. */
    public int recordId;
    /** 1 when the event types can be chosen (an event window); else alarm, recover and confirm. */
    public short eventMode;

    public byte[] eventFlags = {1, 1, 1, 1, 1, 1, 1, 1, 1};
    public byte[] alarmFlags = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    /** Records whose tag priority is above this are hidden. */
    public short minPriority = 999;
    public String serverName = "";
    public String siteName = "";
    public String[] machineNames = new String[0];
    public short selectedSiteCount;
    public SiteConfig siteConfig;

    public GroupTable groupTable;
    public MenuNode nodeTree;
    public short selectedIndex;
    public String selectedName = "";
    /** Bit 0: the groups below the current group are shown too. */
    public int viewMask = 1;

    /** The view the dialogs refresh; null stands for the screen's own view. */
    public ViewContainer activeView;
    public ViewContainer target;
    /** Set while paint runs: the cells' repaint requests then wait for the canvas's next tick. */
    public boolean painting;

    public Settings(Config config) {
        this.config = config;
        resources = config.resources;
        colors = new ColorPalette(this);
        colors.paletteColor1 = Color.gray;
        colors.paletteColor2 = Color.black;
        colors.paletteColor3 = Color.lightGray;
        colors.paletteColor4 = Color.red;
        colors.paletteColor5 = new Color(0, 128, 0);
        colors.paletteColor6 = Color.blue;
        colors.paletteColor7 = new Color(0, 128, 128);
        colors.paletteColor8 = new Color(128, 0, 128);
        colors.paletteColor9 = new Color(128, 128, 0);
        colors.paletteColor10 = new Color(128, 64, 0);
        colors.paletteColor11 = new Color(0, 0, 128);
        colors.paletteColor12 = Color.darkGray;
        grid = new GridView(this);
        indicators = new IndicatorLayout(this, this);
        boundsSync = new BoundsSync(this, this);
    }

    /**
     * Layout: bounds (four ints: left, top, right, bottom), the grid (GridView.readFrom), a short
     * column count and that many short column types, then shorts recordSource, displayFlags and
     * dateFormat, the int recordId, and the alarm server's name (a string; empty for this
     * station's name). Stations and kinds start as this station and all kinds, types as the type
     * dialog shows them; group and priority are the code and field 30 of the window's record.
     */
    public void readFrom(DataReader dr) throws Exception {
        bounds = new Box(dr.readInt(), dr.readInt(), dr.readInt(), dr.readInt());
        grid.bounds = new Box(bounds.left, bounds.top + TOOLBAR_HEIGHT, bounds.right,
                bounds.bottom - FOOTER_HEIGHT);
        grid.readFrom(dr);
        short[] types = new short[dr.readShort()];
        for (int i = 0; i < types.length; i++)
            types[i] = dr.readShort();
        // Columns without a type show "---"; the event view checks the first 20 widths for
        // edges, so unused widths are -1.
        columnTypes = Arrays.copyOf(types, Math.max(types.length, grid.colCount));
        Arrays.fill(columnTypes, types.length, columnTypes.length, (short) -1);
        grid.columnTypes = columnTypes;
        int[] widths = new int[Math.max(20, grid.colCount)];
        Arrays.fill(widths, -1);
        columnWidths = new short[widths.length];
        for (int c = 0; c < widths.length; c++) {
            if (c < grid.colCount)
                widths[c] = grid.colWidths[c];
            columnWidths[c] = (short) widths[c];
        }
        grid.colWidths = widths;
        recordSource = dr.readShort();
        displayFlags = dr.readShort();
        dateFormat = dr.readShort();
        recordId = dr.readInt();
        serverName = new Record().readString(dr);
        showHour = (displayFlags & 2) != 0;
        showMinute = (displayFlags & 4) != 0;
        showSecond = (displayFlags & 8) != 0;
        eventMode = (short) (recordSource == 2 ? 1 : 0);
        if (eventMode != 1)
            eventFlags = new byte[] {1, 1, 1, 0, 0, 0, 0, 0, 0};

        siteConfig = new SiteConfig(getProfileTable());
        siteName = siteConfig.localSiteName;
        if (serverName.isEmpty())
            serverName = siteConfig.localSiteName;
        machineNames = new String[] {siteConfig.localSiteName};
        selectedSiteCount = 1;

        groupTable = GroupTable.load((String) resources.resource(0x29),
                MessageTable.getMessage(MessageTable.ALARM_GROUP));
        nodeTree = loadNodeTree();
        ProfileHeader header = getProfileTable() == null ? null : getProfileTable().getRecord((short) 0, recordId);
        if (header != null && header.tag instanceof SimpleRecord) {
            short code = ((SimpleRecord) header.tag).value;
            if (code >= 0 && code < groupTable.names.length && groupTable.names[code] != null)
                selectedIndex = code;
            minPriority = ((SimpleRecord) header.tag).priority;
        }
        selectedName = groupTable.names[selectedIndex];
    }

    /**
     * Adds a record to the ring buffer of the window's record source (alarmRecords for 1,
     * eventRecords otherwise) at writeIndex, which then moves on one slot. When it reaches
     * startIndex the buffer is full: the oldest record is dropped and startIndex moves on, so
     * the buffer keeps the latest 999 records.
     */
    public synchronized void addRecord(EventRecord rec) {
        EventRecord[] ring = recordSource == 1 ? alarmRecords : eventRecords;
        ring[writeIndex] = rec;
        short next = (short) ((writeIndex + 1) % RING_SIZE);
        if (next == startIndex) {
            ring[next] = null;
            startIndex = (short) ((startIndex + 1) % RING_SIZE);
        }
        writeIndex = next;
    }

    /** Records held in the ring buffer. */
    public int recordCount() {
        int n = writeIndex - startIndex;
        return n < 0 ? n + RING_SIZE : n;
    }

    /** Toolbar, then the grid below it, then the footer; in screen coordinates. */
    public void paint(Graphics g) {
        painting = true;
        try {
            if (grid.canvas == null && getView() != null)
                grid.canvas = getView().getCanvas();
            g.setColor(SystemColor.control);
            g.fillRect(bounds.left, bounds.top, bounds.right - bounds.left, TOOLBAR_HEIGHT);
            indicators.paintIndicators(new PaintContext(g));
            Graphics gg = g.create(grid.bounds.left, grid.bounds.top,
                    grid.bounds.right - grid.bounds.left, grid.bounds.bottom - grid.bounds.top);
            grid.paintView(gg);
            gg.dispose();
            boundsSync.syncBounds();
            g.setColor(SystemColor.control);
            g.fillRect(footerBounds.left, footerBounds.top, footerBounds.right - footerBounds.left,
                    footerBounds.bottom - footerBounds.top);
            g.setColor(SystemColor.controlShadow);
            g.drawLine(footerBounds.left, footerBounds.top, footerBounds.right - 1, footerBounds.top);
        } finally {
            painting = false;
        }
    }

    /** Adds the five filter dialogs to the window's right-click menu. */
    public void fillPopup(JPopupMenu menu) {
        addItem(menu, LabelStrings.labels[30], 0);
        addItem(menu, MessageTable.getMessage(MessageTable.ALARM_GROUP), 1);
        addItem(menu, "报警类型", 2);
        addItem(menu, "事件类型", 3);
        addItem(menu, "站点", 4);
    }

    private void addItem(JPopupMenu menu, String title, int which) {
        JMenuItem item = new JMenuItem(title);
        item.addActionListener(e -> openDialog(which, title));
        menu.add(item);
    }

    /** Opens a dialog modally; the window is redrawn once it closes. */
    public void openDialog(int which, String title) {
        Frame frame = getView();
        JDialog dialog;
        switch (which) {
            case 0: dialog = new PriorityDialog(frame, title, true, this); break;
            case 1: dialog = new NodeTreeDialog(frame, title, true, this); break;
            case 2: dialog = new AlarmKindDialog(frame, title, true, this); break;
            case 3: dialog = new OptionsDialog(frame, title, true, this); break;
            default: dialog = new ItemSelectDialog(frame, title, true, this); break;
        }
        dialog.setSize(dialog.getSize());
        dialog.setLocationRelativeTo(frame);
        dialog.setVisible(true);
        refresh(activeView);
    }

    public TagTable getProfileTable() {
        return config.state.tags;
    }

    public SiteConfig getSiteConfig() {
        if (siteConfig == null)
            siteConfig = new SiteConfig(getProfileTable());
        return siteConfig;
    }

    public ViewContainer getView() {
        return config.view;
    }

    public Config getDocument() {
        return config;
    }

    public ScreenState createDrawState() {
        ScreenState ds = new ScreenState();
        ds.fileVersion = config.state.fileVersion;
        ds.tags = config.state.tags;
        return ds;
    }

    /** Redraws the window on the given view (the screen's view when null). */
    public void refresh(ViewContainer view) {
        if (view == null)
            view = getView();
        if (view != null)
            view.getCanvas().setDirty(true);
        config.repaintArea(bounds);
    }

    public void updateLayout() {
        refresh(activeView);
    }

    /** An area of the grid, in the grid's coordinates, to be repainted. */
    public void repaintArea(Box area) {
        if (painting) {
            // Kept for the canvas's next tick, unless this paint serves a request kept before.
            config.repaintKept |= !config.servingKept;
            return;
        }
        config.repaintArea(new Box(area.left + grid.bounds.left, area.top + grid.bounds.top,
                area.right + grid.bounds.left, area.bottom + grid.bounds.top));
    }

    /** The group tree of the group table: the root (group 0) and each group under its parent. */
    public MenuNode loadNodeTree() {
        String[] names = groupTable.names;
        MenuNode[] nodes = new MenuNode[names.length];
        for (int i = 0; i < names.length; i++)
            if (names[i] != null)
                nodes[i] = new MenuNode((short) i, names);
        for (int i = 1; i < names.length; i++) {
            int parent = groupTable.parents[i];
            if (nodes[i] != null && parent >= 0 && parent < nodes.length && nodes[parent] != null)
                nodes[parent].addChild(nodes[i]);
        }
        return nodes[0];
    }

    /** The node of the tree under node whose group name is name, or null. */
    public MenuNode findNode(MenuNode node, String name) {
        for (; node != null; node = node.nextSibling) {
            if (name.equals(node.names[node.index]))
                return node;
            MenuNode found = findNode(node.firstChild, name);
            if (found != null)
                return found;
        }
        return null;
    }

    /** The node of the tree under node (its siblings included) with group id index, or null. */
    public MenuNode findIndex(MenuNode node, int index) {
        for (; node != null; node = node.nextSibling) {
            if (node.index == index)
                return node;
            MenuNode found = findIndex(node.firstChild, index);
            if (found != null)
                return found;
        }
        return null;
    }

    /** The current alarm group's node, or null when the group is not in the tree. */
    public MenuNode getCurrentNode() {
        if (nodeTree == null)
            nodeTree = loadNodeTree();
        return findIndex(nodeTree, selectedIndex);
    }

    /**
     * True when groupId is node's group, or (with bit 0 of mask) a group below it.
     */
    public boolean canView(MenuNode node, int mask, int groupId) {
        if (node.index == groupId)
            return true;
        if ((mask & 1) == 0)
            return false;
        return findIndex(node.firstChild, groupId) != null;
    }

    /** value in decimal, zero-padded on the left to width digits. */
    public String pad(int value, int width) {
        String s = Integer.toString(value);
        while (s.length() < width)
            s = "0" + s;
        return s;
    }
}
