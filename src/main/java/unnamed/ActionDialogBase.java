package unnamed;

import javax.swing.JDialog;

/**
 * The base of the program's action dialogs.
 */
public class ActionDialogBase extends JDialog
{
}
