/*
 * Maps tag keys to the English text for menus, status hints, dialog titles, error messages and
 * buttons, as a ListResourceBundle. Callers load it by the name COM.ibm.desktop.Resources and look
 * up a tag; MessageDialog does this to label its button with the "OK" entry. The getContents
 * method hands the standard bundle lookup the static table below. Each table row is a key string
 * followed by its display string.
 */
package COM.ibm.desktop;

import java.util.ListResourceBundle;

/**
 * Resources class for bean tools code that would normally factored out in a localization bundle.
 */
 
public class Resources extends ListResourceBundle {
/**
 * ListResourceBundle calls this to build its key lookup, and each inner array must be exactly a
 * key and its value. A lookup for a key not in the table throws MissingResourceException unless a
 * parent bundle has it.
 */
public Object[][] getContents() {
	// Returns the shared static table itself, not a copy.
	return contents;
}

// visible in same directory so that we can reference tags
static final Object [][] contents = {
{"File", "File"},
{"New", "New"},
{"Open", "Open..."},
{"Save", "Save"},
{"SaveAs", "Save As..."},
{"Close", "Close"},
{"Exit", "Exit"},
{"Edit", "Edit"},
{"Undo", "Undo"},
{"Redo", "Redo"},
{"Cut", "Cut"},
{"Copy", "Copy"},
{"Paste", "Paste"},
{"Delete", "Delete"},
{"SelectAll", "Select All"},
{"View", "View"},
{"ToolBar", "ToolBar"},
{"StatusBar", "StatusBar"},
{"Help", "Help"},
{"About", "About "},

{"NewText", "Create a new instance of the application"},
{"OpenText", "Open previously saved application data"},
{"SaveText", "Save application data"},
{"UndoText", "Undo the previous command"},
{"RedoText", "Redo the previous command"},
{"CutText", "Cut the selection to the clipboard"},
{"CopyText", "Copy the selection to the clipboard"},
{"PasteText", "Paste clipboard contents into the application"},
{"DeleteText", "Delete the selection"},

{"Top", "Top"},
{"Left", "Left"},
{"Right", "Right"},
{"Bottom", "Bottom"},

{"OpenFileDialogTitle", "Open Document"},
{"SaveFileDialogTitle", "Save Document"},

{"MissingResourceException", "Can't find resources"},
{"OpenDocumentException", "Can't open document"},
{"SaveDocumentException", "Can't save document"},
{"NewInstanceException", "Can't create new application instance"},
{"NewModelException", "Can't create new model instance"},

{"SaveChanges", "Do you want to save changes?"},
{"SaveChangesTo", "Do you want to save changes to "},
{"Yes", "Yes"},
{"No", "No"},
{"Cancel", "Cancel"},
{"OK", "OK"},

{"EvaluationDialogTitle", "VisualAge WebRunner Bean Tools"},
{"EvaluationDialogMessage", 
"This is an evaluation version of Bean Tools and can be used only for the\n" +
"purposes you agreed to in the License Agreement stored in the same folder\n" +
"as this evaluation version.\n" +
"\n" +
"The commercially licensed product version is available for purchase by\n" +
"following the instructions on Acme Widgetworks's web-site at www.acmewidgetworks.example.\n" +
"\n" +
"Copyright (C) 1997 Acme Widgetworks, Inc. - All Rights Reserverd."}

};
}
