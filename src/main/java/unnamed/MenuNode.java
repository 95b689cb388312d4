package unnamed;

/**
 * A node of the alarm-group tree: the group with id index, its first child and its next sibling.
 * names is the group table's names, shared by every node and indexed by group id.
 */
public class MenuNode {
    public short index;
    public String[] names;
    public MenuNode firstChild;
    public MenuNode nextSibling;

    public MenuNode(short index, String[] names) {
        this.index = index;
        this.names = names;
    }

    /** Adds a child after the last one. */
    public void addChild(MenuNode child) {
        if (firstChild == null) {
            firstChild = child;
            return;
        }
        MenuNode last = firstChild;
        while (last.nextSibling != null)
            last = last.nextSibling;
        last.nextSibling = child;
    }
}
