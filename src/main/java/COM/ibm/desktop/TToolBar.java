package COM.ibm.desktop;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Panel;

/**
 * Tool bar: a row of tool buttons, in groups parted by separators.
 */
 
public class TToolBar extends Panel {

/**
 * TToolBar constructor
 */
public TToolBar() {
	super(new FlowLayout(FlowLayout.LEFT, 2, 2));
}

/**
 * Adds a gap between two groups of buttons
 */
public void addSeparator() {
	Canvas separator = new Canvas();
	separator.setPreferredSize(new Dimension(8, 1));
	add(separator);
}

/**
 * Returns where the frame places the tool bar: 1 north, 2 west, 3 east, 4 bottom panel.
 *   A tool bar is north.
 */
public int getOrientation() {
	return 1;
}
}
