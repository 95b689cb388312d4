/*
 * Data holder for the per-record block LegacyRecord reads; its strings start empty rather than
 * null, and the constructor ignores its parent argument.
 */
package unnamed;

public class ChannelInfo {

    public short code;

    public short level;

    public String extension1 = "";

    public String extension2 = "";

    public boolean flagOne;

    public short count;

    public String onText = "";

    public String offText = "";

    public String onToOffText = "";

    public String offToOnText = "";

    public boolean enabled;

    public boolean active;

    public ChannelInfo(LegacyRecord parent) {
    }
}
