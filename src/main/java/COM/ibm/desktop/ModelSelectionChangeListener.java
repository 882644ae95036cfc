package COM.ibm.desktop;

import java.util.EventListener;

/**
 * Simple model selection change listener. ModelSelectionOwner delegates the 
 * notification of this interface.
 */
public interface ModelSelectionChangeListener extends EventListener {

	/**
	 * Handle a model selection change event
	 */
	public void handleModelSelectionChange(ModelSelectionChangeEvent e);
}
