/*
 * Shows a fixed-layout start-up progress screen: a bold title row and five label/bar rows placed
 * with absolute bounds. updateProgress drives four of the rows by index, either setting a bar
 * value or recolouring the row's label. The fifth bar is built disabled and grey and is never
 * updated here.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class ProgressPanel extends JPanel { // extends panel

    public JLabel verifyLabel;

    public JLabel downloadLabel;

    public JLabel imageInfoLabel;

    public JLabel imageDataLabel;

    public JProgressBar verifyBar;

    public JProgressBar downloadBar;

    public JProgressBar imageInfoBar;

    public JProgressBar imageDataBar;

    /**
     * updateProgress cannot reach this bar; it keeps its default 0 to 100 range.
     */
    public JProgressBar connectBar;

    /**
     * mainApp is not used. Errors from buildUi are printed and swallowed, so the constructor still
     * returns even if some rows were never added.
     */
    public ProgressPanel(MainApp mainApp) {
        super(false); // no double buffer
        try { // try
            buildUi();
        } catch (Exception exception) { // catch any exception
            exception.printStackTrace(); // print stack trace
        }
    }

    /**
     * Fixed at 360 by 240, whatever space the container offers.
     */
    public Dimension getPreferredSize() {
        return new Dimension(360, 240);
    }

    /**
     * Also overrides the real size, so code reading getSize gets 360 by 240 even after the panel
     * is resized.
     */
    public Dimension getSize() {
        return new Dimension(360, 240);
    }

    /**
     * Index 0 to 3 selects verify, download, imageInfo or imageData, and any other index does
     * nothing. A value of 0 or less never touches a bar: 0 turns the label blue and a negative
     * value turns it red. For example, updateProgress(1, -1) colours downloadLabel red and leaves
     * downloadBar unchanged.
     */
    public void updateProgress(int index, int value) {
        if (value <= 0) { // if value <= 0
            Color color;
            if (value == 0) { // if value == 0
                color = Color.blue;
            } else {
                color = Color.red;
            }
            switch (index) { // switch on index
                case 0:
                    verifyLabel.setForeground(color);
                    return;

                case 1:
                    downloadLabel.setForeground(color);
                    return;

                case 2:
                    imageInfoLabel.setForeground(color);
                    return;

                case 3:
                    imageDataLabel.setForeground(color);
                    return;

                default:
                    return;
            }
        }
        // Positive values go straight to the bar; the bar's model keeps them within its 0 to 100
        // range.
        switch (index) {
            case 0:
                verifyBar.setValue(value);
                return;

            case 1:
                downloadBar.setValue(value);
                return;

            case 2:
                imageInfoBar.setValue(value);
                return;

            case 3:
                imageDataBar.setValue(value);
                return;

            default:
                break;
        }
    }

    private void buildUi() { // build multiple progress bars
        // Null layout: every component is placed only by its own setBounds call.
        setLayout(null);
        // Rows are 25 px apart: the title at y=20, then verify at 45, download at 70, imageInfo at
        // 95, imageData at 120 and connect at 145.
        int ly = 25; // line y spacing
        JLabel initLabel = new JLabel("初始化进程...");
        // Both rectangles are reused and shifted for each row; setBounds copies their values, so
        // moving them later does not move components already placed.
        Rectangle labelBounds = new Rectangle(0, 20, 200, 20);
        Rectangle barBounds = new Rectangle(220, 20, 200, 20);
        initLabel.setBounds(labelBounds);
        initLabel.setFont(new Font("宋体", Font.BOLD, 14));
        add(initLabel, null);
        Font font = new Font("宋体", Font.PLAIN, 12);
        // Rows after the title are indented to x=20; the title itself uses x=0 and has no bar.
        labelBounds.x = 20;
        labelBounds.y += ly; // increase by line y
        barBounds.y += ly; // increase by line y
        verifyLabel = new JLabel("验证用户信息:");
        verifyLabel.setFont(font);
        verifyLabel.setBounds(labelBounds);
        add(verifyLabel, null);
        verifyBar = new JProgressBar();
        verifyBar.setBounds(barBounds);
        add(verifyBar, null);
        verifyBar.setMaximum(100);
        labelBounds.y += ly; // increase by line y
        barBounds.y += ly; // increase by line y
        downloadLabel = new JLabel("下载相关资源:");
        downloadLabel.setFont(font);
        downloadLabel.setBounds(labelBounds);
        add(downloadLabel, null);
        downloadBar = new JProgressBar();
        downloadBar.setMaximum(100);
        downloadBar.setBounds(barBounds);
        add(downloadBar, null);
        labelBounds.y += ly; // increase by line y
        barBounds.y += ly; // increase by line y
        imageInfoLabel = new JLabel("获取画面信息:");
        imageInfoLabel.setFont(font);
        imageInfoLabel.setBounds(labelBounds);
        add(imageInfoLabel, null);
        imageInfoBar = new JProgressBar();
        imageInfoBar.setMaximum(100);
        imageInfoBar.setBounds(barBounds);
        add(imageInfoBar, null);
        labelBounds.y += ly; // increase by line y
        barBounds.y += ly; // increase by line y
        imageDataLabel = new JLabel("下载画面数据:");
        imageDataLabel.setFont(font);
        imageDataLabel.setBounds(labelBounds);
        add(imageDataLabel, null);
        imageDataBar = new JProgressBar();
        imageDataBar.setMaximum(100);
        imageDataBar.setBounds(barBounds);
        add(imageDataBar, null);
        labelBounds.y += ly; // increase by line y
        barBounds.y += ly; // increase by line y
        JLabel connectLabel = new JLabel("连接数据交换服务器:");
        connectLabel.setFont(font);
        connectLabel.setBounds(labelBounds);
        add(connectLabel, null);
        connectBar = new JProgressBar();
        connectBar.setBounds(barBounds);
        // The connect bar keeps its default maximum and is shown disabled on a grey background.
        connectBar.setEnabled(false);
        connectBar.setBackground(Color.gray);
        add(connectBar, null);
    }
}
