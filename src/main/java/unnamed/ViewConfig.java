/*
 * Groups a ColorMarker, a count, flags, an AlarmSet and ArchiveEntry items; items starts null.
 */
package unnamed;

public class ViewConfig {
    public ColorMarker marker;
    public int count;
    public short flags;
    public AlarmSet style;
    public ArchiveEntry[] items;

    public ViewConfig() {
        marker = new ColorMarker();
        flags = 0;
        style = new AlarmSet();
    }
}
