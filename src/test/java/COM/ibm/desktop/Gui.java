package COM.ibm.desktop;

import COM.ibm.desktop.example.Notes;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.security.Permission;
import java.util.Arrays;
import java.util.ResourceBundle;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;

/**
 * Base of the tests: starts the library behind its evaluation notice, presses the buttons of
 *   modal dialogs and fires menu items and tool buttons as a user's click does, catches the exits
 *   that the library asks for, and closes the windows after each test.
 */
 
public abstract class Gui {

static final ResourceBundle fgResources = ResourceBundle.getBundle("COM.ibm.desktop.Resources");
static Dialog fgNotice;
static volatile Integer fgExitStatus;

static String text(String key) {
	return fgResources.getString(key);
}

/**
 * Loads the library, pressing the evaluation notice's OK button
 */
static synchronized void start() throws Exception {
	if (fgNotice != null) return;
	System.setSecurityManager(new SecurityManager() {
		public void checkPermission(Permission permission) {}
		public void checkExit(int status) {
			for (StackTraceElement element : new Throwable().getStackTrace()) {
				if (element.getClassName().startsWith("COM.ibm.desktop.") && !element.getClassName().startsWith("COM.ibm.desktop.Gui")) {
					fgExitStatus = status;
					throw new SecurityException("exit " + status);
				}
			}
		}
	});
	CompletableFuture<Dialog> notice = press(text("OK"));
	Class.forName("COM.ibm.desktop.ComponentController");
	fgNotice = notice.get(20, TimeUnit.SECONDS);
}

@BeforeClass
public static void startLibrary() throws Exception {
	start();
}

@After
public void closeWindows() {
	for (Window window : Window.getWindows()) window.dispose();
}

/**
 * Presses the button of the next modal dialog that shows it; the future gives the dialog
 */
static CompletableFuture<Dialog> press(String label) {
	return CompletableFuture.supplyAsync(() -> {
		for (int i = 0; i < 400; i++) {
			for (Window window : Window.getWindows()) {
				Button button = window instanceof Dialog && window.isShowing() ? find(window, Button.class, label) : null;
				if (button != null) {
					pause(200); // the dialog's show enters its modal loop
					post(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, label));
					return (Dialog) window;
				}
			}
			pause(50);
		}
		throw new IllegalStateException("no dialog with " + label);
	});
}

static Dialog get(CompletableFuture<Dialog> dialog) throws Exception {
	Dialog result = dialog.get(20, TimeUnit.SECONDS);
	sync();
	return result;
}

/**
 * Starts Notes.main and returns the frame it opens
 */
static Frame main(String... args) throws Exception {
	java.util.List<Window> before = Arrays.asList(Window.getWindows());
	Notes.main(args);
	sync();
	for (Window window : Window.getWindows()) {
		if (window instanceof Frame && window.isShowing() && !before.contains(window)) return (Frame) window;
	}
	throw new IllegalStateException("no new frame");
}

static ComponentController controller(Frame frame) {
	return ((ComponentFrame) frame).getComponentController();
}

static void post(AWTEvent event) {
	Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(event);
}

/**
 * Waits until the events posted so far are handled
 */
static void sync() throws Exception {
	for (int i = 0; i < 2; i++) EventQueue.invokeAndWait(() -> {});
}

static void pause(long millis) {
	try {Thread.sleep(millis);} catch (InterruptedException e) {}
}

static Menu menu(MenuBar menuBar, String key) {
	for (int i = 0; i < menuBar.getMenuCount(); i++) {
		if (menuBar.getMenu(i).getLabel().equals(text(key))) return menuBar.getMenu(i);
	}
	return null;
}

/**
 * Returns the item whose label is the key's text, alone or followed by more words
 */
static MenuItem item(Menu menu, String key) {
	String label = text(key).trim();
	for (int i = 0; i < menu.getItemCount(); i++) {
		MenuItem item = menu.getItem(i);
		if (item.getLabel().equals(label) || item.getLabel().startsWith(label + " ")) return item;
	}
	return null;
}

static MenuItem item(Frame frame, String key) {
	for (int i = 0; i < frame.getMenuBar().getMenuCount(); i++) {
		MenuItem item = item(frame.getMenuBar().getMenu(i), key);
		if (item != null) return item;
	}
	return null;
}

static void fire(MenuItem item) throws Exception {
	post(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand()));
	sync();
}

static void fire(Frame frame, String key) throws Exception {
	fire(item(frame, key));
}

static TToolButton button(Frame frame, String key) {
	for (Component component : ((ComponentFrame) frame).getToolBar().getComponents()) {
		if (component instanceof TToolButton && text(key).equals(((TToolButton) component).getToolText())) return (TToolButton) component;
	}
	return null;
}

static void mouse(Component component, int id) throws Exception {
	post(new MouseEvent(component, id, System.currentTimeMillis(), 0, 4, 4, 1, false, MouseEvent.BUTTON1));
	sync();
}

static String status(Frame frame) {
	return ((Label) ((ComponentFrame) frame).getStatusBar().getComponent(0)).getText();
}

/**
 * Returns the first component of the type in the container, with the label if one is given
 */
static <T extends Component> T find(Container container, Class<T> type, String label) {
	for (Component component : container.getComponents()) {
		if (type.isInstance(component) && (label == null || label.equals(((Button) component).getLabel()))) return type.cast(component);
		if (component instanceof Container) {
			T found = find((Container) component, type, label);
			if (found != null) return found;
		}
	}
	return null;
}

static java.util.List<String> lines(ComponentController controller) {
	return Arrays.asList(find((Container) controller.getView(), List.class, null).getItems());
}

/**
 * Types a line into the view's field and presses Enter
 */
static void type(ComponentController controller, String line) throws Exception {
	TextField field = find((Container) controller.getView(), TextField.class, null);
	field.setText(line);
	post(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, line));
	sync();
}

/**
 * Chooses the lines at the indices in the view's list
 */
static void choose(ComponentController controller, int... indices) throws Exception {
	List list = find((Container) controller.getView(), List.class, null);
	EventQueue.invokeAndWait(() -> {
		for (int index : list.getSelectedIndexes()) list.deselect(index);
		for (int index : indices) list.select(index);
	});
	post(new ItemEvent(list, ItemEvent.ITEM_STATE_CHANGED, list.getItem(indices[0]), ItemEvent.SELECTED));
	sync();
}
}
