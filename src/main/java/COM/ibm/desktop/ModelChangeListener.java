package COM.ibm.desktop;

import java.util.EventListener;

/**
 * Simple model change listener
 */
public interface ModelChangeListener extends EventListener {

/**
 * Called when the model has changed
 */
public void handleModelChange(ModelChangeEvent e);
}
