package COM.ibm.desktop;

import java.io.Serializable;

/**
 * Component model interface.
 * 
 *  Implementors of these methods are responsible
 *    for ensuring that the modification status is set
 *    correctly. Any time data that may affect serialized
 *    data is changed.
 */
public interface IModel extends Serializable {

	/**
	 * Returns the file extension the model
	 * will understand.
	 */
	String getFileExtension();	

	/**
	 * Sets/Returns the external modification status of this model.
	 */
	boolean isModelChanged();

	/**
	 * Implementors must set this whenever serialized data changes; Model keeps it transient, so a
	 * model read back starts unchanged.
	 */
	void setModelChanged(boolean changed);
	
		/** 
		 * Notifies model's dependents that the property has changed.
		 */
	void notifyOfModelChange(Object modifiedObject);
	
	/** 
	 * Adds a listener that is notified when the model changes
	 */
	
	void addModelChangeListener(ModelChangeListener listener);	

	/** 
	 * Removes the listener from the current model dependents list
	 */
	void removeModelChangeListener(ModelChangeListener listener);
}
