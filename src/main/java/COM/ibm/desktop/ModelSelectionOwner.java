package COM.ibm.desktop;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;

/**
 * A model selection owner provides the interface for getting/setting
 * the ModelSelection object associated with a view and acts as the 
 * clipboard owner. It allows listeners to receive selection change 
 * events.
 */
public interface ModelSelectionOwner extends ClipboardOwner {

	/**
	 * Returns the current model selection in the owner
	 */
	public ModelSelection getModelSelection();
	
	/**
	 * Sets the current model selection in the owner
	 */
	public void setModelSelection(ModelSelection modelSelection);
		
	/**
	 * Add a selection change listener to the owner
	 */	
	public void addModelSelectionChangeListener(ModelSelectionChangeListener listener);
	
	/**
	 * Remove a selection change listener to the owner
	 */	
	public void removeModelSelectionChangeListener(ModelSelectionChangeListener listener);	
	
	/**
	 * Fire an event to all model selection change listeners
	 */	
	public void fireModelSelectionChange();	
	
	/**
	 * Notify owner that it has lost the clipboard
	 */
	public void lostOwnership( Clipboard clipboard, Transferable contents ); 	
}
