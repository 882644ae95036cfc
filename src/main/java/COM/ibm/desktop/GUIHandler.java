package COM.ibm.desktop;

import java.awt.BorderLayout;
import java.awt.CheckboxMenuItem;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.PopupMenu;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Stack;
import java.util.Vector;

/*
 * Handler for a GUI interface.
 */
public class GUIHandler implements Serializable, ActionListener, ItemListener, MouseListener, WindowListener {

	// 
	// Constants
	//
	
	// Resources file name.
	private static final String kResources = "COM.ibm.desktop.Resources";
	
	// ComponentFrames.
	private static Vector fgComponentFrames;
	
	// Component controller.
	private ComponentController fComponentController;
	
	// Component frame.
	private transient ComponentFrame fComponentFrame;
	
	// Document name.
	private String fDocumentName;
	
	// Popup menu.
	private PopupMenu fPopupMenu;
	
	// Clipboard cache used by paste.
	private transient Stack fClipboardCache;
	
	// Resources.
	private transient ResourceBundle fResources;
	
	// About box.
	private transient AboutBox fAboutBox;
	
	// Help menu strings.
	private String fVersion;
	private String fCopyright;
	
	// File menu items.
	private transient MenuItem fNewMenuItem;
	private transient MenuItem fOpenMenuItem;
	private transient MenuItem fSaveMenuItem;
	private transient MenuItem fSaveAsMenuItem;
	private transient MenuItem fCloseMenuItem;
	private transient MenuItem fExitMenuItem;
	
	// Edit menu items.
	private transient MenuItem fUndoMenuItem;
	private transient MenuItem fRedoMenuItem;
	private transient MenuItem fCutMenuItem;
	private transient MenuItem fCopyMenuItem;
	private transient MenuItem fPasteMenuItem;
	private transient MenuItem fDeleteMenuItem;
	private transient MenuItem fSelectAllMenuItem;

	// Help menu item.
	private transient MenuItem fAboutMenuItem;
	
	// View menu items.
	private transient CheckboxMenuItem fToolBarMenuItem;
	private transient CheckboxMenuItem fStatusBarMenuItem;
	
	// Toolbar buttons.
	private transient TToolButton fNewToolButton;
	private transient TToolButton fOpenToolButton;
	private transient TToolButton fSaveToolButton;
	private transient TToolButton fUndoToolButton;
	private transient TToolButton fRedoToolButton;
	private transient TToolButton fCutToolButton;
	private transient TToolButton fCopyToolButton;
	private transient TToolButton fPasteToolButton;
	private transient TToolButton fDeleteToolButton;
	
	/**
	 * Create a new instance of the receiver with the specified
	 * component controller.
	 *
	 * @param owner the component controller for the new handler
	 */
	public GUIHandler(ComponentController owner) {
		super();
		fComponentController = owner;
		// setup needs no controller, but it must run before any menu is built because that reads
		// fResources.
		setup();
	}
	
	/**
	 * Retrieve the component controller associated with this handler.
	 *
	 * @return the owner component controller of the handler
	 */
	public ComponentController getComponentController() {
		return fComponentController;
	}
	
	/**
	 * Retrieve the component frame associated with this handler.
	 *
	 * @return the owner component frame
	 */
	public ComponentFrame getComponentFrame() {
		return fComponentFrame;
	}
	
	/**
	 * Retrieve the popup menu for this handler. The menu is created
	 * by the createComponentFrame() method.
	 *
	 * @return the popup menu for this handler or null if none exists
	 */
	public PopupMenu getPopupMenu() {
		return fPopupMenu;
	}
	
	/**
	 * Retrieve the model associated with this handler.
	 *
	 * @return the model associated with this handler
	 */
	public final IModel getModel() {
		return fComponentController.getModel();
	}
	
	/**
	 * Retrieve the view associated with this handler.
	 *
	 * @return the view associated with this handler
	 */
	public final IView getView() {
		return fComponentController.getView();
	}
	
	/**
	 * Retrieve the model selection associated with this handler.
	 *
	 * @return the model selection associated with this handler
	 */
	public final ModelSelection getModelSelection() {
		return fComponentController.getModelSelection();
	}
	
	/**
	 * Retrieve the application name associated with this handler.
	 *
	 * @return the application name associated with this handler
	 */
	public final String getApplicationName() {
		return fComponentController.getApplicationName();
	}
	
	/**
	 * Retrieve the command processor associated with this handler.
	 *
	 * @return the command processor associated with this handler
	 */
	public final ICommandProcessor getCommandProcessor() {
		return fComponentController.getCommandProcessor();
	}
	
	/**
	 * Add and execute a command on this handler's command processor.
	 *
	 * @param command the Command to be added and executed
	 */
	public final void addAndDo(Command command) {
		fComponentController.addAndDo(command);
	}
	
	/**
	 * Sets the locale to be used when retrieving resources.
	 */
	public void setLocale(Locale locale) {
		// Update default locale.
		Locale.setDefault(locale);
		// Update resources.
		fResources = ResourceBundle.getBundle(kResources, locale);
		// Update component frame.
		updateComponentFrame();
	}
	
