package COM.ibm.desktop.example;

import java.util.ListResourceBundle;

/**
 * Resources of the Notes example: the application name and the About box texts.
 */
 
public class NotesResources extends ListResourceBundle {

public Object[][] getContents() {
	return contents;
}

static final Object [][] contents = {
{"Application", "Notes"},
{"Version", "Version 1.0"},
{"Copyright", "Example application of the desktop framework"}
};
}
