/*
 * Holds one integer message code and the text shown for it.
 */
package unnamed;

public class MessageEntry
{
    public int code;
    public String text;

    public MessageEntry(int code, String text)
    {
        this.code = code;
        this.text = text;
    }
}
