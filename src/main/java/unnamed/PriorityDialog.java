/*
 * A dialog that edits settings.minPriority in a text field and shows the current value when it
 * opens. OK accepts a whole number from 0 to 999 and stores it in settings and in field 30 of
 * profile record (0, recordId). Text that is not a number keeps the dialog open. A value out of
 * range, or the same as before, closes it without writing. Clicks reach onOk and onCancel through
 * separate listener classes, so the dialog's own actionPerformed is never wired to the buttons.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/** 优先级设置对话框 */
public class PriorityDialog extends JDialog implements ActionListener
{
	public PriorityDialog(Frame frame, String title, boolean modal, Settings settings)
	{
		super(frame, title, modal);
		this.settings = settings;
		try
		{
			initComponents();
			// The field is filled after initComponents has placed it and before pack sizes the
			// dialog.
			priorityField.setText(Integer.toString(this.settings.minPriority));
			pack();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public Dimension getSize()
	{
		return new Dimension(200,150);
	}

	public void actionPerformed(ActionEvent e)
	{
	}

	public void initComponents() throws Exception
	{
		getContentPane().setLayout(null);
		okButton.setBounds(new Rectangle(20, 59, 72, 24));
		okButton.setActionCommand("OK");
		okButton.setText("确定");
		okButton.addActionListener(new PriorityOkListener(this));
		cancelButton.setText("取消");
		cancelButton.addActionListener(new PriorityCancelListener(this));
		cancelButton.setActionCommand("Cancel");
		cancelButton.setBounds(new Rectangle(108, 58, 72, 24));
		priorityLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
		priorityLabel.setText("优先级:");
		priorityLabel.setBounds(new Rectangle(29, 16, 56, 28));
		getContentPane().setBackground(SystemColor.control);
		setResizable(false);
		priorityField.setBounds(new Rectangle(99, 16, 62, 26));
		getContentPane().add(okButton, null);
		getContentPane().add(cancelButton, null);
		getContentPane().add(priorityField, null);
		getContentPane().add(priorityLabel, null);
	}

	public void onOk(ActionEvent e)
	{
		// Integer.decode also accepts hex and octal forms: "0x10" gives 16 and "010" gives 8.
		// Text that is not a number leaves i null and keeps the dialog open.
		Integer i = null;
		try
		{
			i = Integer.decode(priorityField.getText());
		}
		catch(NumberFormatException ex)
		{
		}
		if ( i == null )
			return;

		// The 0 to 999 range fits in a short, so shortValue is exact. An input of 1500 or -5
		// closes the dialog without writing, and so does the current value.
		if ( i.intValue() >= 0 && i.intValue() <= 999 && settings.minPriority != i.shortValue() )
		{
			settings.minPriority = i.shortValue();
			// The profile table takes the priority as a float.
			settings.getProfileTable().setValue((short)0, settings.recordId, (short)30, i.floatValue());
		}
		hide();
	}

	public void onCancel(ActionEvent e)
	{
		hide();
	}

	public Settings settings;
	/**
	 * These are created at declaration, so they exist before the constructor body calls
	 * initComponents.
	 */
	public JButton okButton = new JButton();
	public JButton cancelButton = new JButton();
	public JLabel priorityLabel = new JLabel();
	public JTextField priorityField = new JTextField();
}
