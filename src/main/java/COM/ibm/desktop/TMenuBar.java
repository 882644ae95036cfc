package COM.ibm.desktop;

import java.awt.Menu;
import java.awt.MenuBar;

/**
 * Menu bar that takes the File, Edit and View menus in the order they are set.
 *   A null menu is left out.
 */
 
class TMenuBar extends MenuBar {

/**
 * Adds the File menu
 */
public void setFileMenu(Menu menu) {
	addMenu(menu);
}

/**
 * Adds the Edit menu
 */
public void setEditMenu(Menu menu) {
	addMenu(menu);
}

/**
 * Adds the View menu
 */
public void setViewMenu(Menu menu) {
	addMenu(menu);
}

private void addMenu(Menu menu) {
	if (menu != null) {
		add(menu);
	}
}
}
