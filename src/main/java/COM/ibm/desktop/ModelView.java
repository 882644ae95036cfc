package COM.ibm.desktop;

import java.awt.Panel;

/**
 * General view of a model class. The View command processor implementation delegates to a component controller to update gui state.
 */

public class ModelView extends Panel implements IView, ModelChangeListener, ModelSelectionChangeListener {

/**
 * Neither field is serialized, so a view read back has no controller or model until initialize or
 * setModel runs.
 */
private transient ComponentController fController;	// controller associated with model view
private transient IModel fModel;					// associated model

/**
 * ModelView constructor for undetermined model association
 */
public ModelView()	{
	super();
}

/**
 * ModelView constructor
 */
public ModelView(IModel model) {
	super();
	fModel = model;
}

/**
 * Setup the view: look up the controller, take its model if none is set,
 *   and register as selection and model change listener
 */
public void initialize() {
	fController = ComponentController.lookupComponentController(this);
	if (fController != null) {
		// A model given to the constructor takes precedence over the controller's model.
		if (fModel == null) {fModel = fController.getModel();}
		fController.addModelSelectionChangeListener(this);
	}
	// Without a model, the view receives no model change events.
	if (fModel != null) {fModel.addModelChangeListener(this);}
}

/**
 * Returns the model associated with this view
 */
public IModel getModel() {
	return fModel;
}

/**
 * Sets the model associated with this view
 */
public void setModel(IModel model) {
	// Swapping moves the listener registration; passing the current model does nothing, so the
	// view is never registered twice.
	if (fModel != model) {
		if (fModel != null) {fModel.removeModelChangeListener(this);}
		fModel = model;
		if (fModel != null) {fModel.addModelChangeListener(this);}
	}
}

/**
 * returns the ComponentController associated with the view
 */
public ComponentController getComponentController() {
	return fController;
}

/**
 * Update the main view
 */
public void handleModelChange(ModelChangeEvent modelChangeEvent) {
	// An IModel as event data replaces the view's model and moves its listener registration.
	if (modelChangeEvent.getEventData() instanceof IModel) {
		setModel((IModel) modelChangeEvent.getEventData());
	}
	// Any model change refreshes the save command's state when a controller is present.
	if (fController != null) {
		fController.getGUIHandler().updateSaveCommand();
	}
}

/**
 * Does nothing by default, subclasses override
 */
public void handleModelSelectionChange(ModelSelectionChangeEvent modelSelectionChangeEvent) {
}
}
