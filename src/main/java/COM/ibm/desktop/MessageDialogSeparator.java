package COM.ibm.desktop;

import java.awt.Canvas;
import java.awt.Graphics;

/**
 * Canvas used to draw a separator above the buttons in the dialog
 */
class MessageDialogSeparator extends Canvas { 

/**
 * Paint the line on this canvas
 */
public void paint(Graphics g) {
	g.setColor(getBackground());
	// Sunken one-pixel-tall line drawn in shades of the background color.
	g.draw3DRect(0, 0, getSize().width-2, 1, false);
}
}
