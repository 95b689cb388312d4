package unnamed;

/**
 * Filled by LegacyRecord only when extraCount is nonzero. The parent argument is not kept.
 */
public class ChannelInfo {

    public short code;

    public short level;

    public String nameFirst = "";

    public String nameSecond = "";

    public boolean flagOne;

    public short count;

    public String textA = "";

    public String textB = "";

    public String textC = "";

    public String textD = "";

    public boolean enabled;

    public boolean active;

    public ChannelInfo(LegacyRecord parent) {
    }
}
