package COM.ibm.desktop;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

/**
 * Abstract model class.
 * 
 */
public abstract class Model implements IModel {

public abstract String getFileExtension();

/**
 * Indicates whether the model has changed
 */
private transient boolean fModelChanged;

/**
 * Vector of listeners listening to the model change
 */
private transient Vector fModelChangeListeners;

/**
 * Component data model constructor
 */
public Model() {
	// setup also runs after deserialization, since transient fields come back false and null.
	setup();
}

/**
 * Returns the modification status of this model
 */
public synchronized boolean isModelChanged() {
	return fModelChanged;
}

/**
 * Sets the modification status of this model
 */
public synchronized void setModelChanged(boolean modified) {
	fModelChanged = modified;
}

/**
 * Notifies a snapshot of the registered listeners of a model change
 */
public void notifyOfModelChange(Object o) {
	ModelChangeEvent event = new ModelChangeEvent(this, o);
	Vector v;
	synchronized (this) {
		// Listeners are copied under the lock and called outside it, so a listener may add or
		// remove listeners without affecting this pass.
		v = (Vector)fModelChangeListeners.clone();
	}
	for (int i = 0; i < v.size(); i++) {
		((ModelChangeListener)v.elementAt(i)).handleModelChange(event);
	}
}

/**
 * Adds a listener that is notified when the model changes
 */	
public synchronized void addModelChangeListener(ModelChangeListener listener) {
	fModelChangeListeners.addElement(listener);
}

/**
 * Removes the listener from the current model dependents list
 */
public synchronized void removeModelChangeListener(ModelChangeListener listener) {
	fModelChangeListeners.removeElement(listener);
}

/**
 * Writes the default serializable fields; transient fields are not saved
 */
private void writeObject(ObjectOutputStream stream) throws IOException {
	stream.defaultWriteObject();
}

/**
 * Redefines the normal readObject behaviour in order to setup non-saveable fields
 */
private void readObject(ObjectInputStream stream) throws IOException , ClassNotFoundException {
	// A model read back has no listeners and reports itself unchanged until modified.
	stream.defaultReadObject();
	setup();
}

private void setup() {
	fModelChanged = false;
	fModelChangeListeners = new Vector();
}
}
