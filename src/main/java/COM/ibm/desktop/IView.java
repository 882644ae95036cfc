package COM.ibm.desktop;

/**
 * View interface, used to specify the initialization method for a view.
 */
 
public interface IView {

/**
 * Call as last creational statement in the constructor of initial view of a component
 */
void initialize();
}
