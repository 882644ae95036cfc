package COM.ibm.desktop;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Toolkit;

class AboutBoxPanel extends Panel
{
	private Font largeFont;
	private Font smallFont;
	private String fApplication;
	private String fVersion;
	private String fCopyright;

	public AboutBoxPanel(String application, String version, String copyright) 
	{
		fApplication = application;
		fVersion = version;
		fCopyright = copyright;
		
		setLayout(null);
		
		int width = 0;
		int height = 0;
		Dimension dim = new Dimension();
		
		// Large font for application name.
		largeFont = new Font("TimesRoman", Font.ITALIC, 36); //FONT
		
		// Font for remaining components.
		smallFont = new Font("TimesRoman", Font.PLAIN, 11); //FONT
		
		if (fApplication != null) 
		{
			dim = getStringSize(largeFont, fApplication);
			width = Math.max(dim.width, width);
			height += dim.height;
		}
		
		if (fVersion != null) 
		{
			dim = getStringSize(smallFont, fVersion);
			width = Math.max(dim.width, width);
			height += dim.height;
		}
		
		if (fCopyright != null) 
		{
			dim = getStringSize(smallFont, fCopyright);
			width = Math.max(dim.width, width);
			height += dim.height;
		}
		
		setSize(width + 20, height + 20);
	}

	public void paint(Graphics g) 
	{
		// Accumulate our y coordinate as we draw successive components.
		int y = 0;
		
	    g.setFont(largeFont);	// set the font
	    if (fApplication != null) 
	    {
	    	y = drawCenteredString(g, fApplication, y);
	    }
		    
		g.setFont(smallFont);	// set the font
		if (fVersion != null) 
		{
			y = drawCenteredString(g, fVersion, y + 10);
		}
		
		if (fCopyright != null) 
		{
			y = drawCenteredString(g, fCopyright, y);
		}
		y = drawCenteredString(g, "", y);	//EMPTY_RESOURCE
	}

	// Draws a centered string starting just below y and returns the new y
	// coordinate below the string.
	int drawCenteredString(Graphics g, String string, int y) 
	{
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		FontMetrics fontMetrics = toolkit.getFontMetrics(g.getFont());
		
		int xoffset = (getSize().width - fontMetrics.stringWidth(string)) / 2;
		y += fontMetrics.getHeight();
		
		g.drawString(string, xoffset, y);
		return y;
	}

	// Measure the dimensions of a string with the specified font.
	Dimension getStringSize(Font font, String string) 
	{
	
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        FontMetrics fontMetrics = toolkit.getFontMetrics(font);
     
        int width = fontMetrics.stringWidth(string);
        int height = fontMetrics.getHeight();
        return new Dimension(width, height);
    }
}
