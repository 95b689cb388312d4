/*
 * Draws the prompt, then one blue label per picture inside a fixed row box that regions holds;
 * rows are 24 pixels apart.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * The picture list: a prompt, then one link per screen of the site; a click opens it.
 */
public class PicturePanel extends JPanel
{
	public static final String TARGET = "picture";
	public EntryList pictures;
	public Box[] regions;
	public String message = MessageTable.getMessage(MessageTable.CLICK_LINK_PROMPT);

	public PicturePanel(EntryList pictures)
	{
		this.pictures = pictures;
		regions = new Box[pictures.count];
		for (int i = 0; i < pictures.count; i++)
			regions[i] = new Box(20, 40 + 24 * i, 320, 60 + 24 * i);
		setBackground(Color.white);
		addMouseListener(new PictureClickListener(this));
	}

	public Dimension getPreferredSize()
	{
		// For 3 pictures this is 60 + 72 = 132, leaving 24 pixels below the last row's bottom of
		// 108.
		return new Dimension(360, 60 + 24 * pictures.count);
	}

	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		g.setFont(new Font("Dialog", Font.PLAIN, 12));
		g.setColor(Color.black);
		g.drawString(message, 20, 25);
		g.setColor(Color.blue);
		FontMetrics fm = g.getFontMetrics();
		for (int i = 0; i < pictures.count; i++) {
			Box r = regions[i];
			// The baseline sits the font's descent above the box bottom, so descenders stay inside
			// the row.
			g.drawString(pictures.entries[i].label, r.left, r.bottom - fm.getDescent());
		}
	}
}
