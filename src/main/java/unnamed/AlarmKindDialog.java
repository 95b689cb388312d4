/*
 * Swing dialog that edits ten alarm on/off flags kept in Settings.alarmFlags. The constructor
 * creates the ten check boxes, then initComponents places them at fixed positions and ticks each
 * one whose flag at its index is above zero. Both buttons report to actionPerformed. Ok writes
 * every box back as 1 or 0, marks the owner's document modified and refreshes the owner's target.
 * Cancel only hides the dialog, leaving the flags as they were.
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

public class AlarmKindDialog extends JDialog
        implements ActionListener {
    /**
     * The ten boxes map in declaration order to alarmFlags indices 0 to 9, lowLowBox at 0 through
     * shiftBox at 9; initComponents and actionPerformed both rely on this order.
     */
    public JCheckBox lowLowBox;
    public JCheckBox lowBox;
    public JCheckBox highBox;
    public JCheckBox highHighBox;
    public JCheckBox largeDeviationBox;
    public JCheckBox smallDeviationBox;
    public JCheckBox changeRateBox;
    public JCheckBox openBox;
    public JCheckBox closeBox;
    public JCheckBox shiftBox;
    /**
     * Its alarmFlags, document and refresh are used, so it must be non-null before initComponents
     * runs.
     */
    public Settings owner;

    public AlarmKindDialog(Frame frame, String title, boolean modal, Settings settings) {
        super(frame, title, modal);
        // The boxes must exist before initComponents, which styles them and reads their starting
        // state from owner.
        lowLowBox = new JCheckBox();
        lowBox = new JCheckBox();
        highBox = new JCheckBox();
        highHighBox = new JCheckBox();
        largeDeviationBox = new JCheckBox();
        smallDeviationBox = new JCheckBox();
        changeRateBox = new JCheckBox();
        openBox = new JCheckBox();
        closeBox = new JCheckBox();
        shiftBox = new JCheckBox();
        owner = settings;
        // Any exception from layout, such as alarmFlags holding fewer than ten entries, is printed
        // and pack is skipped, leaving a partly built dialog.
        try {
            initComponents();
            pack();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Reports a fixed 300 by 200 size whatever the dialog's real bounds, so callers that size or
     * centre from getSize see these numbers.
     */
    public Dimension getSize() {
        return new Dimension(300, 200);
    }

    public void initComponents()
            throws Exception {
        // With a null layout each component is placed only by its setBounds rectangle.
        getContentPane().setLayout(null);
        JButton okButton = new JButton();
        okButton.setText("\u786E\u5B9A");
        okButton.setActionCommand("Ok");
        okButton.setDefaultCapable(true);
        okButton.setFocusPainted(true);
        okButton.setBounds(new Rectangle(35, 110, 84, 25));
        okButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        okButton.addActionListener(this);
        JButton cancelButton = new JButton();
        cancelButton.setText("\u53D6\u6D88");
        cancelButton.setActionCommand("Cancel");
        cancelButton.setBounds(new Rectangle(150, 110, 84, 25));
        cancelButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        cancelButton.addActionListener(this);
        lowLowBox.setFont(new Font("Dialog", Font.PLAIN, 12));
        lowLowBox.setText("\u4F4E\u4F4E");
        lowLowBox.setBounds(new Rectangle(32, 8, 77, 19));
        // Only lowLowBox gets this listener, which forwards its clicks to onCheckBox.
        lowLowBox.addActionListener(new CheckBoxListener(this));
        lowBox.setEnabled(true);
        lowBox.setFont(new Font("Dialog", Font.PLAIN, 12));
        lowBox.setDebugGraphicsOptions(0);
        lowBox.setDoubleBuffered(false);
        lowBox.setOpaque(true);
        lowBox.setBorderPainted(false);
        lowBox.setFocusPainted(true);
        lowBox.setText("\u4F4E");
        lowBox.setBounds(new Rectangle(32, 28, 61, 19));
        highBox.setFont(new Font("Dialog", Font.PLAIN, 12));
        highBox.setText("\u9AD8");
        highBox.setBounds(new Rectangle(32, 47, 61, 19));
        highHighBox.setFont(new Font("Dialog", Font.PLAIN, 12));
        highHighBox.setText("\u9AD8\u9AD8");
        highHighBox.setBounds(new Rectangle(32, 67, 61, 19));
        largeDeviationBox.setFont(new Font("Dialog", Font.PLAIN, 12));
        largeDeviationBox.setText("\u5927\u504F\u5DEE");
        largeDeviationBox.setBounds(new Rectangle(32, 86, 113, 19));
        smallDeviationBox.setFont(new Font("Dialog", Font.PLAIN, 12));
        smallDeviationBox.setText("\u5C0F\u504F\u5DEE");
        smallDeviationBox.setBounds(new Rectangle(150, 86, 115, 19));
        changeRateBox.setFont(new Font("Dialog", Font.PLAIN, 12));
        changeRateBox.setText("\u53D8\u5316\u7387");
        changeRateBox.setBounds(new Rectangle(150, 8, 120, 19));
        openBox.setFont(new Font("Dialog", Font.PLAIN, 12));
        openBox.setText("\u5F00");
        openBox.setBounds(new Rectangle(150, 28, 68, 19));
        closeBox.setFont(new Font("Dialog", Font.PLAIN, 12));
        closeBox.setText("\u5173");
        closeBox.setBounds(new Rectangle(150, 47, 68, 19));
        shiftBox.setFont(new Font("Dialog", Font.PLAIN, 12));
        shiftBox.setText("\u53D8\u4F4D");
        shiftBox.setBounds(new Rectangle(150, 67, 100, 19));
        // A flag counts as on only when strictly positive, so 0 and any negative byte leave the
        // box clear.
        lowLowBox.setSelected(owner.alarmFlags[0] > 0);
        lowBox.setSelected(owner.alarmFlags[1] > 0);
        highBox.setSelected(owner.alarmFlags[2] > 0);
        highHighBox.setSelected(owner.alarmFlags[3] > 0);
        largeDeviationBox.setSelected(owner.alarmFlags[4] > 0);
        smallDeviationBox.setSelected(owner.alarmFlags[5] > 0);
        changeRateBox.setSelected(owner.alarmFlags[6] > 0);
        openBox.setSelected(owner.alarmFlags[7] > 0);
        closeBox.setSelected(owner.alarmFlags[8] > 0);
        shiftBox.setSelected(owner.alarmFlags[9] > 0);
        getContentPane().add(cancelButton, null);
        getContentPane().add(highHighBox, null);
        getContentPane().add(lowBox, null);
        getContentPane().add(highBox, null);
        getContentPane().add(lowLowBox, null);
        getContentPane().add(largeDeviationBox, null);
        getContentPane().add(closeBox, null);
        getContentPane().add(changeRateBox, null);
        getContentPane().add(openBox, null);
        getContentPane().add(shiftBox, null);
        getContentPane().add(smallDeviationBox, null);
        getContentPane().add(okButton, null);
        // Makes Enter trigger the Ok button.
        getRootPane().setDefaultButton(okButton);
    }

    public void actionPerformed(ActionEvent event) {
        // Only the Ok command saves; Cancel and any other command go straight to hide.
        if (event.getActionCommand().compareTo("Ok") == 0) {
            // Each box becomes 1 when selected and 0 otherwise, so a stored value such as 5 comes
            // back as 1 after Ok.
            owner.alarmFlags[0] = (byte) (lowLowBox.isSelected() ? 1 : 0);
            owner.alarmFlags[1] = (byte) (lowBox.isSelected() ? 1 : 0);
            owner.alarmFlags[2] = (byte) (highBox.isSelected() ? 1 : 0);
            owner.alarmFlags[3] = (byte) (highHighBox.isSelected() ? 1 : 0);
            owner.alarmFlags[4] = (byte) (largeDeviationBox.isSelected() ? 1 : 0);
            owner.alarmFlags[5] = (byte) (smallDeviationBox.isSelected() ? 1 : 0);
            owner.alarmFlags[6] = (byte) (changeRateBox.isSelected() ? 1 : 0);
            owner.alarmFlags[7] = (byte) (openBox.isSelected() ? 1 : 0);
            owner.alarmFlags[8] = (byte) (closeBox.isSelected() ? 1 : 0);
            owner.alarmFlags[9] = (byte) (shiftBox.isSelected() ? 1 : 0);
            // Runs only after all ten flags are written, so the modified mark and the refresh both
            // see the new values.
            owner.getDocument().getState().setModified(true);
            owner.refresh(owner.target);
        }
        // Reached for both Ok and Cancel, so the dialog closes either way.
        hide();
    }

    public void onCheckBox(ActionEvent event) {
    }
}
