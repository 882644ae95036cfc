package COM.ibm.desktop.example;

import COM.ibm.desktop.IModel;
import COM.ibm.desktop.ModelSelection;
import COM.ibm.desktop.ModelSelectionOwner;

import java.awt.datatransfer.Transferable;

/**
 * Selection of the Notes example: the indices of the selected lines and their texts.
 *   The texts are what the local clipboard keeps.
 */
 
public class NotesSelection extends ModelSelection {

private int[] fIndices = new int[0];
private String[] fLines = new String[0];

/**
 * NotesSelection constructor
 */
public NotesSelection(ModelSelectionOwner owner, IModel model) {
	super(owner, model);
}

/**
 * Clone constructor
 */
public NotesSelection(NotesSelection toClone) {
	super(toClone);
	fIndices = toClone.fIndices;
	fLines = toClone.fLines;
}

public Object clone() {
	return new NotesSelection(this);
}

/**
 * Returns the indices of the selected lines, in ascending order
 */
public int[] getIndices() {
	return fIndices;
}

/**
 * Selects the lines at the indices, given in ascending order
 */
public void select(int[] indices) {
	NotesModel model = (NotesModel) getModel();
	String[] lines = new String[indices.length];
	for (int i = 0; i < indices.length; i++) {
		lines[i] = model.getLine(indices[i]);
	}
	fIndices = indices;
	fLines = lines;
	if (indices.length > 0) {
		setNotEmpty();
	} else {
		setEmpty();
	}
}

public void selectAll() {
	int[] indices = new int[((NotesModel) getModel()).getLineCount()];
	for (int i = 0; i < indices.length; i++) {
		indices[i] = i;
	}
	select(indices);
}

public void deselectAll() {
	select(new int[0]);
}

public boolean canDelete() {
	return isNotEmpty();
}

/**
 * Removes the selected lines and leaves the selection empty; returns the indices and
 *   texts that undoDelete puts back
 */
public Object delete() {
	Object[] deleted = {fIndices, fLines};
	int[] indices = fIndices;
	deselectAll();
	removeLines(indices);
	return deleted;
}

public void undoDelete(Object data) {
	int[] indices = (int[]) ((Object[]) data)[0];
	String[] lines = (String[]) ((Object[]) data)[1];
	for (int i = 0; i < indices.length; i++) {
		((NotesModel) getModel()).insertLine(indices[i], lines[i]);
	}
}

public boolean canPasteFrom(Transferable transferable) {
	return transferable instanceof NotesSelection;
}

/**
 * Inserts the pasted lines after the last selected line, or at the end; returns their
 *   indices for undoPaste
 */
public Object pasteFrom(Transferable transferable) {
	NotesModel model = (NotesModel) getModel();
	String[] lines = ((NotesSelection) transferable).fLines;
	int start = fIndices.length > 0 ? fIndices[fIndices.length - 1] + 1 : model.getLineCount();
	int[] pasted = new int[lines.length];
	for (int i = 0; i < lines.length; i++) {
		pasted[i] = start + i;
		model.insertLine(pasted[i], lines[i]);
	}
	return pasted;
}

public void undoPaste(Object data) {
	removeLines((int[]) data);
}

private void removeLines(int[] indices) {
	for (int i = indices.length - 1; i >= 0; i--) {
		((NotesModel) getModel()).removeLine(indices[i]);
	}
}
}
