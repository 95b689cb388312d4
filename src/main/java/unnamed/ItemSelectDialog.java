/*
 * Dialog for ticking sites: box 0 is the local site and later boxes are the remote site names from
 * the owner's site config. initComponents stacks the boxes and pre-ticks those named in
 * owner.machineNames. onOk writes the ticked names back to machineNames and selectedSiteCount,
 * marks the document modified and refreshes owner.target. The remote list is read again in each
 * step, so its length must not change while the dialog is open.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class ItemSelectDialog extends JDialog {
    public Settings owner;
    public JPanel contentPane;
    public JButton okButton;
    public JButton cancelButton;
    public String title;
    public JCheckBox checkBoxes[];

    public ItemSelectDialog(Frame frame, String title, boolean modal, Settings settings) {
        super(frame, title, modal);
        okButton = new JButton();
        cancelButton = new JButton();
        this.title = title;
        owner = settings;
        int i = 0;
        if (owner.getSiteConfig().remoteSites != null)
            i = owner.getSiteConfig().remoteSites.length;
        // One box per remote site plus one for the local site, so 2 remote sites give 3 boxes; a
        // null list gives only the local box.
        checkBoxes = new JCheckBox[i + 1];
        for (int j = 0; j < i + 1; j++) {
            if (j == 0) {
                // When siteName equals the fixed local label, box 0 uses that label; otherwise it
                // uses the config's localSiteName.
                if (owner.siteName.compareTo("\u672C\u7AD9\u70B9") == 0) {
                    checkBoxes[j] = new JCheckBox("\u672C\u7AD9\u70B9");
                    continue;
                }
                checkBoxes[0] = new JCheckBox(owner.getSiteConfig().localSiteName);
                continue;
            }
            String s1 = owner.getSiteConfig().remoteSites[j - 1];
            checkBoxes[j] = new JCheckBox(s1);
        }

        try {
            initComponents();
            pack();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public Dimension getSize() {
        return new Dimension(300, 280);
    }

    public void initComponents()
            throws Exception {
        contentPane = (JPanel) getContentPane();
        contentPane.setLayout(null);
        // getSize is overridden to report 300 by 280, so it does not return this size.
        setSize(new Dimension(273, 234));
        // Forces modal behaviour whatever the constructor's modal argument was.
        setModal(true);
        setTitle(title);
        okButton.setBounds(new Rectangle(32, 182, 78, 30));
        okButton.setText("\u786E\u5B9A");
        okButton.addActionListener(new OkListener(this));
        cancelButton.setText("\u53D6\u6D88");
        cancelButton.addActionListener(new CancelListener(this));
        cancelButton.setBounds(new Rectangle(149, 182, 78, 30));
        cancelButton.setPreferredSize(new Dimension(49, 25));
        contentPane.add(cancelButton, null);
        contentPane.add(okButton, null);
        int i = 0;
        if (owner.getSiteConfig().remoteSites != null)
            i = owner.getSiteConfig().remoteSites.length;
        int j = 0;
        if (owner.machineNames != null)
            j = owner.machineNames.length;
        for (int k = 0; k < i + 1; k++) {
            // Rows are 27 pixels apart from y = 8, so box 2 sits at y = 62.
            checkBoxes[k].setBounds(new Rectangle(30, 8 + 27 * k, 175, 22));
            checkBoxes[k].setSelected(false);
            // A box is ticked if any machine name matches its text, or if any machine name is the
            // fixed local label, which ticks every box.
            for (int l = 0; l < j; l++)
                if (owner.machineNames[l].compareTo(checkBoxes[k].getText()) == 0 || owner.machineNames[l].compareTo("\u672C\u7AD9\u70B9") == 0)
                    checkBoxes[k].setSelected(true);

            contentPane.add(checkBoxes[k], null);
        }

    }

    public void onOk(ActionEvent event) {
        // hide does not leave the method, so with no remote sites the save below still runs over
        // box 0.
        if (owner.getSiteConfig().remoteSites == null)
            hide();
        int i = 1;
        if (owner.getSiteConfig().remoteSites != null)
            i = owner.getSiteConfig().remoteSites.length + 1;
        String s[] = new String[i];
        int j = 0;
        // Ticked names are packed into s in box order with j counting them, so ticks on boxes 0
        // and 2 give two names and j = 2.
        for (int k = 0; k < i; k++)
            if (checkBoxes[k].isSelected()) {
                s[j] = checkBoxes[k].getText();
                j++;
            }

        owner.selectedSiteCount = (short) j;
        // A new array sized exactly to the ticked count replaces machineNames; zero ticks give an
        // empty array.
        owner.machineNames = new String[j];
        System.arraycopy(s, 0, owner.machineNames, 0, j);
        owner.getDocument().getState().setModified(true);
        owner.refresh(owner.target);
        hide();
    }

    public void onCancel(ActionEvent event) {
        hide();
    }
}
