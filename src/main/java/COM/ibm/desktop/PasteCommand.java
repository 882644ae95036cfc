package COM.ibm.desktop;

import java.awt.datatransfer.Transferable;
import java.util.Stack;

/**
 * Concrete subclass of Command that implements basic Paste functionality.
 */
class PasteCommand extends Command {

private ModelSelection fModelSelection; 	// current model selection for the command
private ModelSelection fSavedSelection;	// saved selection for redo
private Object fUndoData;				// data that can be used to undo a paste operation
private Transferable fContents;				// model selection's clipboard contents
private Stack fClipboardCache;			// clipboard cache

/**
 * PasteCommand constructor
 */
public PasteCommand(ModelSelection modelSelection, Stack clipboardCache) {
	super("Paste");
	fClipboardCache = clipboardCache;
	fModelSelection = modelSelection;
}

/**
 * Overrides Command::handleCanDo
 */
public boolean handleCanDo() {
	if (fModelSelection == null) return false;
	// Contents are fetched here and reused by handleDo, so handleCanDo must run before handleDo.
	fContents = ComponentController.getClipboard().getContents(fModelSelection);
	return fModelSelection.canPasteFrom(fContents);
}

/**
 * Overrides Command::handleDo
 */
protected void handleDo() {
	fSavedSelection = (ModelSelection) fModelSelection.clone();
	// The value returned by pasteFrom is the only data handed back to undoPaste.
	fUndoData = fModelSelection.pasteFrom(fContents);
}

/**
 * Overrides Command::handleUndo
 * Saves the pasted contents for redo and undoes the paste
 */
protected void handleUndo() {
	// Undo pushes the pasted contents onto the shared cache and redo pops them, so undos and redos
	// must pair in stack order.
	fClipboardCache.push(fContents);
	fModelSelection.undoPaste(fUndoData);
}

/**
 * Overrides Command::handleRedo
 */
protected void handleRedo() {
	// Redo pastes the cached contents, not the current clipboard.
	fContents = (Transferable)fClipboardCache.pop();
	fModelSelection.deselectAll();
	fModelSelection = fSavedSelection;
	fModelSelection.getModelSelectionOwner().setModelSelection(fModelSelection);
	handleDo();
}
}
