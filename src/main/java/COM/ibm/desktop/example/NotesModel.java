package COM.ibm.desktop.example;

import COM.ibm.desktop.Model;

import java.util.Vector;

/**
 * Model of the Notes example: a list of text lines.
 */
 
public class NotesModel extends Model {

private Vector fLines = new Vector();

/**
 * Notes documents are saved with the extension "notes"
 */
public String getFileExtension() {
	return "notes";
}

/**
 * Returns the number of lines
 */
public int getLineCount() {
	return fLines.size();
}

/**
 * Returns the line at the index
 */
public String getLine(int index) {
	return (String) fLines.elementAt(index);
}

/**
 * Appends a line
 */
public void addLine(String line) {
	insertLine(fLines.size(), line);
}

/**
 * Inserts a line at the index
 */
public void insertLine(int index, String line) {
	fLines.insertElementAt(line, index);
	setModelChanged(true);
	notifyOfModelChange(line);
}

/**
 * Removes the line at the index
 */
public void removeLine(int index) {
	String line = getLine(index);
	fLines.removeElementAt(index);
	setModelChanged(true);
	notifyOfModelChange(line);
}
}
