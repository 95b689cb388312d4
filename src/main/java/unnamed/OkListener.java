/*
 * Passes the OK button's action events to ItemSelectDialog.onOk, which saves the ticked sites.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OkListener implements ActionListener {
    public ItemSelectDialog dialog;

    public OkListener(ItemSelectDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        dialog.onOk(event);
    }
}
