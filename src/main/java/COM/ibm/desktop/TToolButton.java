package COM.ibm.desktop;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.image.FilteredImageSource;

/**
 * Tool bar button that shows an image. A click on an enabled button sends an action event
 *   whose command is the label; a disabled button shows its image through AlphaFilter.
 */
 
public class TToolButton extends Canvas {

/**
 * Border width in pixels on each side of the image.
 */
final static int BORDER = 3;

private Image fImage;
private Image fDisabledImage;
private String fLabel;
private String fToolText;
private transient ActionListener fActionListener;
private boolean fMouseOver;

/**
 * TToolButton constructor; the image file is found with base.getResource
 */
public TToolButton(Class base, String imageFile, String label, String toolText) {
	fLabel = label;
	fToolText = toolText;
	fImage = Toolkit.getDefaultToolkit().getImage(base.getResource(imageFile));
	fDisabledImage = createImage(new FilteredImageSource(fImage.getSource(), new AlphaFilter()));
	// The image size is known only once it is loaded.
	MediaTracker mediaTracker = new MediaTracker(this);
	mediaTracker.addImage(fImage, 0);
	try {mediaTracker.waitForAll();} catch (InterruptedException e) {}
	setPreferredSize(new Dimension(fImage.getWidth(this) + BORDER * 2, fImage.getHeight(this) + BORDER * 2));
	enableEvents(AWTEvent.MOUSE_EVENT_MASK);
}

/**
 * Returns the text shown in the status bar while the mouse is over the button
 */
public String getToolText() {
	return fToolText;
}

/**
 * Adds a listener for the button's action events
 */
public synchronized void addActionListener(ActionListener listener) {
	fActionListener = AWTEventMulticaster.add(fActionListener, listener);
}

/**
 * Enables or disables the button and repaints it; a disabled button gets no mouse events,
 *   so disabling it under the mouse sends the mouse exit at once
 */
public void setEnabled(boolean enabled) {
	super.setEnabled(enabled);
	if (!enabled && fMouseOver) {
		processMouseEvent(new MouseEvent(this, MouseEvent.MOUSE_EXITED, System.currentTimeMillis(), 0, 0, 0, 0, false));
	}
	repaint();
}

/**
 * Paints the image, through AlphaFilter when disabled
 */
public void paint(Graphics g) {
	g.drawImage(isEnabled() ? fImage : fDisabledImage, BORDER, BORDER, this);
}

/**
 * Notes whether the mouse is over the button and sends an action event for a click on an enabled button
 */
protected void processMouseEvent(MouseEvent e) {
	super.processMouseEvent(e);
	if (e.getID() == MouseEvent.MOUSE_ENTERED || e.getID() == MouseEvent.MOUSE_EXITED) {
		fMouseOver = e.getID() == MouseEvent.MOUSE_ENTERED;
	}
	if (e.getID() == MouseEvent.MOUSE_CLICKED && isEnabled() && fActionListener != null) {
		fActionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, fLabel));
	}
}
}
