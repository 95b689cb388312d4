package unnamed;

/**
 * Global switches shared by the links. With flag bit 0x20 set, a BinaryTrigger drives enabled.
 */
public class LinkSwitches {
	public static int flags = 0;
	public static boolean enabled = true;
}
