package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

public class LogoPanel extends JComponent {

    public String logoFileName = "logo.gif";

    public String backFileName = "back.gif";

    public Image logoImage;

    public Image backImage;

    public LogoPanel(MainApp mainApp) {
        // Both images load from the directory string returned by resource(0x29), joined with a
        // forward slash.
        String dir = (String) (mainApp.resources.resource(0x29));
        logoImage = mainApp.resources.loadImage(
                dir + "/" + logoFileName,
                true);

        backImage = mainApp.resources.loadImage(
                dir + "/" + backFileName,
                true);
    }

    public Dimension getPreferredSize() {
        return new Dimension(-1, -1);
    }

    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        int logoWidth = logoImage.getWidth(null);
        int backWidth = backImage.getWidth(null);
        int panelWidth = getSize().width;
        // With no usable back image (width unknown or zero) or a panel no wider than the logo,
        // only the logo is drawn. Otherwise the back image fills a 100 px band and the logo is
        // centred: panelWidth=300, logoWidth=100 gives x=100.
        if (backWidth <= 0 || panelWidth <= logoWidth) {
            g.drawImage(logoImage, 0, 0, logoWidth, 100, null);
        } else {
            g.drawImage(backImage, 0, 0, panelWidth, 100, null);
            g.drawImage(logoImage, (panelWidth - logoWidth) / 2, 0, logoWidth, 100, null);
        }
    }
}
