/*
 * Tests that run Notes through the library's other entry points: applet modes, locale change,
 * read-back, splash and expiration dialogs, stream pairs, view replacement, new model, a missing
 * application name and the system clipboard. Each test builds on Gui: main starts Notes.main and
 * returns the new frame, and press answers the next modal dialog from a pool thread. The event
 * helpers post to the AWT queue, and sync waits until those events are handled. Gui's @After
 * disposes every window, so each test starts from a fresh frame.
 */
package COM.ibm.desktop;

import static org.junit.Assert.*;

import COM.ibm.desktop.example.Notes;
import COM.ibm.desktop.example.NotesSelection;
import COM.ibm.desktop.example.NotesView;
import COM.ibm.glue.ApplicationResources;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;

/**
 * One test a job of the library's other entry points, through Notes.
 */
public class EntryPointsTest extends Gui {

@Test
public void appletShowsItsPopupMenuAndRunsItsItems() throws Exception {
	// In -applet mode a plain Frame holds the controller itself, so its first component is the
	// Notes and the view's parent is the Notes, not a ComponentFrame.
	Frame host = main("-applet");
	Notes notes = (Notes) host.getComponent(0);
	Component view = (Component) notes.getView();
	assertSame(notes, view.getParent());
	type(notes, "a");
	type(notes, "b");
	Robot robot = new Robot();
	// A shown PopupMenu is no Window that could be found, so it is detected as a change in the
	// pixels of a 40 by 20 area inside the view.
	Rectangle area = new Rectangle(view.getLocationOnScreen().x + 20, view.getLocationOnScreen().y + 20, 40, 20);
	int[] before = robot.createScreenCapture(area).getRGB(0, 0, 40, 20, null, 0, 40);
	// A right-button press that is a popup trigger, at 15,15 in the view's coordinates.
	post(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_MASK, 15, 15, 1, true, MouseEvent.BUTTON3));
	boolean shown = false;
	// Polls at most 40 times, 50 ms apart, so about two seconds, for the captured pixels to
	// change.
	for (int i = 0; i < 40 && !shown; i++) {
		pause(50);
		shown = !Arrays.equals(before, robot.createScreenCapture(area).getRGB(0, 0, 40, 20, null, 0, 40));
	}
	assertTrue(shown);
	// Real Escape keys close the popup; its items are then fired as events without showing it.
	robot.keyPress(KeyEvent.VK_ESCAPE);
	robot.keyRelease(KeyEvent.VK_ESCAPE);
	PopupMenu popup = notes.getGUIHandler().getPopupMenu();
	fire(item(popup, "SelectAll"));
	fire(item(popup, "Delete"));
	// SelectAll then Delete through the popup remove both typed lines.
	assertEquals(Arrays.asList(), lines(notes));
}

