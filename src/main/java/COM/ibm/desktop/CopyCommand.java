package COM.ibm.desktop;

/**
 * Concrete subclass of command that implements basic Copy functionality
 */
 
class CopyCommand extends Command {

protected ModelSelection fModelSelection;

/**
 * CopyCommand constructor
 */
 
public CopyCommand(ModelSelection modelSelection) {
	super(kNoChange);
	fModelSelection = modelSelection;
}

/**
 * Overrides Command::handleCanDo.
 */
public boolean handleCanDo() {
	// A null selection disables the command, so handleDo never sees null.
	if (fModelSelection == null) return false;
	return fModelSelection.isNotEmpty();
}

/**
 * Overrides Command::handleDo
 */
protected void handleDo() {
	// The owner is passed as ClipboardOwner and may be told when it loses the system clipboard.
	ComponentController.getClipboard().setContents(fModelSelection, fModelSelection.getModelSelectionOwner());
}
}
