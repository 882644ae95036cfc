package COM.ibm.desktop;

import java.util.EventObject;

/**
 * Simple model selection change event.
 */
public class ModelSelectionChangeEvent extends EventObject {

private ModelSelection fModelSelection;

/**
 * ModelSelectionChangeEvent constructor
 */
public ModelSelectionChangeEvent(Object source, ModelSelection modelSelection) {
	super(source);
	// Carries the selection that changed; the source is passed separately by the caller.
	fModelSelection = modelSelection;
}

/**
 * Returns the ModelSelection that caused this event
 */
public ModelSelection getModelSelection() {
	return fModelSelection;
}
}