@Test
public void appletFrameHasItsOwnWindowWithoutFileMenu() throws Exception {
	ComponentFrame frame = (ComponentFrame) main("-appletframe");
	assertTrue(controller(frame).isAppletFrame());
	// The applet's own frame has Edit and a tool bar but no File menu, so menu() returns null for
	// it.
	assertNull(menu(frame.getMenuBar(), "File"));
	assertNotNull(menu(frame.getMenuBar(), "Edit"));
	assertNotNull(frame.getToolBar());
	// stop hides the applet's frame and start shows it again.
	controller(frame).stop();
	assertFalse(frame.isShowing());
	controller(frame).start();
	assertTrue(frame.isShowing());
	// Notes.exitOnClose calls stop and System.exit(0); Gui's security manager records 0 in
	// fgExitStatus and throws instead of exiting, because a COM.ibm.desktop.example class is on
	// the stack.
	post(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
	sync();
	assertFalse(frame.isShowing());
	assertEquals(Integer.valueOf(0), fgExitStatus);
}

@Test
public void setLocaleRebuildsTheMenus() throws Exception {
	Frame frame = main();
	Locale locale = Locale.getDefault();
	try {
		// Orientation 4 is the bottom-panel place that TToolBar.getOrientation describes.
		TToolBar bottom = new TToolBar() {public int getOrientation() {return 4;}};
		EventQueue.invokeAndWait(() -> ((ComponentFrame) frame).setToolBar(bottom));
		controller(frame).getGUIHandler().setLocale(Locale.FRENCH);
		assertEquals("Fichier", frame.getMenuBar().getMenu(0).getLabel());
		// After the French rebuild the bottom tool bar has no parent, so the rebuilt frame no
		// longer holds it.
		assertNull(bottom.getParent());
	} finally {
		// Restores the default locale saved at the start, so that later tests look up their texts
		// in it.
		Locale.setDefault(locale);
	}
}

@Test
public void controllerReadBackOpensANewWindow() throws Exception {
	Frame frame = main();
	type(controller(frame), "kept");
	ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	new ObjectOutputStream(bytes).writeObject(controller(frame));
	java.util.List<Window> before = Arrays.asList(Window.getWindows());
	// Reading the controller back opens a frame that was not among the windows before, with the
	// kept line, and typing into it still adds lines.
	ComponentController copy = (ComponentController) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	assertTrue(copy.getComponentFrame().isShowing());
	assertFalse(before.contains(copy.getComponentFrame()));
	assertEquals(Arrays.asList("kept"), lines(copy));
	type(copy, "added");
	assertEquals(Arrays.asList("kept", "added"), lines(copy));
}

@Test
public void splashScreenShowsForItsSeconds() throws Exception {
	// Watches from a pool thread, at most 100 times 20 ms apart, for the first showing window that
	// is not a Frame, which is taken as the splash.
	CompletableFuture<Window> splash = CompletableFuture.supplyAsync(() -> {
		for (int i = 0; i < 100; i++, pause(20)) {
			for (Window window : Window.getWindows()) if (window.isShowing() && !(window instanceof Frame)) return window;
		}
		return null;
	});
	long start = System.currentTimeMillis();
	ComponentController.showSplashScreen(EntryPointsTest.class, "splash.gif", 1);
	// With 1 second the call blocks at least 1000 ms, and the splash is 48 by 38 and hidden once
	// it returns.
	assertTrue(System.currentTimeMillis() - start >= 1000);
	assertEquals(new java.awt.Dimension(48, 38), splash.get().getSize());
	assertFalse(splash.get().isShowing());
	PrintStream err = System.err;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	System.setErr(new PrintStream(out, true));
	try {
		start = System.currentTimeMillis();
		// A missing image ends the call in under a second although 5 seconds are asked, and prints
		// the message caught from System.err.
		ComponentController.showSplashScreen(EntryPointsTest.class, "missing.gif", 5);
		assertTrue(System.currentTimeMillis() - start < 1000);
	} finally {
		System.setErr(err);
	}
	assertEquals("Can't find image file: missing.gif", out.toString().trim());
}

@Test
public void expirationDialogShowsForPastAndNullDates() throws Exception {
	Calendar past = Calendar.getInstance();
	past.add(Calendar.DATE, -1);
	for (Calendar date : new Calendar[] {past, null}) {
		// The pressing watcher starts first because showExpirationDialog blocks until the dialog's
		// OK button is pressed; past and null dates both show it.
		CompletableFuture<Dialog> dialog = press(text("OK"));
		ComponentController.showExpirationDialog(date, "Expired", "Trial over.", false);
		assertEquals("Expired", get(dialog).getTitle());
		assertEquals("Trial over.", find(get(dialog), Label.class, null).getText());
	}
}

@Test
public void streamPairsCreateWorkingStreams() throws Exception {
	ApplicationResources resources = ApplicationResources.self();
	resources.registerStreamPair("Test", "java.io.ObjectInputStream", "java.io.ObjectOutputStream", false);
	// Streams created after this second registration still round-trip "saved", so the assertions
	// expect a pair whose classes can't load not to replace the working one.
	resources.registerStreamPair("Test", "no.such.Input", "no.such.Output", false);
	ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	ObjectOutputStream out = resources.createObjectOutputStream("Test", bytes);
	out.writeObject("saved");
	out.flush();
	assertEquals("saved", resources.createObjectInputStream("Test", new ByteArrayInputStream(bytes.toByteArray())).readObject());
	resources.unregisterStreamPair("Test");
	// After unregistering, the removed id and an id never registered fail alike, with an
	// IOException carrying the same message.
	for (String id : new String[] {"Test", "Unknown"}) {
		try {
			resources.createObjectOutputStream(id, bytes);
			fail(id);
		} catch (IOException e) {
			assertEquals("Failed to create ObjectOutputStream", e.getMessage());
		}
	}
}

@Test
public void secondViewTakesThePlaceOfTheFirst() throws Exception {
	Frame frame = main();
	ComponentController controller = controller(frame);
	Component first = (Component) controller.getView();
	NotesView second = new NotesView();
	controller.setView(second);
	assertNull(first.getParent());
	assertSame(frame, second.getParent());
	// The controller is found from a List inside the second view, so that view is wired to it
	// after setView.
	assertSame(controller, ComponentController.lookupComponentController(find(second, List.class, null)));
	type(controller, "shown");
	assertEquals(Arrays.asList("shown"), lines(controller));
}

/**
 * A subclass in the library's package makes handleConfirmNewModel callable from the test.
 */
static class NewModelHandler extends GUIHandler {
	NewModelHandler(ComponentController controller) {
		super(controller);
	}
	void newModel() {
		handleConfirmNewModel();
	}
}

static class NewModelNotes extends Notes {
	public void setView(IView view, boolean show) {
		// getGUIHandler is null only before the first setView, so the handler is installed once.
		if (getGUIHandler() == null) setGUIHandler(new NewModelHandler(this));
		super.setView(view, show);
	}
}

@Test
public void newModelAsksThenEmptiesTheWindow() throws Exception {
	ComponentController.setApplicationMain(true);
	NewModelNotes notes = new NewModelNotes();
	Frame frame = notes.getComponentFrame();
	File file = NotesTest.unwritable(notes);
	// No comes last because it empties the document; Yes first gets a SaveDocumentException error
	// that its own OK watcher dismisses, then, like Cancel, it keeps the lines, title and Undo.
	for (String answer : new String[] {"Yes", "Cancel", "No"}) {
		CompletableFuture<Dialog> error = answer.equals("Yes") ? press(text("OK")) : null;
		CompletableFuture<Dialog> dialog = press(text(answer));
		// newModel runs later on the event thread, so the test thread stays free to wait on the
		// dialog futures.
		EventQueue.invokeLater(() -> ((NewModelHandler) notes.getGUIHandler()).newModel());
		get(dialog);
		if (error != null) assertEquals(text("SaveDocumentException"), get(error).getTitle());
		if (!answer.equals("No")) {
			assertEquals(Arrays.asList("one", "two"), lines(notes));
			assertEquals("Notes - " + file.getPath(), frame.getTitle());
			assertTrue(item(frame, "Undo").isEnabled());
		}
	}
	assertEquals(Arrays.asList(), lines(notes));
	assertEquals("Notes", frame.getTitle());
	assertFalse(item(frame, "Undo").isEnabled());
	type(notes, "new");
	assertEquals(Arrays.asList("new"), lines(notes));
}

static class NamelessNotes extends Notes {
	public void setResourceBundle(ResourceBundle resources) {
		// An empty bundle leaves the Application key unfound.
		super.setResourceBundle(new ListResourceBundle() {
			protected Object[][] getContents() {
				return new Object[0][];
			}
		});
	}
}

@Test
public void missingApplicationNameIsReported() throws Exception {
	ComponentController.setApplicationMain(true);
	// The report is a modal dialog shown during construction, so its watcher starts before new;
	// the name and title then are empty.
	CompletableFuture<Dialog> dialog = press(text("OK"));
	NamelessNotes notes = new NamelessNotes();
	assertEquals("Can't find Application resource", get(dialog).getTitle());
	assertEquals("", notes.getApplicationName());
	assertEquals("", notes.getComponentFrame().getTitle());
}

static class TextSelection extends NotesSelection {
	Transferable fPasted;
	TextSelection(ModelSelectionOwner owner, IModel model) {
		super(owner, model);
	}
	/**
	 * Returning true sends Copy and Paste through the system clipboard, which keeps toString's
	 * text and hands pasteFrom its Transferable.
	 */
	protected boolean isStringSelection() {
		return true;
	}
	public String toString() {
		return "copied text";
	}
	public boolean canPasteFrom(Transferable transferable) {
		return true;
	}
	public Object pasteFrom(Transferable transferable) {
		fPasted = transferable;
		return null;
	}
}

@Test
public void stringSelectionUsesTheSystemClipboard() throws Exception {
	Frame frame = main();
	ComponentController controller = controller(frame);
	TextSelection selection = new TextSelection(controller, controller.getModel());
	controller.setModelSelection(selection);
	type(controller, "line");
	fire(frame, "SelectAll");
	fire(frame, "Copy");
	assertEquals("copied text", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("pasted text"), null);
	fire(frame, "Paste");
	// The Transferable that pasteFrom received carries the text put on the system clipboard.
	assertEquals("pasted text", selection.fPasted.getTransferData(DataFlavor.stringFlavor));
}
}
