/*
 * Dialog on ActionDialogBase that is its own action listener; events cause no action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionStubDialog extends ActionDialogBase implements ActionListener {
    public ActionStubDialog() {
    }

    public void actionPerformed(ActionEvent event) {
    }
}
