package COM.ibm.desktop.example;

import COM.ibm.desktop.Command;

/**
 * Command that appends one line to the notes.
 */
 
class AddCommand extends Command {

private NotesModel fModel;
private String fLine;

/**
 * AddCommand constructor
 */
public AddCommand(NotesModel model, String line) {
	super("Add");
	fModel = model;
	fLine = line;
}

/**
 * Overrides Command::handleDo
 */
protected void handleDo() {
	fModel.addLine(fLine);
}

/**
 * Overrides Command::handleUndo; the added line is the last one while this command is undone
 */
protected void handleUndo() {
	fModel.removeLine(fModel.getLineCount() - 1);
}

/**
 * Overrides Command::handleRedo
 */
protected void handleRedo() {
	handleDo();
}
}
