/*
 * Passes the cancel button's action events to ItemSelectDialog.onCancel, which only hides the
 * dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CancelListener implements ActionListener {
    public ItemSelectDialog dialog;

    public CancelListener(ItemSelectDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        dialog.onCancel(event);
    }
}
