/*
 * A dialog with nine checkboxes that stand for settings.eventFlags entries 0 to 8 in the order
 * they are declared, each labelled with an event kind. When eventMode is 1 the boxes load from the
 * flags and can be changed. In any other mode they show a fixed preset and are disabled. The
 * dialog is its own ActionListener: OK writes each box back as 1 or 0, marks the canvas dirty and
 * refreshes the active view, and both buttons hide the dialog.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;

public class OptionsDialog extends JDialog implements ActionListener
{

    public OptionsDialog(Frame frame, String title, boolean modal, Settings settings)
    {
        super(frame, title, modal);
        // The checkboxes must exist before initComponents, which sets them up and reads settings
        // into them. An exception there is only printed, which can leave the dialog partly built.
        alarmBox = new JCheckBox();
        recoverBox = new JCheckBox();
        confirmBox = new JCheckBox();
        startupBox = new JCheckBox();
        exitBox = new JCheckBox();
        loginBox = new JCheckBox();
        logoutBox = new JCheckBox();
        operationBox = new JCheckBox();
        applicationBox = new JCheckBox();
        this.settings = settings;
        try
        {
            initComponents();
            pack();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public Dimension getSize()
    {
        // Reports a fixed 300 by 200 whatever size was set on the dialog.
        return new Dimension(300, 200);
    }

    public void initComponents() throws Exception
    {
        // With a null layout every component sits at fixed pixel bounds, with the checkboxes in
        // two columns at x 49 and x 158.
        getContentPane().setLayout(null);
        JButton okButton = new JButton();
        okButton.setText("确定");
        // Both buttons share this dialog as their listener, and actionPerformed tells them apart
        // only by these action commands.
        okButton.setActionCommand("Ok");
        okButton.setDefaultCapable(true);
        okButton.setFocusPainted(true);
        okButton.setBounds(new Rectangle(47, 114, 79, 25));
        okButton.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        okButton.addActionListener(this);
        JButton cancelButton = new JButton();
        cancelButton.setText("取消");
        cancelButton.setActionCommand("Cancel");
        cancelButton.setBounds(new Rectangle(153, 114, 79, 25));
        cancelButton.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        cancelButton.addActionListener(this);
        alarmBox.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        alarmBox.setText("报警");
        alarmBox.setBounds(new Rectangle(49, 7, 86, 19));
        recoverBox.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        recoverBox.setText("恢复");
        recoverBox.setBounds(new Rectangle(49, 28, 89, 19));
        confirmBox.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        confirmBox.setText("确认");
        confirmBox.setBounds(new Rectangle(49, 47, 61, 19));
        startupBox.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        startupBox.setText("启动");
        startupBox.setBounds(new Rectangle(49, 69, 61, 19));
        exitBox.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        exitBox.setText("退出");
        exitBox.setBounds(new Rectangle(49, 90, 61, 19));
        loginBox.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        loginBox.setText("登录");
        loginBox.setBounds(new Rectangle(158, 8, 68, 19));
        logoutBox.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        logoutBox.setText("注销");
        logoutBox.setBounds(new Rectangle(158, 29, 68, 19));
        operationBox.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        operationBox.setText("操作");
        operationBox.setBounds(new Rectangle(158, 48, 101, 19));
        applicationBox.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        applicationBox.setText("应用程序");
        applicationBox.setBounds(new Rectangle(158, 67, 86, 19));
        // Flag index i belongs to the i-th box, from alarm at 0 to application at 8. Any value
        // above zero shows as checked, so a stored 2 is checked and is saved back as 1.
        if(settings.eventMode == 1)
        {
            alarmBox.setSelected(settings.eventFlags[0] > 0);
            recoverBox.setSelected(settings.eventFlags[1] > 0);
            confirmBox.setSelected(settings.eventFlags[2] > 0);
            startupBox.setSelected(settings.eventFlags[3] > 0);
            exitBox.setSelected(settings.eventFlags[4] > 0);
            loginBox.setSelected(settings.eventFlags[5] > 0);
            logoutBox.setSelected(settings.eventFlags[6] > 0);
            operationBox.setSelected(settings.eventFlags[7] > 0);
            applicationBox.setSelected(settings.eventFlags[8] > 0);
        } else
        {
            alarmBox.setSelected(true);
            recoverBox.setSelected(true);
            confirmBox.setSelected(true);
            startupBox.setSelected(false);
            exitBox.setSelected(false);
            loginBox.setSelected(false);
            logoutBox.setSelected(false);
            operationBox.setSelected(false);
            applicationBox.setSelected(false);
            alarmBox.setEnabled(false);
            recoverBox.setEnabled(false);
            confirmBox.setEnabled(false);
            startupBox.setEnabled(false);
            exitBox.setEnabled(false);
            loginBox.setEnabled(false);
            logoutBox.setEnabled(false);
            operationBox.setEnabled(false);
            applicationBox.setEnabled(false);
        }
        getContentPane().add(exitBox, null);
        getContentPane().add(cancelButton, null);
        getContentPane().add(okButton, null);
        getContentPane().add(startupBox, null);
        getContentPane().add(confirmBox, null);
        getContentPane().add(recoverBox, null);
        getContentPane().add(alarmBox, null);
        getContentPane().add(loginBox, null);
        getContentPane().add(logoutBox, null);
        getContentPane().add(operationBox, null);
        getContentPane().add(applicationBox, null);
        // Enter presses OK, which sends the "Ok" command and so saves the flags.
        getRootPane().setDefaultButton(okButton);
    }

    public void actionPerformed(ActionEvent e)
    {
        // eventMode is not checked here. Any command other than "Ok" skips the save and only hides
        // the dialog.
        if(e.getActionCommand().compareTo("Ok") == 0)
        {
            settings.eventFlags[0] = (byte)(alarmBox.isSelected() ? 1 : 0);
            settings.eventFlags[1] = (byte)(recoverBox.isSelected() ? 1 : 0);
            settings.eventFlags[2] = (byte)(confirmBox.isSelected() ? 1 : 0);
            settings.eventFlags[3] = (byte)(startupBox.isSelected() ? 1 : 0);
            settings.eventFlags[4] = (byte)(exitBox.isSelected() ? 1 : 0);
            settings.eventFlags[5] = (byte)(loginBox.isSelected() ? 1 : 0);
            settings.eventFlags[6] = (byte)(logoutBox.isSelected() ? 1 : 0);
            settings.eventFlags[7] = (byte)(operationBox.isSelected() ? 1 : 0);
            settings.eventFlags[8] = (byte)(applicationBox.isSelected() ? 1 : 0);
            // The flags are written before the refresh so that it sees the new values, and
            // setDirty resets lastPaint so the canvas renders at once.
            settings.getView().getCanvas().setDirty(true);
            settings.refresh(settings.activeView);
        }
        hide();
    }

    public Settings settings;
    public JCheckBox alarmBox;
    public JCheckBox recoverBox;
    public JCheckBox confirmBox;
    public JCheckBox startupBox;
    public JCheckBox exitBox;
    public JCheckBox loginBox;
    public JCheckBox logoutBox;
    public JCheckBox operationBox;
    public JCheckBox applicationBox;
}
