package COM.ibm.desktop;

/**
 * Concrete subclass of command that implements basic Delete functionality
 */
 
class DeleteCommand extends Command {

private ModelSelection fModelSelection;	// current model selection for the command
private ModelSelection fSavedSelection;	// selection saved for redo
private Object fUndoData;				// data used to undo, setup on do

/**
  * DeleteCommand constructor
  */
public DeleteCommand(ModelSelection modelSelection) {
	super("Delete");
	fModelSelection = modelSelection;
}

/**
 * Overrides Command::handleCanDo
 */
public boolean handleCanDo() {
	if (fModelSelection == null) return false;
	return fModelSelection.canDelete();
}

/**
 * Overrides Command::handleDo
 */
protected void handleDo() {
	// The clone is taken before deleting so redo can reinstall the selection as it stood when the
	// command ran.
	fSavedSelection = (ModelSelection) fModelSelection.clone();
	// The value returned by delete is the only data handed back to undoDelete.
	fUndoData = fModelSelection.delete();
}

/**
 * Overrides Command::handleUndo
 */
protected void handleUndo() {
	fModelSelection.undoDelete(fUndoData);
}

/**
 * Overrides Command::handleRedo
 */
protected void handleRedo() {
	// Redo clears the live selection, puts the saved clone back in its owner, and repeats do,
	// which saves a fresh clone.
	fModelSelection.deselectAll();
	fModelSelection = fSavedSelection;
	fModelSelection.getModelSelectionOwner().setModelSelection(fModelSelection);
	handleDo();
}
}
