/*
 * Passes the OK button's action event to PriorityDialog.onOk, which checks and stores the entered
 * priority.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PriorityOkListener implements ActionListener
{
	public PriorityOkListener(PriorityDialog panel)
	{
		this.owner = panel;
	}

	public void actionPerformed(ActionEvent e)
	{
		owner.onOk(e);
	}

	public PriorityDialog owner;
}
