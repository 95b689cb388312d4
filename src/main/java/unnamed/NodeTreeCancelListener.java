/*
 * Passes the cancel button's action event to NodeTreeDialog.onCancel, which only hides the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class NodeTreeCancelListener implements ActionListener
{

    public NodeTreeCancelListener(NodeTreeDialog dialog)
    {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e)
    {
        dialog.onCancel(e);
    }

    public final NodeTreeDialog dialog;
}
