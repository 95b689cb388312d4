/*
 * Passes each action event it receives, unchanged, to the onCancel method of the PriorityDialog
 * given to its constructor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PriorityCancelListener implements ActionListener
{
	public PriorityCancelListener(PriorityDialog panel)
	{
		this.owner = panel;
	}

	public void actionPerformed(ActionEvent e)
	{
		owner.onCancel(e);
	}

	public PriorityDialog owner;
}
