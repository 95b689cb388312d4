/*
 * Treats a press and release inside the same picture region as a click and asks the navigator
 * target to open that picture. mousePressed remembers the region index, and mouseReleased compares
 * it with the region under the release point.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class PictureClickListener extends MouseAdapter {
    public int pressedIndex;
    public final PicturePanel owner;

    public PictureClickListener(PicturePanel panel) {
        owner = panel;
        pressedIndex = -1;
    }

    public void mousePressed(MouseEvent event) {
        pressedIndex = -1;
        // Regions are tested in index order and the first containing one wins; owner.regions needs
        // at least pictures.count entries.
        for (int i = 0; i < owner.pictures.count; i++)
            if (owner.regions[i].contains(event.getX(), event.getY())) {
                pressedIndex = i;
                break;
            }

    }

    public void mouseReleased(MouseEvent event) {
        if (pressedIndex == -1)
            return;
        int releasedIndex = -1;
        for (int j = 0; j < owner.pictures.count; j++)
            if (owner.regions[j].contains(event.getX(), event.getY())) {
                releasedIndex = j;
                break;
            }

        // Press and release on region 2 send "picOpen-2"; a press outside every region leaves -1,
        // and the release returns early.
        if (releasedIndex == pressedIndex && Navigator.find(PicturePanel.TARGET) != null)
            Navigator.find(PicturePanel.TARGET).execute("picOpen-" + pressedIndex, 0);
    }
}
