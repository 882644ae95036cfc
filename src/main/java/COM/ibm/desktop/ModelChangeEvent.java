package COM.ibm.desktop;

import java.util.EventObject;

/**
 * Simple model change event
 */
public class ModelChangeEvent extends EventObject {

private Object fEventData;

/**
 * ModelChangeEvent constructor
 */
public ModelChangeEvent(Object source, Object eventData) {
	super(source);
	// Event data may be any object; ModelView treats an IModel here as a replacement model.
	fEventData = eventData;
}

/**
 * Returns the data about the event
 */
public Object getEventData() {
	return fEventData;
}
}