	/**
	 * Invoked when an action has occurred.
	 * Route the event to the logical handler.
	 *
	 * @param event the action event to be processed
	 * @see java.awt.event.ActionListener
	 */
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() instanceof MenuItem) {
			MenuItem menuItem = (MenuItem) event.getSource();
			// Sources are matched by identity against the current fields. The fields are replaced
			// whenever menus are rebuilt, and events from unknown sources are ignored.
			if (menuItem == fNewMenuItem) {
				handleNew();
			} else if (menuItem == fOpenMenuItem) {
				handleConfirmOpen();
			} else if (menuItem == fSaveMenuItem) {
				handleSave();
			} else if (menuItem == fSaveAsMenuItem) {
				handleSaveAs();
			} else if (menuItem == fCloseMenuItem) {
				handleConfirmClose();
			} else if (menuItem == fExitMenuItem) {
				handleConfirmExit();
			} else if (menuItem == fUndoMenuItem) {
				handleUndo();
			} else if (menuItem == fRedoMenuItem) {
				handleRedo();
			} else if (menuItem == fCutMenuItem) {
				handleCut();
			} else if (menuItem == fCopyMenuItem) {
				handleCopy();
			} else if (menuItem == fPasteMenuItem) {
				handlePaste();
			} else if (menuItem == fDeleteMenuItem) {
				handleDelete();
			} else if (menuItem == fSelectAllMenuItem) {
				handleSelectAll();
			} else if (menuItem == fAboutMenuItem) {
				handleAbout();
			}
		} else if (event.getSource() instanceof TToolButton) {
			// Tool buttons exist only for New, Open, Save, Undo, Redo, Cut, Copy, Paste and
			// Delete.
			TToolButton toolButton = (TToolButton) event.getSource();
			if (toolButton == fNewToolButton) {
				handleNew();
			} else if (toolButton == fOpenToolButton) {
				handleConfirmOpen();
			} else if (toolButton == fSaveToolButton) {
				handleSave();
			} else if (toolButton == fUndoToolButton) {
				handleUndo();
			} else if (toolButton == fRedoToolButton) {
				handleRedo();
			} else if (toolButton == fCutToolButton) {
				handleCut();
			} else if (toolButton == fCopyToolButton) {
				handleCopy();
			} else if (toolButton == fPasteToolButton) {
				handlePaste();
			} else if (toolButton == fDeleteToolButton) {
				handleDelete();
			}
		}
	}

	/**
	 * Invoked when an item has been selected or deselected.
	 * Toggles the visibility of the tool bar or status bar.
	 *
	 * @param event the item event to be processed
	 * @see java.awt.event.ItemListener
	 */		
	public void itemStateChanged(ItemEvent event) {
		if (event.getSource() instanceof CheckboxMenuItem) {
			CheckboxMenuItem checkboxMenuItem = (CheckboxMenuItem) event.getSource();
			if (checkboxMenuItem == fToolBarMenuItem) {
				Component toolBar = fComponentFrame.getToolBar();
				// Flips the current visibility instead of reading the checkbox state. Bar and
				// checkbox stay in step because both start visible and checked.
				toolBar.setVisible(!toolBar.isVisible());
				fComponentFrame.validate();
			} else if (checkboxMenuItem == fStatusBarMenuItem) {
				Component statusBar = fComponentFrame.getStatusBar();
				statusBar.setVisible(!statusBar.isVisible());
				fComponentFrame.validate();
			}
		}
	}
	
	/**
	 * Invoked when a mouse button has been pressed on a component.
	 * Shows the popup menu.
	 *
	 * @param event the mouse event to be processed
	 * @see java.awt.event.MouseListener
	 */
	public void mousePressed(MouseEvent event) {
		// Handle popup trigger.
		if (event.getModifiers() == InputEvent.BUTTON3_MASK && fPopupMenu != null) {
			// The popup shows only when the modifiers are exactly BUTTON3_MASK. Holding any other
			// modifier key with the right button does nothing.
			fPopupMenu.show((Component) event.getSource(), event.getX(), event.getY());
		}
	}

	/**
	 * Invoked when a mouse button has been released on a component.
	 * These events are ignored.
	 *
	 * @param event the mouse event to be processed
	 * @see java.awt.event.MouseListener
	 */	
	public void mouseReleased(MouseEvent event) {
	}
	
	/**
	 * Invoked when the mouse button has been clicked (pressed
	 * and released) on a component.
	 * These events are ignored.
	 *
	 * @param event the mouse event to be processed
	 * @see java.awt.event.MouseListener
	 */	
	public void mouseClicked(MouseEvent event) {
	}

	/**
	 * Invoked when the mouse enters a component.
	 * Shows the tool text of a tool button in the status bar.
	 *
	 * @param event the mouse event to be processed
	 * @see java.awt.event.MouseListener
	 */		
	public void mouseEntered(MouseEvent event) {
		if (event.getSource() instanceof TToolButton) {
			String toolText = ((TToolButton) event.getSource()).getToolText();
			// The status text changes only for buttons that have tool text. mouseExited undoes it
			// under the same condition.
			if (toolText != null) {
				if (fComponentFrame != null) {
					TStatusBar statusBar = fComponentFrame.getStatusBar();
					if (statusBar != null) {
						statusBar.setStatus(toolText);
					}
				}
			}
		}
	}
	
	/**
	 * Invoked when the mouse exits a component.
	 * Clears the status bar text set for a tool button.
	 *
	 * @param event the mouse event to be processed
	 * @see java.awt.event.MouseListener
	 */		
	public void mouseExited(MouseEvent event) {
		if (event.getSource() instanceof TToolButton) {
			String toolText = ((TToolButton) event.getSource()).getToolText();
			if (toolText != null) {
				if (fComponentFrame != null) {
					TStatusBar statusBar = fComponentFrame.getStatusBar();
					if (statusBar != null) {
						statusBar.unsetStatus();
					}
				}
			}
		}
	}
	
	/**
	 * Invoked when a window has been closed
	 * as the result of calling dispose. These
	 * events are ignored.
	 *
	 * @param event the window event to be processed
	 * @see java.awt.event.WindowListener
	 */
	public void windowClosed(WindowEvent event) {
	}

	/**
	 * Invoked when the user attempts to close a window
	 * from the window's system menu.
	 * Route the event to the logical handler.
	 *
	 * @param event the window event to be processed
	 * @see java.awt.event.WindowListener
	 */
	public void windowClosing(WindowEvent event) {
		// Closing from the window's system menu takes the same confirm-then-close path as the
		// Close item.
		handleConfirmClose();
	}

	/**
	 * Invoked when a window has been deiconified (i.e.,
	 * from an icon to a normal sized window). These
	 * events are ignored.
	 *
	 * @param event the window event to be processed
	 * @see java.awt.event.WindowListener
	 */	
	public void windowDeiconified(WindowEvent event) {
	}
	
	/**
	 * Invoked when a window has minimized (i.e., from
	 * a normal size window to an icon). These events
	 * are ignored.
	 *
	 * @param event the window event to be processed
	 * @see java.awt.event.WindowListener
	 */	
	public void windowIconified(WindowEvent event) {
	}
	
	/**
	 * Invoked when a window has been opened for the
	 * first time. These events are ignored.
	 *
	 * @param event the window event to be processed
	 * @see java.awt.event.WindowListener
	 */	
	public void windowOpened(WindowEvent event) {
	}

	/**
	 * Invoked when a window has been activated.
	 * These events are ignored.
	 *
	 * @param event the window event to be processed
	 * @see java.awt.event.WindowListener
	 */	
	public void windowActivated(WindowEvent event) {
	}

	/**
	 * Invoked when a window has been deactivated.
	 * These events are ignored.
	 *
	 * @param event the window event to be processed
	 * @see java.awt.event.WindowListener
	 */	
	public void windowDeactivated(WindowEvent event) {
	}
	
	/**
	 * Handle the creation of a menu bar.
	 * Basic File, Edit, View and Help menus are added to
	 * the menu bar. Subclasses should override to provide
	 * a custom menu bar. The menu bar returned should be
	 * added to the current ComponentFrame or popup dialog.
	 *
	 * @return the created menu bar
	 * @see COM.ibm.desktop.GUIHandler#handleCreateFileMenu
	 * @see COM.ibm.desktop.GUIHandler#handleCreateEditMenu
	 * @see COM.ibm.desktop.GUIHandler#handleCreateViewMenu
	 * @see COM.ibm.desktop.GUIHandler#handleCreateHelpMenu
	 * @see COM.ibm.desktop.GUIHandler#handleCreateMenus
	 */
	protected MenuBar handleCreateMenuBar() {
		TMenuBar menuBar = new TMenuBar();
		// The File menu is created only for applications. The View menu is created for
		// applications and applet frames. handleCreateMenus adds its menus before the Help menu.
		if (fComponentController.isApplication()) {
			Menu menu = handleCreateFileMenu();
			menuBar.setFileMenu(menu);
		}
		Menu menu = handleCreateEditMenu();
		menuBar.setEditMenu(menu);
		if (fComponentController.isApplication() || fComponentController.isAppletFrame()) {
			menu = handleCreateViewMenu();
			menuBar.setViewMenu(menu);
		}
		handleCreateMenus(menuBar);
		menu = handleCreateHelpMenu();
		// A subclass may return null to have no Help menu.
		if (menu != null) {
			menuBar.setHelpMenu(menu);
		}
		return menuBar;
	}
	
	/**
	 * Handle the creation of a File menu.
	 * Basic menu items are added to the File menu.
	 * Subclasses should override to provide a custom
	 * File menu.
	 *
	 * @return the created File menu
	 * @see java.awt.Menu
	 * @see COM.ibm.desktop.GUIHandler#handleCreateMenuBar
	 */
	protected Menu handleCreateFileMenu() {
		Menu menu = new Menu(fResources.getString("File"), true);
		fNewMenuItem = new MenuItem(fResources.getString("New"), new MenuShortcut(KeyEvent.VK_N));
		fNewMenuItem.addActionListener(this);
		menu.add(fNewMenuItem);
		// Open, Save and Save As exist only when there is a model. Otherwise their fields stay
		// null and updateSave leaves them alone.
		if (getModel() != null) {
			fOpenMenuItem = new MenuItem(fResources.getString("Open"), new MenuShortcut(KeyEvent.VK_O));
			fSaveMenuItem = new MenuItem(fResources.getString("Save"), new MenuShortcut(KeyEvent.VK_S));
			fSaveAsMenuItem = new MenuItem(fResources.getString("SaveAs"));
			fOpenMenuItem.addActionListener(this);
			fSaveMenuItem.addActionListener(this);
			fSaveAsMenuItem.addActionListener(this);
			menu.add(fOpenMenuItem);
			menu.add(fSaveMenuItem);
			menu.add(fSaveAsMenuItem);
		}
		menu.addSeparator();
		fCloseMenuItem = new MenuItem(fResources.getString("Close"));
		fExitMenuItem = new MenuItem(fResources.getString("Exit"));
		fCloseMenuItem.addActionListener(this);
		fExitMenuItem.addActionListener(this);
		menu.add(fCloseMenuItem);
		menu.add(fExitMenuItem);
		return menu;
	}
	
	/**
	 * Handle the creation of an Edit menu.
	 * Basic menu items are added to the Edit menu.
	 * Subclasses should override to provide a custom
	 * Edit menu.
	 *
	 * @return the created Edit menu or null
	 * @see java.awt.Menu
	 * @see COM.ibm.desktop.GUIHandler#handleCreateMenuBar
	 */
	protected Menu handleCreateEditMenu() {
		Menu menu = new Menu(fResources.getString("Edit"), true);
		if (getCommandProcessor() != null) {
			fUndoMenuItem = new MenuItem(fResources.getString("Undo"), new MenuShortcut(KeyEvent.VK_Z));
			fRedoMenuItem = new MenuItem(fResources.getString("Redo"), new MenuShortcut(KeyEvent.VK_Y));
			fUndoMenuItem.addActionListener(this);
			fRedoMenuItem.addActionListener(this);
			menu.add(fUndoMenuItem);
			menu.add(fRedoMenuItem);
		}
		// The separator appears only when both the undo group and the selection group are present.
		if (getCommandProcessor() != null && getModelSelection() != null) {
			menu.addSeparator();
		}
		if (getModelSelection() != null) {
			// Applets get no Cut, Copy or Paste items, but Delete and Select All are still added.
			if (!fComponentController.isApplet()) {
				fCutMenuItem = new MenuItem(fResources.getString("Cut"), new MenuShortcut(KeyEvent.VK_X));
				fCopyMenuItem = new MenuItem(fResources.getString("Copy"), new MenuShortcut(KeyEvent.VK_C));
				fPasteMenuItem = new MenuItem(fResources.getString("Paste"), new MenuShortcut(KeyEvent.VK_V));
				fCutMenuItem.addActionListener(this);
				fCopyMenuItem.addActionListener(this);
				fPasteMenuItem.addActionListener(this);
				menu.add(fCutMenuItem);
				menu.add(fCopyMenuItem);
				menu.add(fPasteMenuItem);
				menu.addSeparator();
			}
			fDeleteMenuItem = new MenuItem(fResources.getString("Delete"), new MenuShortcut(KeyEvent.VK_DELETE));		
			fSelectAllMenuItem = new MenuItem(fResources.getString("SelectAll"), new MenuShortcut(KeyEvent.VK_A));
			fDeleteMenuItem.addActionListener(this);
			fSelectAllMenuItem.addActionListener(this);
			menu.add(fDeleteMenuItem);
			menu.add(fSelectAllMenuItem);
		}
		// Returns null when neither a command processor nor a selection exists.
		if (menu.getItemCount() > 0) {
			return menu;
		}
		return null;
	}
	
	/**
	 * Handle the creation of a View menu.
	 * Basic menu items are added to the View menu.
	 * Subclasses should override to provide a custom
	 * View menu.
	 *
	 * @return the created View menu or null
	 * @see java.awt.Menu
	 * @see COM.ibm.desktop.GUIHandler#handleCreateMenuBar
	 */
	protected Menu handleCreateViewMenu() {
		Menu menu = new Menu(fResources.getString("View"), true);
		// Only checkbox items whose bars were created are added. The menu is null when there are
		// none.
		if (fToolBarMenuItem != null) {
			menu.add(fToolBarMenuItem);
		}
		if (fStatusBarMenuItem != null) {
			menu.add(fStatusBarMenuItem);
		}
		if (menu.getItemCount() > 0) {
			return menu;
		}
		return null;
	}
	
	/**
	 * Handle the creation of a Help menu.
	 * Basic menu items are added to the Help menu.
	 * Subclasses should override to provide a custom
	 * Help menu.
	 *
	 * @return the created Help menu or null
	 * @see java.awt.Menu
	 * @see COM.ibm.desktop.GUIHandler#handleCreateMenuBar
	 */
	protected Menu handleCreateHelpMenu() {
		Menu menu = new Menu(fResources.getString("Help"), true);
		// The text is the "About" resource, the application name and "...", joined with no space
		// added.
		fAboutMenuItem = new MenuItem(fResources.getString("About") + getApplicationName() + "...");
		fAboutMenuItem.addActionListener(this);
		menu.add(fAboutMenuItem);
		return menu;
	}
	
	/**
	 * Handle the creation of menus.
	 * Subclasses should override to provide additional menus for
	 * the menu bar.
	 *
	 * @param menuBar the created menu bar
	 * @see COM.ibm.desktop.GUIHandler#handleCreateMenuBar
	 */
	protected void handleCreateMenus(MenuBar menuBar) {
	}
	
	/**
	 * Handle the creation of a tool bar.
	 * Basic buttons are added to the tool bar.
	 * Subclasses should override to provide a custom
	 * tool bar. The tool bar returned should be
	 * added to the current ComponentFrame or popup dialog.
	 *
	 * @return the created tool bar or null
	 * @see COM.ibm.desktop.GUIHandler#handleCreateToolButtons
	 */	
	protected TToolBar handleCreateToolBar() {
		TToolBar toolBar = new TToolBar();
		// GUIHandler.class, not getClass(), is passed to every button, subclasses included.
		Class clazz = GUIHandler.class;
		if (fComponentController.isApplication()) {
			fNewToolButton = new TToolButton(clazz, "new.gif", fResources.getString("New"), fResources.getString("NewText"));
			fNewToolButton.addActionListener(this);
			fNewToolButton.addMouseListener(this);
			toolBar.add(fNewToolButton);
			if (getModel() != null) {
				fOpenToolButton = new TToolButton(clazz, "open.gif", fResources.getString("Open"), fResources.getString("OpenText"));
				fOpenToolButton.addActionListener(this);
				fOpenToolButton.addMouseListener(this);
				toolBar.add(fOpenToolButton);
				fSaveToolButton = new TToolButton(clazz, "save.gif", fResources.getString("Save"), fResources.getString("SaveText"));
				fSaveToolButton.addActionListener(this);
				fSaveToolButton.addMouseListener(this);
				toolBar.add(fSaveToolButton);
			}
			// The separator after the New, Open and Save group appears only for applications.
			toolBar.addSeparator();
		}
		if (getCommandProcessor() != null) {
			fUndoToolButton = new TToolButton(clazz, "undo.gif", fResources.getString("Undo"), fResources.getString("UndoText"));
			fUndoToolButton.addActionListener(this);
			fUndoToolButton.addMouseListener(this);
			toolBar.add(fUndoToolButton);
			fRedoToolButton = new TToolButton(clazz, "redo.gif", fResources.getString("Redo"), fResources.getString("RedoText"));
			fRedoToolButton.addActionListener(this);
			fRedoToolButton.addMouseListener(this);
			toolBar.add(fRedoToolButton);
			toolBar.addSeparator();
		}
		if (getModelSelection() != null) {
			fCutToolButton = new TToolButton(clazz, "cut.gif", fResources.getString("Cut"), fResources.getString("CutText"));
			fCopyToolButton = new TToolButton(clazz, "copy.gif", fResources.getString("Copy"), fResources.getString("CopyText"));
			fPasteToolButton = new TToolButton(clazz, "paste.gif", fResources.getString("Paste"), fResources.getString("PasteText"));
			fDeleteToolButton = new TToolButton(clazz, "delete.gif", fResources.getString("Delete"), fResources.getString("DeleteText"));
			fCutToolButton.addActionListener(this);
			fCopyToolButton.addActionListener(this);
			fPasteToolButton.addActionListener(this);
			fDeleteToolButton.addActionListener(this);
			fCutToolButton.addMouseListener(this);
			fCopyToolButton.addMouseListener(this);
			fPasteToolButton.addMouseListener(this);
			fDeleteToolButton.addMouseListener(this);
			toolBar.add(fCutToolButton);
			toolBar.add(fCopyToolButton);
			toolBar.add(fPasteToolButton);
			toolBar.add(fDeleteToolButton);
			toolBar.addSeparator();
		}
		handleCreateToolButtons(toolBar);
		return toolBar;
	}
	
	/**
	 * Handle the creation of tool buttons.
	 * Subclasses should override to provide additional buttons for
	 * the tool bar.
	 *
	 * @param toolBar the created tool bar
	 * @see COM.ibm.desktop.GUIHandler#handleCreateToolBar
	 */
	protected void handleCreateToolButtons(TToolBar toolBar) {
	}
	
	/**
	 * Handle the creation of a status bar.
	 * Subclasses may wish to provide a status bar.
	 * The status bar returned should be added to
	 * the current ComponentFrame.
	 *
	 * @return the created status bar
	 */	
	protected TStatusBar handleCreateStatusBar() {
		TStatusBar statusBar = new TStatusBar();
		return statusBar;
	}
	
	/**
	 * Handle the creation of a popup menu.
	 * Subclasses should override to provide
	 * a customized popup menu.
	 *
	 * @param menuBar the menu bar used to create the popup menu
	 */		
	protected PopupMenu handleCreatePopupMenu(MenuBar menuBar) {
		// Builds the popup by walking menus and items from last to first and always inserting at
		// index 0, which leaves them in menu-bar order. With File [New, Open] and Edit [Undo]:
		// Undo gives [Undo], the separator gives [-, Undo], then Open and New give [New, Open, -,
		// Undo]. No separator is put before the first menu.
		PopupMenu popupMenu = null;
		if (menuBar != null) {
			popupMenu = new PopupMenu(getApplicationName());
			// Insert menu items in reverse order to preserve menu ordering.
			for (int i = menuBar.getMenuCount() - 1; i >= 0; i--) {
				Menu menu = menuBar.getMenu(i);
				// Insert menu items in reverse order.
				for (int j = menu.getItemCount() - 1; j >= 0; j--) {
					MenuItem menuItem = menu.getItem(j);
					// An AWT menu item has only one parent, so inserting it here moves it out of
					// the menu-bar menu. Counting j downward keeps the lower indices valid as
					// items leave. Because the same MenuItem objects are kept, actionPerformed
					// still matches them by identity.
					popupMenu.insert(menuItem, 0);
				}
				if (i != 0)
					popupMenu.insertSeparator(0);
			}
		}
		return popupMenu;
	}
	
	/**
	 * Handle the creation of a new component controller instance.
	 *
	 * @see GUIHandler#handleNewInstance
	 */
	protected void handleNew() {
		handleNewInstance();
	}
	
	/**
	 * Handle the creation of a new component controller instance.
	 *
	 * @see GUIHandler#handleNew
	 */
	protected void handleNewInstance() {
		try {
			// The application-main flag is set only around the reflective construction. The
			// finally block clears it even when construction fails. The controller's concrete
			// class needs a no-argument constructor that newInstance can call.
			ComponentController.setApplicationMain(true);
			fComponentController.getClass().newInstance();
		} catch (Exception e) {
			new ExceptionDialog(fComponentFrame, fResources.getString("NewInstanceException"), e);
		} finally {	
			ComponentController.setApplicationMain(false);
		}
	}
	
	/**
	 * Handle the confirmation when creating a new model. If the 
	 * current model has been changed, a confirmation dialog is 
	 * presented.
	 *
	 * @see GUIHandler#handleNewModel
	 */
	protected void handleConfirmNewModel() {
		if (getModel() == null) {
			return;
		}
		if (getModel().isModelChanged()) {
			String message = fDocumentName == null ? fResources.getString("SaveChanges") : fResources.getString("SaveChangesTo") + fDocumentName + "?";
			ConfirmDialog confirmDialog = new ConfirmDialog(fComponentFrame, getApplicationName(), message);
			confirmDialog.show();
			switch (confirmDialog.getAnswer()) {
				// Yes saves and then falls into No, so both answers go on to create the new
				// model. A cancelled or failed save, or any other answer, leaves the model as it
				// was.
				case ConfirmDialog.YES:
					handleSave();
					if (getModel().isModelChanged()) {
						break;
					}
				case ConfirmDialog.NO:
					handleNewModel();
					break;
				default:
					// Close the dialog without any further action.
					break;
			}
			confirmDialog.dispose();
		} else {
			handleNewModel();
		}
	}
	
	/**
	 * Handle the creation of a new model. Create a new instance
	 * of the current model and set it on the component controller.
	 * By default, doesn't set a new view.
	 *
	 * @see GUIHandler#handleNewInstance
	 * @see GUIHandler#handleConfirmNewModel
	 */
	protected void handleNewModel() {
		// Create new model instance.
		try {
			// The model class needs a no-argument constructor. Any failure, including a missing
			// model, is reported in the exception dialog.
			Class modelClass = getModel().getClass();
			IModel model = (IModel) modelClass.newInstance();
			fComponentController.setModel(model);
			// A new model has no document name, so the next Save prompts for one.
			fDocumentName = null;
			// Update component frame title and save command.
			fComponentFrame.setTitle(getApplicationName());
			updateSaveCommand();
			// Update component command processor.
			if (getCommandProcessor() != null) {
				// The undo history belonged to the old model, so it is cleared and the undo and
				// redo items are refreshed.
				getCommandProcessor().reset();
				updateUndoRedoCommands();
			}
			// Update component model selection.
			if (getModelSelection() != null) {
				getModelSelection().deselectAll();
				updateSelectionCommands();
			}
		} catch (Exception e) {
			new ExceptionDialog(fComponentFrame, fResources.getString("NewModelException"), e);
		}
	}
	
	/**
	 * Handle the confirmation when opening a document. If the 
	 * current document has been changed, a confirmation dialog is 
	 * presented.
	 *
	 * @see GUIHandler#handleOpen
	 */
	protected void handleConfirmOpen() {
		if (getModel() == null) {
			return;
		}
		if (getModel().isModelChanged()) {
			String message = fDocumentName == null ? fResources.getString("SaveChanges") : fResources.getString("SaveChangesTo") + fDocumentName + "?";
			ConfirmDialog confirmDialog = new ConfirmDialog(fComponentFrame, getApplicationName(), message);
			confirmDialog.show();
			switch (confirmDialog.getAnswer()) {
				// Yes falls through after saving, so Yes and No both open a document. A
				// cancelled or failed save, or any other answer, cancels.
				case ConfirmDialog.YES:
					handleSave();
					if (getModel().isModelChanged()) {
						break;
					}
				case ConfirmDialog.NO:
					handleOpen();
					break;
				default:
					// Close the dialog without any further action.
					break;
			}
			confirmDialog.dispose();
		} else {
			handleOpen();
		}
	}
	
	/**
	 * Handle the opening of a document. Retrieve the name of a document
	 * using a FileDialog class. By default, the file extension is obtained
	 * from the model. Opens the document using the fileIn method.
	 *
	 * @see GUIHandler#openDocument
	 */
	protected void handleOpen() {
		FileDialog fileDialog = new FileDialog(fComponentFrame, fResources.getString("OpenFileDialogTitle"), FileDialog.LOAD);
		// The extension from the model is used as a wildcard file name. The starting directory is
		// the current working directory.
		fileDialog.setFile("*." + getModel().getFileExtension());
		fileDialog.setDirectory(".");
		fileDialog.show();
		// getFile is null when the dialog is cancelled.
		if (fileDialog.getFile() != null) {
			openDocument(fileDialog.getDirectory() + fileDialog.getFile());
		}
	}
	
	/**
	 * Handle saving a document. If a previous name is retained,
	 * it is used, otherwise the user is prompted with handleSaveAs().
	 *
	 * @see GUIHandler#saveDocument
	 */
	protected void handleSave() {
		// Without a stored name, Save behaves as Save As.
		if (fDocumentName == null) {
			handleSaveAs();
		} else {
			saveDocument(fDocumentName);
		}
	}
	
	/**
	 * Handle saving a document by prompting for a new name.
	 * Retrieve the name of a document using the FileDialog class.
	 * By default, the file extension is obtained from the model.
	 * Saves the document using the fileOut method.
	 *
	 * @see GUIHandler#saveDocument
	 */
	protected void handleSaveAs() {
		if (getModel() == null) {
			return;
		}
		FileDialog fileDialog = new FileDialog(fComponentFrame, fResources.getString("SaveFileDialogTitle"), FileDialog.SAVE);
		fileDialog.setDirectory(".");
		// The wildcard is built from the model's extension. A cancelled dialog leaves the document
		// unsaved.
		fileDialog.setFile("*." + getModel().getFileExtension());
		fileDialog.show();
		if (fileDialog.getFile() != null) {
			saveDocument(fileDialog.getDirectory() + fileDialog.getFile());
		}
	}
	
	/**
	 * Handle the confirmation while closing a document. If the 
	 * current document of an application has been changed, a
	 * confirmation dialog is presented.
	 *
	 * @see GUIHandler#handleClose
	 */
	protected void handleConfirmClose() {
		// Only applications ask to save on close. For other controllers the frame is simply
		// hidden.
		if (getModel() != null && getModel().isModelChanged() && fComponentController.isApplication()) {
			String message = fDocumentName == null ? fResources.getString("SaveChanges") : fResources.getString("SaveChangesTo") + fDocumentName + "?";
			ConfirmDialog confirmDialog = new ConfirmDialog(fComponentFrame, getApplicationName(), message);
			confirmDialog.show();
			switch (confirmDialog.getAnswer()) {
				// Yes falls through after saving, so Yes and No both close. A cancelled or
				// failed save, or any other answer, keeps the frame open.
				case ConfirmDialog.YES:
					handleSave();
					if (getModel().isModelChanged()) {
						break;
					}
				case ConfirmDialog.NO:
					handleClose();
					break;
				default:
					// Close the dialog without any further action.
					break;
			}
			confirmDialog.dispose();
		} else {
			handleClose();
		}
	}
	
	/**
	 * Handle the closing of an application. Subclasses can
	 * override to provide more removal logic before setting
	 * the ComponentFrame visible to false.
	 * Disposes the ComponentFrame if performing application
	 * and removes the ComponentFrame from the cache.
	 *
	 * @see GUIHandler#removeComponentFrame
	 */
	protected void handleClose() {
		// The frame is always hidden. Only an application disposes it and drops it from the shared
		// list, and removing the last one there ends the VM.
		fComponentFrame.setVisible(false);
		if (fComponentController.isApplication()) {
			fComponentFrame.dispose();
			removeComponentFrame(fComponentFrame);
		}
	}
	
	/**
	 * Handle the confirmation while exiting an application. If the 
	 * current document has been changed, a confirmation dialog is 
	 * presented.
	 *
	 * @see GUIHandler#handleExit
	 */
	protected void handleConfirmExit() {
		// Exit asks to save whenever the model has changes, for any kind of controller.
		if (getModel() != null && getModel().isModelChanged()) {
			String message = fDocumentName == null ? fResources.getString("SaveChanges") : fResources.getString("SaveChangesTo") + fDocumentName + "?";
			ConfirmDialog confirmDialog = new ConfirmDialog(fComponentFrame, getApplicationName(), message);
			confirmDialog.show();
			switch (confirmDialog.getAnswer()) {
				// Yes falls through after saving, so Yes and No both exit. A cancelled or
				// failed save, or any other answer, cancels.
				case ConfirmDialog.YES:
					handleSave();
					if (getModel().isModelChanged()) {
						break;
					}
				case ConfirmDialog.NO:
					handleExit();
					break;
				default:
					// Close the dialog without any further action.
					break;
			}
			confirmDialog.dispose();
		} else {
			handleExit();
		}
	}
	
	/**
	 * Exit the application. Subclasses can override to
	 * provide more closing logic before calling this method.
	 *
	 * @see GUIHandler#handleClose
	 */
	protected void handleExit() {
		handleClose();
		// handleClose may already have exited when this was the last application frame. This call
		// covers every other case.
		System.exit(0);
	}
	
	/**
	 * Handle undo. Undo the last command and update undo and
	 * redo commands.
	 *
	 * @see GUIHandler#updateUndoRedoCommands
	 */
	protected void handleUndo() {
		// Does nothing when there is no command processor or nothing to undo.
		if (getCommandProcessor() != null && getCommandProcessor().getUndoCommand() != null) {
			getCommandProcessor().undo();
			updateUndoRedoCommands();
		}
	}
	
	/**
	 * Handle redo. Redo the last command and update undo and
	 * redo commands.
	 *
	 * @see GUIHandler#updateUndoRedoCommands
	 */
	protected void handleRedo() {
		// Does nothing when there is no command processor or nothing to redo.
		if (getCommandProcessor() != null && getCommandProcessor().getRedoCommand() != null) {
			getCommandProcessor().redo();
			updateUndoRedoCommands();
		}
	}
	
	/**
	 * Handle cut. Cut the current selection with a CutCommand.
	 */
	protected void handleCut() {
		// No null check is made on the selection. The cut items are created only when a selection
		// exists.
		addAndDo(new CutCommand(getModelSelection()));
	}
	
	/**
	 * Handle copy. Copy the current selection with a CopyCommand.
	 */
	protected void handleCopy() {
		addAndDo(new CopyCommand(getModelSelection()));
	}
	
	/**
	 * Handle paste. Paste the contents of the clipboard cache
	 * with a PasteCommand.
	 */
	protected void handlePaste() {
		addAndDo(new PasteCommand(getModelSelection(), fClipboardCache));
	}
	
	/**
	 * Handle delete. Delete the current selection with a DeleteCommand.
	 */
	protected void handleDelete() {
		addAndDo(new DeleteCommand(getModelSelection()));
	}
	
	/**
	 * Handle selectAll. Select all the objects of the model selection.
	 */
	protected void handleSelectAll() {
		if (getModelSelection() != null)
			getModelSelection().selectAll();
	}
	
	/**
	 * Handle about. Invoke the about box showing information
	 * about this application.
	 *
	 * @see AboutBox#show
	 */
	protected void handleAbout() {
		if (fAboutBox == null) {
			// Check if there is no version or copyright.
			if (fVersion == null && fCopyright == null) {
				ResourceBundle resourceBundle = fComponentController.getResourceBundle();
				if (resourceBundle != null) {
					try {
						fVersion = resourceBundle.getString("Version");
					} catch (MissingResourceException x) {
					}
					try {
						fCopyright = resourceBundle.getString("Copyright");
					} catch (MissingResourceException x) {
					}
				}
			}		
			fAboutBox = new AboutBox(fComponentFrame, getApplicationName(), fVersion, fCopyright);
		}
		fAboutBox.show();
	}
	
	/**
	 * Create a component frame populated with the standard
	 * UI elements associated with this handler.
	 *
	 * @return the created component frame
	 * @see ComponentFrame
	 */
	ComponentFrame createComponentFrame(Component component) {
		if (fComponentController.isApplication() || fComponentController.isAppletFrame()) {
			fComponentFrame = new ComponentFrame();
			fComponentFrame.setTitle(getApplicationName());
			fComponentFrame.addWindowListener(this);
			fComponentFrame.setComponentController(fComponentController);
			addComponentFrame(fComponentFrame);
			// The tool bar and status bar must be created before the menu bar. createToolBar and
			// createStatusBar set the checkbox items that handleCreateViewMenu adds, and a null
			// checkbox item is left out of the View menu.
			fComponentFrame.setToolBar(createToolBar());
			fComponentFrame.setStatusBar(createStatusBar());
			fComponentFrame.setMenuBar(createMenuBar());
			// These run after the menu bar and tool bar exist, because they set the enabled state
			// and labels on the items just created.
			updateSaveCommand();
			updateUndoRedoCommands();
			updateSelectionCommands();
			fComponentFrame.add(component, BorderLayout.CENTER);
			fComponentFrame.setSize(component.getPreferredSize());
			TStatusBar statusBar = fComponentFrame.getStatusBar();
			if (statusBar != null) {
				// This status text is not taken from the resources.
				statusBar.setStatus(getApplicationName() + " Ready");
			}
		} else {
			// For any controller that is neither an application nor an applet frame, the frame is
			// sized to the screen. It is not registered in fgComponentFrames and gets no window
			// listener. The menus are used only as the source of the popup menu.
			fComponentFrame = new ComponentFrame();
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			fComponentFrame.setBounds(0, 0, screenSize.width, screenSize.height);
			fComponentFrame.setComponentController(fComponentController);
			fPopupMenu = createPopupMenu(createMenuBar());
			updateUndoRedoCommands();
			updateSelectionCommands();
			fComponentController.setLayout(new BorderLayout());
			fComponentController.add(component, BorderLayout.CENTER);
		}
		return fComponentFrame;
	}

	/**
	 * Update the component frame populated with the standard
	 * UI elements associated with this handler.
	 *
	 * @see GUIHandler#setLocale
	 */
	void updateComponentFrame() {
		if (fComponentController.isApplication() || fComponentController.isAppletFrame()) {
			fComponentFrame.setTitle(getApplicationName());
			// The tool bar is rebuilt before the menu bar so the new View menu takes the new tool
			// bar checkbox item. The status bar and its checkbox item are not recreated here.
			fComponentFrame.setToolBar(createToolBar());
			fComponentFrame.setMenuBar(createMenuBar());
			fComponentFrame.validate();
			updateSaveCommand();
			updateUndoRedoCommands();
			updateSelectionCommands();
		} else {
			// The old popup is detached from the view before a new one is built from a fresh menu
			// bar.
			if (fPopupMenu != null)
				((Component) getView()).remove(fPopupMenu);
			fPopupMenu = createPopupMenu(createMenuBar());
			if (fPopupMenu != null)
				((Component) getView()).add(fPopupMenu);
			updateUndoRedoCommands();
			updateSelectionCommands();
		}
	}
	
	/**
	 * Set the component frame associated with this handler.
	 *
	 * @param componentFrame the component frame
	 * @see ComponentFrame
	 */
	void setComponentFrame(ComponentFrame componentFrame) {
		fComponentFrame = componentFrame;
	}

	/**
	 * Open a document with the specified name.
	 * Update the document name, title bar,
	 * saved command and command processor.
	 *
	 * @param documentName the name of the document
	 */
	void openDocument(String documentName) {
		if (getModel() != null && documentName != null) {
			try {
				fComponentController.fileIn(documentName);
				// The name is recorded only after fileIn succeeds, so a failed open keeps the
				// previous name and title.
				fDocumentName = documentName;
				// Update component frame title and save command.
				fComponentFrame.setTitle(getApplicationName() + " - " + fDocumentName);
				updateSaveCommand();
				// Update component command processor.
				if (getCommandProcessor() != null) {
					// The undo history is cleared after a new document is loaded, and the undo and
					// redo items are refreshed.
					getCommandProcessor().reset();
					updateUndoRedoCommands();
				}
				// Update component model selection.
				if (getModelSelection() == null)
					return;
				// The selection is cleared after loading, and the selection items are refreshed.
				getModelSelection().deselectAll();
				updateSelectionCommands();
			} catch (Exception e) {
				new ExceptionDialog(fComponentFrame, fResources.getString("OpenDocumentException"), e);
			}
		}
	}
	
	/**
	 * Update the save command associated with this handler.
	 * Queries the component controller model's isModelChanged state.
	 *
	 * @see IModel#isModelChanged
	 */
	void updateSaveCommand() {
		updateSave();
	}
	
	/**
	 * Update the undo and redo commands associated with this handler.
	 * Queries the component controller command processor's getUndoCommand
	 * and getRedoCommand.
	 *
	 * @see ICommandProcessor#getUndoCommand
	 * @see ICommandProcessor#getRedoCommand
	 */
	void updateUndoRedoCommands() {
		updateUndo();
		updateRedo();
	}
	
	/**
	 * Update the selection commands associated with this handler.
	 * Queries handleCanDo of a cut, copy and delete command created
	 * for the component controller model selection.
	 *
	 * @see Command#handleCanDo
	 */
	void updateSelectionCommands() {
		updateCut();
		updateCopy();
		updatePaste();
		updateDelete();
		updateSelectAll();
	}
	
	/**
	 * Add a component frame to the list of component frames.
	 *
	 * @param componentFrame the component frame to add
	 */
	private static void addComponentFrame(Frame componentFrame) {
		fgComponentFrames.addElement(componentFrame);
	}
	
	/**
	 * Remove a component frame from the list of component frames.
	 * If the list of component frames is empty after removing the
	 * component frame, the application is ended.
	 *
	 * @param componentFrame the component frame to remove
	 */
	private static void removeComponentFrame(Frame componentFrame) {
		fgComponentFrames.removeElement(componentFrame);
		// All handlers share this list. The VM exits once it is empty, and that also happens when
		// the removed frame was not in the list but the list is already empty.
		if (fgComponentFrames.size() == 0)
			System.exit(0);
	}
	
	/**
	 * By default, creates and returns a menu bar with default File,
	 * Edit, View and Help menus. The menu bar returned should be
	 * added to the current ComponentFrame or popup dialog.
	 *
	 * @return the default menu bar
	 * @see COM.ibm.desktop.GUIHandler#handleCreateMenuBar
	 */
	private MenuBar createMenuBar() {
		return handleCreateMenuBar();
	}
	
	/**
	 * By default, creates and returns a tool bar with default buttons. The
	 * tool bar returned should be added to the current ComponentFrame or
	 * popup dialog.
	 *
	 * @return the default tool bar
	 * @see COM.ibm.desktop.GUIHandler#handleCreateToolBar
	 */
	private TToolBar createToolBar() {
		TToolBar toolBar = handleCreateToolBar();
		if (toolBar != null) {
			// The checkbox starts checked to match the visible tool bar. itemStateChanged relies
			// on this.
			fToolBarMenuItem = new CheckboxMenuItem(fResources.getString("ToolBar"), true);
			fToolBarMenuItem.addItemListener(this);
		}
		return toolBar;
	}
	
	/**
	 * By default, creates and returns a status bar. The status bar
	 * returned should be added to the current ComponentFrame.
	 *
	 * @return the default status bar		
	 * @see COM.ibm.desktop.GUIHandler#handleCreateStatusBar
	 */
	private TStatusBar createStatusBar() {
		TStatusBar statusBar = handleCreateStatusBar();
		if (statusBar != null) {
			// The checkbox starts checked to match the visible status bar.
			fStatusBarMenuItem = new CheckboxMenuItem(fResources.getString("StatusBar"), true);
			fStatusBarMenuItem.addItemListener(this);
		}
		return statusBar;
	}
	
	/**
	 * By default, creates and returns a popup menu.
	 *
	 * @param menuBar the menu bar used to create the popup menu
	 * @see COM.ibm.desktop.GUIHandler#handleCreatePopupMenu
	 */
	private PopupMenu createPopupMenu(MenuBar menuBar) {
		return handleCreatePopupMenu(menuBar);
	}
	
	/**
	 * Save a document with the specified name.
	 * Update the document name and title bar.
	 *
	 * @param documentName the name of the document
	 */
	private void saveDocument(String documentName) {
		if (getModel() != null) {
			try {
				fComponentController.fileOut(documentName);
				// The save items are refreshed right after writing. The title changes only when
				// the name differs from the current one. Only an IOException from fileOut is
				// reported.
				updateSaveCommand();
				if (documentName.equals(fDocumentName))
						return;
				fDocumentName = documentName;
				// Update component frame title.
				fComponentFrame.setTitle(getApplicationName() + " - " + fDocumentName);
			} catch (IOException e) {
				new ExceptionDialog(fComponentFrame, fResources.getString("SaveDocumentException"), e);
			}
		}
	}
	
	/**
	 * Update the save command.
	 */
	private void updateSave() {
		IModel model = fComponentController.getModel();
		if (model == null) {
			return;
		}
		// Save is enabled only while the model reports unsaved changes.
		boolean modelChanged = model.isModelChanged();
		if (fSaveMenuItem != null) {
			fSaveMenuItem.setEnabled(modelChanged);
		}
		if (fSaveToolButton != null) {
			fSaveToolButton.setEnabled(modelChanged);
		}
	}
	
	/**
	 * Update the undo command associated with this handler.
	 */
	private void updateUndo() {
		ICommandProcessor commandProcessor = getCommandProcessor();
		if (commandProcessor == null) {
			return;
		}
		Command command = commandProcessor.getUndoCommand();
		// Appends the command's label after a space, e.g. "Undo" plus " Move" gives "Undo Move".
		// With nothing to undo the label is the plain resource text and the item is disabled.
		String commandName = command != null ? (" " + command.getLabel()) : "";
		boolean commandEnabled = command != null;
		if (fUndoMenuItem != null) {
			fUndoMenuItem.setLabel(fResources.getString("Undo") + commandName);
			fUndoMenuItem.setEnabled(commandEnabled);
		}
		if (fUndoToolButton != null) {
			fUndoToolButton.setEnabled(commandEnabled);
		}
	}
	
	/**
	 * Update the redo command associated with this handler.
	 */
	private void updateRedo() {
		ICommandProcessor commandProcessor = getCommandProcessor();
		if (commandProcessor == null) {
			return;
		}
		Command command = commandProcessor.getRedoCommand();
		// Same labelling as undo, e.g. "Redo Move", or plain "Redo" when there is nothing to redo.
		String commandName = command != null ? (" " + command.getLabel()) : "";
		boolean commandEnabled = command != null;
		if (fRedoMenuItem != null) {
			fRedoMenuItem.setLabel(fResources.getString("Redo") + commandName);
			fRedoMenuItem.setEnabled(commandEnabled);
		}
		if (fRedoToolButton != null) {
			fRedoToolButton.setEnabled(commandEnabled);
		}
	}
	
	/**
	 * Update the cut command.
	 */
	private void updateCut() {
		// A throwaway CutCommand is built only to ask handleCanDo. Copy and delete use the same
		// pattern.
		boolean commandEnabled = new CutCommand(getModelSelection()).handleCanDo();
		if (fCutMenuItem != null) {
			fCutMenuItem.setEnabled(commandEnabled);
		}
		if (fCutToolButton != null) {
			fCutToolButton.setEnabled(commandEnabled);
		}
	}
	
	/**
	 * Update the copy command.
	 */
	private void updateCopy() {
		boolean commandEnabled = new CopyCommand(getModelSelection()).handleCanDo();
		if (fCopyMenuItem != null) {
			fCopyMenuItem.setEnabled(commandEnabled);
		}
		if (fCopyToolButton != null) {
			fCopyToolButton.setEnabled(commandEnabled);
		}
	}
	
	/**
	 * Update the paste command.
	 */
	private void updatePaste() {
		// Paste is enabled whenever a selection object exists, whatever the clipboard cache holds.
		boolean commandEnabled = getModelSelection() != null;
		if (fPasteMenuItem != null) {
			fPasteMenuItem.setEnabled(commandEnabled);
		}
		if (fPasteToolButton != null) {
			fPasteToolButton.setEnabled(commandEnabled);
		}
	}
	
	/**
	 * Update the delete command.
	 */
	private void updateDelete() {
		boolean commandEnabled = new DeleteCommand(getModelSelection()).handleCanDo();
		if (fDeleteMenuItem != null) {
			fDeleteMenuItem.setEnabled(commandEnabled);
		}
		if (fDeleteToolButton != null) {
			fDeleteToolButton.setEnabled(commandEnabled);
		}
	}
	
	/**
	 * Update the selectAll command.
	 */
	private void updateSelectAll() {
		// Select All has no tool button, so only the menu item is updated.
		boolean commandEnabled = getModelSelection() != null;
		if (fSelectAllMenuItem != null) {
			fSelectAllMenuItem.setEnabled(commandEnabled);
		}
	}

	/**
	 * Reads the instance using the default read behavior,
	 * followed by any transient initialization or transient
	 * field restoration.
	 *
	 * @see ObjectInputStream#defaultReadObject
	 */
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		s.defaultReadObject();
		// Serialization restores only non-transient fields. This reloads the resources and
		// clipboard cache, but menu items, buttons and the frame stay null until a frame is
		// created.
		setup();
	}

	/**
	 * Sets up after construction or defaultReadObject()
	 */
	private void setup() {
		// Initialize resources.
		fResources = ResourceBundle.getBundle(kResources);
		// Initialize frame list and clipboard cache.
		if (fgComponentFrames == null)
			fgComponentFrames = new Vector();
		// The frame list is static and shared by every handler, so it is created only once. Each
		// handler gets its own clipboard cache, and a fresh one after deserialization.
		fClipboardCache = new Stack();
	}
}
