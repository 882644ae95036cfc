package COM.ibm.desktop;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.ImageProducer;
import java.io.IOException;
import java.net.URL;

/**
 * Splash window that shows an image inside a 3D border for a given number of seconds
 */
 
class SplashScreen extends Window {

/**
 * Border width in pixels on each side of the image.
 */
final static int BORDER = 4;

private Image fImage;

public SplashScreen(Frame parent, Class parentClass, String splashImage, int duration) {
	super(parent);
	setBackground(Color.black);
	
	fImage = createImage(parentClass, splashImage);
	// Without an image, the window is never sized, shown or disposed.
	if (fImage != null) { // can't paint if we don't have an image
		MediaTracker mediaTracker = new MediaTracker(this);
		mediaTracker.addImage(fImage, 0);
		// Waiting for the load makes the image width and height known; before that, AWT reports
		// them as -1.
		try {mediaTracker.waitForAll();} catch (Exception e) {e.printStackTrace();}
		// A 300x200 image gives a 308x208 window.
		setSize(fImage.getWidth(this) + (BORDER * 2), fImage.getHeight(this) + (BORDER * 2));
		setLocation(parent.getLocation().x + (parent.getSize().width - getSize().width) / 2, parent.getLocation().y + (parent.getSize().height - getSize().height) / 2);
		show();
		// The constructor blocks its calling thread for duration seconds before hiding and
		// disposing the window.
		try {Thread.sleep(duration * 1000);} catch (InterruptedException e) {}
		hide();
		dispose();
	}
}

/**
 * Paints the border and the image
 */
 public void paint(Graphics g) {
 	if (fImage != null) {
	 	int imageWidth = fImage.getWidth(this);
	 	int imageHeight = fImage.getHeight(this);
	 	g.setColor(Color.lightGray);
	 	// The minus one keeps the 3D edge inside the window bounds.
	 	g.fill3DRect(0, 0, imageWidth + BORDER * 2 - 1, imageHeight + BORDER * 2 - 1, true);
		g.drawImage(fImage, BORDER, BORDER, this);
	}
}

/**
 * Create image from the spec. Returns null if fails.
 */
private static Image createImage(Class imageClass, String imageName) {
	URL imageURL = imageClass.getResource(imageName);
	if (imageURL == null) {
		System.err.println("Can't find image file: " + imageName);
		return null;
	}
	try {
		ImageProducer ip = (ImageProducer) imageURL.getContent();
		return Toolkit.getDefaultToolkit().createImage(ip); 
	} catch (IOException e) {
		// Only IOException is caught here.
		System.err.println("Can't create image from: " + imageName);
		e.printStackTrace();
		return null;
	} 
}
}
