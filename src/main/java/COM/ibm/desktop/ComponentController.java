package COM.ibm.desktop;

import COM.ibm.glue.ApplicationResources;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.PopupMenu;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.Transferable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

//	Controller for components that support multiple views for a single model. 
//	To extend a component, extend this class together with that component.

public abstract class ComponentController
	extends		Applet
	implements	ModelSelectionOwner
{

	static
	{
	// Show the evaluation notice for evaluation builds
	if (Version.fgVersion == 0)
	{
		ResourceBundle res = ResourceBundle.getBundle("COM.ibm.desktop.Resources"); //RESOURCE
		String title = res.getString("EvaluationDialogTitle"); //RESOURCE
		String message = res.getString("EvaluationDialogMessage"); //RESOURCE
		Frame frame = new Frame();
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		frame.setBounds(0, 0, screen.width, screen.height);
		MessageDialog dialog = new MessageDialog(frame, title, message);
		dialog.show();
	}
	
	// Register object saving package for persistence
	ApplicationResources.self().registerStreamPair(
		"BeanSaveContext", 
		"java.io.ObjectInputStream", 
		"java.io.ObjectOutputStream", 
		false);
	}
	
	//-------------
	// Program Types (default is APPLET)
	//-------------
	
	private static final int APPLICATION = 1;
	private static final int APPLET_FRAME = 2;
	private static final int APPLET = 3;
	
	//--------
	// Runtime fields
	//--------

	private static boolean fgApplicationMain;
	
	//--------
	// Fields
	//--------
	
	private int fProgramType;
	private String fApplicationName;
	private IModel fModel;
	private IView fView;
	private GUIHandler fGUIHandler;
	private ModelSelection fModelSelection;

	//--------
	// Transient Fields
	//--------
	
	private transient ICommandProcessor fCommandProcessor; // defaults to a new CommandProcessor
	private transient ResourceBundle fResources;
	private transient Vector fModelSelectionChangeListeners;
	
	//--------
	// Static Transient Fields
	//--------
	
	private static transient LocalClipboard fgLocalClipboard;
	private static transient Hashtable fgViewControllerPairs;

	//-----------------------------------------
	// public Static Methods
	//-----------------------------------------

	public static void showExpirationDialog(
		Calendar expirationDate,
		String expirationTitle, 
		String expirationMessage,
		boolean doExit)
	{
	
		Date date = new Date();

		if (expirationDate == null || date.after(expirationDate.getTime()))
		{
			Frame frame = new Frame();
			Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
			frame.setBounds(0, 0, screen.width, screen.height);
			MessageDialog dialog = new MessageDialog(frame, expirationTitle, expirationMessage);
			dialog.show();
			
			if (doExit)
			{
				System.exit(0);
			}
		}
	}
	
	public static void showSplashScreen(Class imageBase, String imageFile, int delay)
	{
		Frame frame = new Frame();
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		frame.setBounds(0, 0, screen.width, screen.height);
		new SplashScreen(frame, imageBase, imageFile, delay);
	}
	
	public static ComponentController lookupComponentController(Component component)
	{
		Component current = component;
		
		while (current != null)
		{
			if (current instanceof IView)
			{
				// there is likely to be at most one view to controller lookup
				// a view is typically closer than the desktop
				ComponentController controller = 
				(ComponentController)fgViewControllerPairs.get(current);
				
				if (controller != null)
				{
					return controller;
				}
			}
			
			current = current.getParent();
		}
		
		return null;
	}

	//-----------------------------------------
	// Constructors
	//-----------------------------------------
	
	public ComponentController()
	{	
		// initial program type is APPLET unless setApplicationMain(true) was called first
	
		if (fgApplicationMain)
		{
			fgApplicationMain = false;
			fProgramType = APPLICATION;
		}
		else
		{
			fProgramType = APPLET;
		}
		setup();
	}

	//-----------------------------------------
	// public Access and Query Methods
	//-----------------------------------------
	
	public IModel getModel()
	{
		return fModel;
	}
	
	public void setModel(IModel model)
	{
		if (fModel != null)
		{
			fModel.notifyOfModelChange(model);
		}
		
		if (fModelSelection != null)
		{
			fModelSelection.setModel(model);
		}
	
		fModel = model;
	}
	
	public IView getView()
	{
		return fView;
	}
	
	public void setView(IView view)
	{
		setView(view, true);
	}
	
	public void setView(IView view, boolean show)
	{
		if (fView == view)
		{
			return;
		}
		
		// always remove the current view and its popup menu, if any
		
		Container container = null;
		
		if (fView != null && fView instanceof Component) // may be null only during startup
		{
			container = ((Component)fView).getParent();
			
			if (container != null) // remove current view
			{
				container.remove((Component)fView);
			}
			
			// remove popup menu
			
			PopupMenu popupMenu = getGUIHandler().getPopupMenu();
			
			if (popupMenu != null)
			{
				((Component)fView).remove(popupMenu);
				((Component)fView).removeMouseListener(getGUIHandler());
			}
		}
		
		fView = view;
		
		if (view != null)
		{
			bindView(view);
			
			// bind view back to this controller after replacing popup menu and mouse listener,
			// placing component in panel or frame, and showing frame
			
			if (view instanceof Component)
			{
				if (container == null)
				{
					// maintaned desktop as a seperate layer for toolbar and status bar controllers
					
					if (getGUIHandler() == null)
					{
						setGUIHandler(new GUIHandler(this));
					}
					
					if (getGUIHandler() != null)
					{
						getGUIHandler().createComponentFrame((Component)view);
					}
				}
				else
				{
					container.add((Component)view);
					container.validate();
				}
				
				PopupMenu popupMenu = getGUIHandler().getPopupMenu();
				
				if (popupMenu != null)
				{
					((Component)fView).add(popupMenu);
					((Component)fView).addMouseListener(getGUIHandler());
				}				
			}
			
			view.initialize();
			
			// show frame unless explicitly directed not to show frame, or unless an
			// applet, or unless the connected frame has been explicity set to null
			
			if ((isApplication() || isAppletFrame()) && show && getComponentFrame() != null)
			{
				getComponentFrame().show();
			}
		}
	}
	
	public GUIHandler getGUIHandler()
	{
		return fGUIHandler;
	}
	
	public void setGUIHandler(GUIHandler guiHandler)
	{
		fGUIHandler = guiHandler;
	}
	
	public ICommandProcessor getCommandProcessor()
	{
		return fCommandProcessor;
	}
	
	public void setCommandProcessor(ICommandProcessor processor)
	{
		fCommandProcessor = processor;
	}

	//-----------------------------------------
	// public Command and Selections Methods
	//-----------------------------------------

	public void addAndDo(Command command)
	{
		if (getCommandProcessor() != null)
		{
			getCommandProcessor().addAndDo(command);
			getGUIHandler().updateUndoRedoCommands();
		}
	}
	
	public 	ModelSelection getModelSelection()
	{
		return fModelSelection;
	}
	
	public void setModelSelection(ModelSelection selection)
	{
		fModelSelection = selection;
		
		fireModelSelectionChange();
	}
	
	public synchronized void addModelSelectionChangeListener(ModelSelectionChangeListener listener)
	{
		fModelSelectionChangeListeners.addElement(listener);
	}
	
	public synchronized void removeModelSelectionChangeListener(ModelSelectionChangeListener listener)
	{
		fModelSelectionChangeListeners.removeElement(listener);
	}
	
	public void fireModelSelectionChange()
	{
		ModelSelectionChangeEvent event = new ModelSelectionChangeEvent(this, fModelSelection);
		Vector listeners;
		
		synchronized (this)
		{
			listeners = (Vector)fModelSelectionChangeListeners.clone();
		}
		
		for (int i = 0; i < listeners.size(); ++i)
		{
			ModelSelectionChangeListener listener = (ModelSelectionChangeListener)listeners.elementAt(i);
			listener.handleModelSelectionChange(event);
		}

		// notify the GUI of a selection change, since in most cases this
		// has an effect on command activation
		
		if (fGUIHandler != null)
		{
			fGUIHandler.updateSelectionCommands();
		}
	}
	
	//-----------------------------------------
	// public Clipboard Methods
	//-----------------------------------------
	
	public void lostOwnership(Clipboard clipboard, Transferable contents)
	{
		// do nothing, by default - subclasses may override in order to clear
		// clipboard model selection items
	}
	
	//-----------------------------------------
	// public Applet and Application Methods
	//-----------------------------------------

	public ResourceBundle getResourceBundle()
	{
		return fResources;
	}

	public void setResourceBundle(ResourceBundle res)
	{
		fResources = res;
	}
	
	public String getApplicationName()	
	{	
		if (fApplicationName == null && fResources != null) 
		{
			try 
			{
				fApplicationName = fResources.getString("Application"); //RESOURCE
			} 
			catch (MissingResourceException e) 
			{
				new ExceptionDialog(null, "Can't find Application resource", e);
				fApplicationName = "";	//EMPTY_RESOURCE
			}
		}
		return fApplicationName;
	}
	
	public ComponentFrame getComponentFrame()
	{
		if (fGUIHandler != null)
		{
			return fGUIHandler.getComponentFrame();
		}
		return null;
	}
	
	public void start()
	{
		if (isAppletFrame()) getComponentFrame().setVisible(true);
	}
	
	public void stop()
	{
		if (isAppletFrame()) getComponentFrame().setVisible(false);
	}

	//-----------------------------------------
	// public Runtime Setup Methods
	//-----------------------------------------
	
	public static void setApplicationMain(boolean applicationMain)
	{
		fgApplicationMain = applicationMain;
	}
	
	public void setAppletFrame(boolean appletFrame)
	{
		if (fProgramType != APPLICATION)
		{
			if (appletFrame)
			{
    			fProgramType = APPLET_FRAME;
			}
    		else
    		{
    			fProgramType = APPLET;
    		}
		}
	}
	
	public boolean isApplication()
	{
		if (fProgramType != APPLICATION)
			return false;
		else
			return true;
	}
	
	public boolean isAppletFrame()
	{
		if (fProgramType != APPLET_FRAME)
			return false;
		else
			return true;
	}
	
	public boolean isApplet()
	{
		if (fProgramType != APPLET)
			return false;
		else
			return true;
	}

	//-----------------------------------------
	// public File and Drop Methods
	//-----------------------------------------

	// Opens a document in the context of this controller given a document URL
	
	public void openDocument(String url)
	{
		if (fGUIHandler != null)
		{
			fGUIHandler.openDocument(url);
		}
	}
	
	protected	void	fileOut(
								String fileName) throws IOException
	{
		try (FileOutputStream fos = new FileOutputStream(fileName))
		{
			ObjectOutputStream fob = ApplicationResources.self().createObjectOutputStream("BeanSaveContext", fos);
			fob.writeObject(getModel());
			getModel().setModelChanged(false);
		}
	}
	

	protected	void	fileIn(
								String fileName) throws ClassNotFoundException, IOException
	{
		try (FileInputStream fis = new FileInputStream(fileName))
		{
			ObjectInputStream fib = ApplicationResources.self().createObjectInputStream("BeanSaveContext", fis);		
			IModel model = (IModel)fib.readObject();
			setModel(model);
		}
	}

	//-----------------------------------------
	// package Methods
	//-----------------------------------------
	
	static Clipboard getClipboard()
	{
		// an applet frame creates it on first use, as setup ran before setAppletFrame
		if (fgLocalClipboard == null)
		{
			fgLocalClipboard = new LocalClipboard();
		}
	 	return fgLocalClipboard;
	}

	//-----------------------------------------
	// private Helper Methods
	//-----------------------------------------
	
	private void bindView(IView view)
	{
		fgViewControllerPairs.put(view, this);
	}
	
	private void unbindView(IView view)
	{
		fgViewControllerPairs.remove(view);
	}
	
	//-----------------------------------------
	// Saving to Bean
	//-----------------------------------------
	
	private void writeObject(ObjectOutputStream out) throws IOException, ClassNotFoundException
	{
		// the popup menu is detached from the view while the default fields are written
		PopupMenu popup = getGUIHandler().getPopupMenu();
		if (popup != null && getView() instanceof Component)
		{
			Component view = (Component)getView();
			view.remove(popup);
			out.defaultWriteObject();
			view.add(popup);
		}
		else out.defaultWriteObject();
	}

	//-----------------------------------------
	// Restoring from Bean
	//-----------------------------------------

	private	void	readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// set up the transient fields BEFORE the default read
		setup();
		
		in.defaultReadObject();
	
		// remove popup menu
			
		if (fView instanceof Component) // may be null only during startup
		{
			Component view = (Component)fView;
			if (getGUIHandler() != null && getGUIHandler().getPopupMenu() != null)
			{
				view.remove(getGUIHandler().getPopupMenu());
				view.removeMouseListener(getGUIHandler());
			}
		}
		
		IView view = fView;
		fView = null;
		setView(view);
		
		if (fModelSelection != null)
		{
			fModelSelection.setModel(fModel);
			fModelSelection.setModelSelectionOwner(this);
			fModelSelection.setEmpty();
		}
	}

	private void setup()
	{
		if (isApplication() && fgLocalClipboard == null)
		{
			fgLocalClipboard = new LocalClipboard();
		}
		
		if (fgViewControllerPairs == null)
		{
			fgViewControllerPairs = new Hashtable();
		}
		
		fModelSelectionChangeListeners = new Vector();
		fCommandProcessor = new CommandProcessor();
	}
}
