/*
 * Passes the OK button's action event to NodeTreeDialog.onOk, which stores the selected node's
 * index and then hides the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class NodeTreeOkListener implements ActionListener
{

    public NodeTreeOkListener(NodeTreeDialog dialog)
    {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e)
    {
        dialog.onOk(e);
    }

    public final NodeTreeDialog dialog;
}
