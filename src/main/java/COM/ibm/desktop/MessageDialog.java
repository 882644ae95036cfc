package COM.ibm.desktop;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextComponent;
import java.util.ResourceBundle;

/**
 * A dialog that has an OK button. The user presses this button to indicate that
 *   they have read the message.  The message cannot bed changed after
 *   it is set.
 * i.e reentrancy, reuse etc is not supported
 */
class MessageDialog extends Dialog {
/**
 * MessageDialog constructor message is displayed with each
 *  section between newlines on a seperate line. Message is centered on the dialog.
 */
public MessageDialog(Frame parent, String title, String message) {
	// Modal, so show on this dialog blocks its caller until it closes.
	super(parent, title, true);
	setBackground(Color.lightGray);
	setLayout(new BorderLayout(0,0));
	setResizable(false);

	// register a listener for window closing and the OK button
	DialogAdapter listener = new DialogAdapter(this);
	addWindowListener(listener);
	Container main = new Panel();
	main.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 20));
	// display text in a message label if one line
	int rows = 1;
	// Rows is one plus the number of newlines; columns is the longest line, the last one included.
	int columns = 0;
	int newLineIndex = 0; 
	int previousIndex = 0;

	// get rows and columns for text area
	while ((newLineIndex = message.indexOf('\n', previousIndex)) != -1) {
		rows++;
		// Example: "ab\ncdef\ng" gives rows 3 and columns 4.
		columns = Math.max(columns, newLineIndex - previousIndex);
		previousIndex = newLineIndex + 1;
	}
	columns = Math.max(columns, message.length() - previousIndex);
	
	// With no newline, a plain label is used instead of a text area.
	if (rows == 1) {
		main.add(new Label(message));
	} else {
		// Read-only and sized to the counted rows and columns; no scrollbars are shown.
		TextComponent textDisplay = new TextArea(message, rows, columns, TextArea.SCROLLBARS_NONE);
		textDisplay.setEditable(false);
		main.add(textDisplay);	
	}

	// The button text comes from the Resources bundle; if the bundle or key is missing, a
	// MissingResourceException is thrown.
	ResourceBundle resources = ResourceBundle.getBundle("COM.ibm.desktop.Resources");	
	
	Button ok = new Button(resources.getString("OK"));
	ok.addActionListener(listener);
	Container buttonPanel = new Panel();
	buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 10));
	buttonPanel.add(ok);
	add(main, "North");
	add(new MessageDialogSeparator(), "Center");	
	add(buttonPanel, "South");
	pack();
	// Centering runs after pack so the dialog size is known; a parent 800 wide at x 0 with a
	// 200-wide dialog gives x 300.
	setLocation(parent.getLocation().x + (parent.getSize().width - getSize().width) / 2, parent.getLocation().y + (parent.getSize().height - getSize().height) / 2);	
}
	
/**
 * Returns a small fixed minimum size for the dialog
 */
public Dimension getMinimumSize() {
	return new Dimension(200,100);
}
}
