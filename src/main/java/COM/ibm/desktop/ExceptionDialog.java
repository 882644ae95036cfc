package COM.ibm.desktop;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

/**
 * Alert dialog used to notify the user of an exception. 
 *   Displays the type of exception and it's toString.
 */

public class ExceptionDialog {

/**
 * ExceptionDialog constructor
 */
public ExceptionDialog(Frame parent, String title, Exception e) {
	Frame owner = parent;
	// Without a parent, a screen-sized frame at the origin is used so the dialog centers on the
	// screen; it is disposed with the dialog.
	if (parent == null) {
		parent = new Frame();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		parent.setSize(screenSize.width, screenSize.height);
		parent.setLocation(0, 0);
	}
	MessageDialog dialog = new MessageDialog(parent, title, e.toString());
	// The dialog is modal, so show blocks until the user dismisses it; dispose then releases it.
	dialog.show();
	dialog.dispose();
	if (owner == null) {
		parent.dispose();
	}
}
 
/**
 * ExceptionDialog constructor
 */
public ExceptionDialog(String title, Exception e) {
	this(null, title, e);
}
}
