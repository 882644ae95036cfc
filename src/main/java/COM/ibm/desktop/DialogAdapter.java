package COM.ibm.desktop;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener and OK button listener of a dialog: closing the window or pressing
 *   the button hides and disposes the dialog.
 */
 
class DialogAdapter extends WindowAdapter implements ActionListener {

private Dialog fDialog;

/**
 * DialogAdapter constructor
 */
public DialogAdapter(Dialog dialog) {
	fDialog = dialog;
}

/**
 * Closes the dialog when its window is closed
 */
public void windowClosing(WindowEvent e) {
	close();
}

/**
 * Closes the dialog when its button is pressed
 */
public void actionPerformed(ActionEvent e) {
	close();
}

private void close() {
	fDialog.setVisible(false);
	fDialog.dispose();
}
}
