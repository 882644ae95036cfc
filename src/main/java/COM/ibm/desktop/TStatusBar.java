package COM.ibm.desktop;

import java.awt.FlowLayout;
import java.awt.Panel;

/**
 * Status bar: a StatusLabel that shows one text at a time.
 */
 
public class TStatusBar extends Panel {

private StatusLabel fStatusLabel;
private String fPreviousStatus = "";	//EMPTY_RESOURCE

/**
 * TStatusBar constructor
 */
public TStatusBar() {
	super(new FlowLayout(FlowLayout.LEFT, 3, 1));
	fStatusLabel = new StatusLabel();
	add(fStatusLabel);
}

/**
 * Shows the status text, keeping the one it replaces for unsetStatus
 */
public void setStatus(String status) {
	fPreviousStatus = fStatusLabel.getText();
	fStatusLabel.setText(status);
}

/**
 * Shows again the text that showed before the last setStatus
 */
public void unsetStatus() {
	fStatusLabel.setText(fPreviousStatus);
}
}
