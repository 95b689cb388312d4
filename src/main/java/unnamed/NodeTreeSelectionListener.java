/*
 * Passes each tree selection change to NodeTreeDialog.onSelectionChanged; initComponents registers
 * one instance on the dialog's JTree.
 */
package unnamed;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class NodeTreeSelectionListener implements TreeSelectionListener
{

    public NodeTreeSelectionListener(NodeTreeDialog dialog)
    {
        this.dialog = dialog;
    }

    public void valueChanged(TreeSelectionEvent tse)
    {
        dialog.onSelectionChanged(tse);
    }

    public final NodeTreeDialog dialog;
}
