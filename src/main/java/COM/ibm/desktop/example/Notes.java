package COM.ibm.desktop.example;

import COM.ibm.desktop.ComponentController;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

/**
 * Notes: an example application of the desktop framework that keeps a list of text lines.
 *   It runs as an application (java COM.ibm.desktop.example.Notes [file]), as an applet in
 *   a host frame (-applet) and as an applet with its own frame (-appletframe).
 */
 
public class Notes extends ComponentController {

public static void main(String[] args) {
	String mode = args.length > 0 ? args[0] : "";	//EMPTY_RESOURCE
	if (mode.equals("-applet")) {
		// the browser's part: a frame holding the applet
		Notes notes = new Notes();
		Frame frame = new Frame(notes.getApplicationName());
		frame.add(notes, BorderLayout.CENTER);
		exitOnClose(frame, notes);
		notes.init();
		frame.pack();
		frame.setVisible(true);
		notes.start();
	} else if (mode.equals("-appletframe")) {
		// the browser's part: closing the applet's own frame stops the applet and exits
		Notes notes = new Notes(true);
		notes.init();
		exitOnClose(notes.getComponentFrame(), notes);
		notes.start();
	} else {
		setApplicationMain(true);
		Notes notes = new Notes();
		if (args.length > 0) {
			notes.openDocument(args[0]);
		}
	}
}

/**
 * Stops the applet and ends the program when the user closes the frame
 */
static void exitOnClose(Frame frame, final Notes notes) {
	frame.addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			notes.stop();
			System.exit(0);
		}
	});
}

/**
 * Notes constructor; File>New calls it to create a new window
 */
public Notes() {
	this(false);
}

/**
 * Notes constructor for an applet with (true) or without its own frame
 */
public Notes(boolean appletFrame) {
	setAppletFrame(appletFrame);
	setResourceBundle(ResourceBundle.getBundle("COM.ibm.desktop.example.NotesResources"));
	NotesModel model = new NotesModel();
	setModel(model);
	setModelSelection(new NotesSelection(this, model));
	setView(new NotesView());
}
}
