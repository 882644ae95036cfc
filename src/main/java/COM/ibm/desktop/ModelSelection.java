package COM.ibm.desktop;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.Serializable;

/**
 * ModelSelection is used during cut/copy/paste operations on a model's view
 */

public abstract class ModelSelection implements Serializable, Transferable, Cloneable {

/**
 * These fields are transient: a selection read back from the clipboard file has a null owner and
 * model and state 0.
 */
private transient ModelSelectionOwner fModelSelectionOwner; // selection owner
private transient IModel fModel; // associated model
private transient int fState; // current state of selection (empty or not)

/**
 * Both constants are nonzero, so state 0 makes isEmpty and isNotEmpty both false.
 */
private static final int kEmpty = 1;
private static final int kNotEmpty = 2;

/**
 * ModelSelection constructor
 */
public ModelSelection(ModelSelectionOwner owner, IModel model) {
	super();
	fModelSelectionOwner = owner;
	fModel = model;
	// setEmpty notifies the owner, so the owner must be non-null when this constructor runs.
	setEmpty();
}

/**
* Clone constructor.
*/
public ModelSelection(ModelSelection toClone) {
	// The clone constructor fires an empty-selection change through the owner before copying the
	// state.
	this(toClone.fModelSelectionOwner, toClone.fModel);
	fState = toClone.fState;
}

/**
 *	Returns a clone of this Model selection
 */
abstract public Object clone();

/**
 *	Sets the model associated with the selection
 */
public void setModel(IModel model) {
	fModel = model;
}

/**
 * Select everything 
 */
public void selectAll() {
	setNotEmpty();
}

/**
 * deselect everything
 */
public void deselectAll() {
	setEmpty();
}

/**
 * Empty the selection
 */
public void setEmpty() {
	fState = kEmpty;
	// Every state change notifies the owner's listeners, even when the state does not change.
	fModelSelectionOwner.fireModelSelectionChange();
}

/**
 * Indicate non empty selection
 */
public void setNotEmpty() {
	fState = kNotEmpty;
	fModelSelectionOwner.fireModelSelectionChange();
}

/**
 * Determine if selection is empty
 */
public boolean isEmpty() {
	if (fState != kEmpty) {return false;}
	return true;
}

/**
 * Determine if selection is not empty
 */
public boolean isNotEmpty() {
	if (fState != kNotEmpty) {return false;}
	return true;
}

/**
 * Get associated model
 */
public IModel getModel() {
	return fModel;
}

/**
 * Get associated selection owner
 */
public ModelSelectionOwner getModelSelectionOwner() {
	return fModelSelectionOwner;
}

/**
 * Set the associated selection owner
 */
public void setModelSelectionOwner(ModelSelectionOwner owner) {
	fModelSelectionOwner = owner;
}

/**
 * Determine if selection can be deleted
 */
public boolean canDelete() {
	// These defaults disable delete and paste; subclasses override them to enable the Cut, Delete
	// and Paste commands.
	return false;
}

/**
 * Delete the selection from client view
 */
public Object delete() {
	return null;
}

/**
 * Undo deletion of this selection
 */
public void undoDelete(Object data) {
	// does nothing by default, subclasses override
}

/**
 * Determine if given transferable can be pasted into the selection client view
 */
public boolean canPasteFrom(Transferable transferable) {
	return  false;
}

/**
 * Paste a model selection into the selection client view
 */
public Object pasteFrom(Transferable transferable) {
	return null;
}

/**
 * Undo this selection may be overridden by sublcasses where a paste operation
 *   does more than move the model selection
 */
public void undoPaste( Object data) {
	// does nothing by default, subclasses override
}

/**
 * Clipboard Transferable implementations
 */
 public synchronized DataFlavor[] getTransferDataFlavors() {
 	// By default no flavors are offered and no data is returned.
 	return null;
 }

public boolean isDataFlavorSupported(DataFlavor flavor) {
	return false;
}

public synchronized Object getTransferData(DataFlavor flavor) throws IOException, UnsupportedFlavorException {
	return null;
}

/**
 * This method may be overridden by subclasses to indicate what kind of
 * ModelSelection this object represents. If this method returns true
 * then the model selection will copy/past to the system clipboard
 * as a string. If this method returns false, but the ModelSelection is
 * cut, copy or pasted, then the clipboard will translate the Transferable
 * object into a pliable format and paste it into a "local" clipboard.
 */
protected boolean isStringSelection() {
	// True routes this selection through the system clipboard as text; false routes it through the
	// serialized local clipboard.
	return  false;
}
}
