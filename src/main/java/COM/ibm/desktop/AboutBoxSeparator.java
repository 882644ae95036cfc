package COM.ibm.desktop;

import java.awt.Canvas;
import java.awt.Graphics;

class AboutBoxSeparator extends Canvas
{
	public void paint(Graphics g) 
	{
		// Set color to background color
		g.setColor(getBackground());
		g.draw3DRect(0, 0, getSize().width - 2, 1, false);
	}
}
