/*
 * Passes a check box's action events to AlarmKindDialog.onCheckBox on the dialog given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CheckBoxListener implements ActionListener {
    public AlarmKindDialog dialog;

    public CheckBoxListener(AlarmKindDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event) {
        dialog.onCheckBox(event);
    }
}
