package COM.ibm.desktop;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.Toolkit;

/**
 * This is a simple extension of Label that sets the size and font of the Label. It is
 *  used as a status bar component. The getPreferredSize method is overriden to make the
 *  label element fill it's parent.
 */
 
class StatusLabel extends Label {

private int fHeight;

/**
 * StatusLabel constructor with empty text
 */
public StatusLabel() {
	this("");
}

/**
 * StatusLabel constructor
 */
public StatusLabel(String label) {
	super(label);
	
	// cache the label size
	Font font = new Font("Helvetica", Font.PLAIN, 11);
	setFont(font);
	// The height is cached once from the font metrics, plus two pixels.
	fHeight = Toolkit.getDefaultToolkit().getFontMetrics(font).getHeight() + 2;
}

/**
 * Returns the parent's width less a margin and the cached font height
 */
public Dimension getPreferredSize() {
	// The width tracks the parent on every layout, less six pixels, so the label must have a
	// parent when sized.
	int width = getParent().getSize().width - 6;
	return new Dimension(width, fHeight);
}
}
