package COM.ibm.desktop;

/**
 * Concrete subclass of Command that implements basic Cut functionality 
 */
 
class CutCommand extends Command {

private ModelSelection fModelSelection;	// current model selection for the command
private ModelSelection fSavedSelection;	// saved selection for redo
private Object fUndoData;				// data used to undo, setup on do
 
/**
 * CutCommand constructor
 */
public CutCommand(ModelSelection modelSelection) {
	super("Cut");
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
	// The clone is taken before the clipboard write and delete, so redo can restore the selection
	// as it stood when the command ran.
	fSavedSelection = (ModelSelection) fModelSelection.clone();
	ComponentController.getClipboard().setContents(fModelSelection, fModelSelection.getModelSelectionOwner());
	// Delete comes last so the clipboard copy is made while the selection still holds its data;
	// the result is kept for undo.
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
	// Redo clears the live selection, reinstalls the saved clone in its owner, then repeats do,
	// which clones again for the next redo.
	fModelSelection.deselectAll();
	fModelSelection = fSavedSelection;
	fModelSelection.getModelSelectionOwner().setModelSelection(fModelSelection);
	handleDo();
}
}
