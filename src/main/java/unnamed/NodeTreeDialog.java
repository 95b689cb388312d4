/*
 * A dialog that lets the user pick one entry from the menu tree held in Settings. The constructor
 * reloads settings.nodeTree, copies it into Swing nodes with addNodes, then expands the rows and
 * selects the one named by settings.selectedName. OK looks up the chosen label with
 * settings.findNode and stores that node's index in settings and in a profile record. It then
 * marks the canvas dirty and refreshes the active view. Small listener classes call back into
 * onOk, onCancel and onSelectionChanged.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class NodeTreeDialog extends JDialog
{

    public NodeTreeDialog(Frame frame, String title, boolean modal, Settings settings)
    {
        super(frame, title, modal);
        okButton = new JButton();
        cancelButton = new JButton();
        this.settings = settings;
        // If the loaded tree has children, the root is labelled with its first child's names[0]
        // and the whole tree is copied beneath it. Otherwise a single root with the tree's own
        // names[0] is shown.
        this.settings.nodeTree = this.settings.loadNodeTree();
        if(this.settings.nodeTree.firstChild != null)
        {
            rootNode = new DefaultMutableTreeNode(this.settings.nodeTree.firstChild.names[0]);
            addNodes(this.settings.nodeTree, rootNode);
        } else
        {
            rootNode = new DefaultMutableTreeNode(this.settings.nodeTree.names[0]);
        }
        tree = new JTree(rootNode);
        expandTree(tree, rootNode);
        treeScroll = new JScrollPane(tree);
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

    public void expandTree(JTree tree, DefaultMutableTreeNode node)
    {
        // The row count is read once before any expansion, and expanding row i pushes later rows
        // down. So only rows that fall within that first count are visited. Each match sets the
        // selection again, so the last matching row visited stays selected.
        int rowCount = tree.getRowCount();
        for(int i = 0; i < rowCount; i++)
        {
            TreePath path = tree.getPathForRow(i);
            if(path == null)
                return;
            String pathName = path.getLastPathComponent().toString();
            if(settings.selectedName.compareTo(pathName) == 0)
                tree.setSelectionRow(i);
            tree.expandRow(i);
        }
    }

    public void addNodes(MenuNode node, DefaultMutableTreeNode group)
    {
        // Labels come from the root's names array, indexed by each node's index. A node with index
        // 0 reuses group instead of getting its own Swing node, so its children attach straight to
        // the parent. For example, a root with index 0 and children of index 3 and 5 gives
        // rootNode two children labelled names[3] and names[5]. Children are visited in firstChild
        // and then nextSibling order.
        DefaultMutableTreeNode look = new DefaultMutableTreeNode(settings.nodeTree.names[node.index]);
        if(node.index == 0)
            look = group;
        else
            group.add(look);
        if(node.firstChild == null)
            return;
        MenuNode i = node.firstChild;
        do
        {
            if(i == null)
                break;
            addNodes(i, look);
            i = i.nextSibling;
        } while(true);
    }

    public Dimension getSize()
    {
        // Reports 300 by 280 whatever size was set on the dialog.
        return new Dimension(300, 280);
    }

    public void initComponents() throws Exception
    {
        contentPanel = (JPanel)getContentPane();
        // With a null layout every component below is placed by fixed pixel bounds. The modal flag
        // and the title set here replace the values given to the constructor.
        contentPanel.setLayout(null);
        setSize(new Dimension(273, 214));
        setModal(true);
        setTitle(MessageTable.getMessage(MessageTable.ALARM_GROUP));
        // Editing changes only the Swing node's label text, and onOk uses that text to look the
        // node up.
        tree.setEditable(true);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.setShowsRootHandles(true);
        tree.addTreeSelectionListener(new NodeTreeSelectionListener(this));
        treeScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        treeScroll.setViewportBorder(BorderFactory.createEtchedBorder());
        treeScroll.setBounds(new Rectangle(11, 14, 239, 139));
        okButton.setBounds(new Rectangle(30, 168, 73, 28));
        okButton.setText("确定");
        okButton.addActionListener(new NodeTreeOkListener(this));
        cancelButton.addActionListener(new NodeTreeCancelListener(this));
        cancelButton.setText("取消");
        cancelButton.setBounds(new Rectangle(147, 168, 73, 28));
        cancelButton.setPreferredSize(new Dimension(49, 25));
        contentPanel.add(treeScroll, null);
        contentPanel.add(cancelButton, null);
        contentPanel.add(okButton, null);
    }

    public void onSelectionChanged(TreeSelectionEvent tse)
    {
        DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();
        TreePath selectionPath = tree.getLeadSelectionPath();
        if(tree.isVisible(selectionPath))
            if(selectedNode.isRoot() || selectedNode.isLeaf() || !selectedNode.isNodeAncestor(rootNode));
    }

    public void onOk(ActionEvent e)
    {
        TreePath path = tree.getSelectionPath();
        if(path == null)
        {
            hide();
            return;
        }
        String pathName = path.getLastPathComponent().toString();
        if(pathName == null)
        {
            hide();
            return;
        }
        // Settings is updated before the refresh so that the view reads the new index. The value
        // goes into the tag of record (0, recordId), which is cast to SimpleRecord, and setDirty
        // makes the canvas render again at once.
        settings.selectedName = path.getLastPathComponent().toString();
        MenuNode node = settings.findNode(settings.nodeTree, settings.selectedName);
        settings.selectedIndex = node.index;
        ((SimpleRecord)settings.getProfileTable().getRecord((short)0, settings.recordId).tag).value = settings.selectedIndex;
        settings.getView().getCanvas().setDirty(true);
        settings.refresh(settings.activeView);
        hide();
    }

    public void onCancel(ActionEvent e)
    {
        hide();
    }

    public JPanel contentPanel;
    public DefaultMutableTreeNode rootNode;
    public JTree tree;
    public JScrollPane treeScroll;
    public JButton okButton;
    public JButton cancelButton;
    public Settings settings;
}
