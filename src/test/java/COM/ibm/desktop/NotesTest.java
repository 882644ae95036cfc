/*
 * Drives the Notes application through its real windows, menus and dialogs, one job per test:
 * start-up, New, Open, Save, Close, Exit, undo and redo, the clipboard, Delete, Select All, the
 * View toggles, About and the tool buttons. The helpers build fixtures: saved writes a serialized
 * NotesModel to a temp file, and unwritable swaps that file for a folder so a later save fails.
 * Answers to modal dialogs are armed with press before the action that opens them, then collected
 * with get. Document contents are read back through lines(controller(frame)).
 */
package COM.ibm.desktop;

import static org.junit.Assert.*;

import COM.ibm.desktop.example.NotesModel;

import java.awt.Frame;
import java.awt.List;
import java.awt.CheckboxMenuItem;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Image;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import javax.swing.DebugGraphics;

import org.junit.Test;

/**
 * One test a job of the Notes application, started as its main starts it.
 */
public class NotesTest extends Gui {

/**
 * Writes a NotesModel holding the given lines to a fresh temp file with Java serialization, which
 * is the format Open reads and Save writes.
 */
static File saved(String... lines) throws Exception {
	NotesModel model = new NotesModel();
	for (String line : lines) model.addLine(line);
	File file = File.createTempFile("saved", ".notes");
	try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
		out.writeObject(model);
	}
	return file;
}

/**
 * Opens a saved file in the window and adds a line, then puts a folder in the file's place, so Save fails
 */
static File unwritable(ComponentController controller) throws Exception {
	File file = saved("one");
	controller.openDocument(file.getPath());
	type(controller, "two");
	// Both steps must succeed: the path now names a directory, so the file stream that a save
	// opens on it cannot be created.
	assertTrue(file.delete() && file.mkdir());
	return file;
}

/**
 * Fires the item, answers Yes to save, and presses OK on the error of the failed save
 */
static void saveFails(Frame frame, String key) throws Exception {
	// The OK answer is armed before the Yes answer because Yes starts the save, and the save's
	// failure opens the error dialog.
	CompletableFuture<Dialog> error = press(text("OK"));
	CompletableFuture<Dialog> dialog = press(text("Yes"));
	fire(frame, key);
	get(dialog);
	// The error dialog's title shows that the save was attempted and failed, not skipped.
	assertEquals(text("SaveDocumentException"), get(error).getTitle());
}

@Test
public void startsAsApplicationBehindTheNotice() throws Exception {
	// The notice already exists before main runs.
	assertEquals(text("EvaluationDialogTitle"), fgNotice.getTitle());
	Frame frame = main();
	assertEquals("Notes", frame.getTitle());
	for (String key : new String[] {"File", "Edit", "View", "Help"}) assertNotNull(key, menu(frame.getMenuBar(), key));
	assertTrue(((ComponentFrame) frame).getToolBar().isShowing());
	assertEquals("Notes Ready", status(frame));
}

@Test
public void newOpensAnIndependentWindow() throws Exception {
	Frame first = main();
	type(controller(first), "first");
	fire(first, "New");
	Frame second = null;
	// Finds the window that New opened: a showing ComponentFrame other than the first window.
	for (Window window : Window.getWindows()) {
		if (window instanceof ComponentFrame && window.isShowing() && window != first) second = (Frame) window;
	}
	assertNotNull(second);
	assertNotSame(controller(first), controller(second));
	// The new window starts empty, and the line typed into the first window stays only there.
	assertEquals(Arrays.asList(), lines(controller(second)));
	assertEquals(Arrays.asList("first"), lines(controller(first)));
}

@Test
public void openShowsTheSavedLinesAndRefusesOtherFiles() throws Exception {
	Frame frame = main();
	File file = saved("one", "two");
	controller(frame).openDocument(file.getPath());
	assertEquals(Arrays.asList("one", "two"), lines(controller(frame)));
	assertEquals("Notes - " + file.getPath(), frame.getTitle());
	// An empty temp file holds no serialized model, so opening it must fail.
	File other = File.createTempFile("other", ".notes");
	CompletableFuture<Dialog> dialog = press(text("OK"));
	controller(frame).openDocument(other.getPath());
	// After the failed open, the title and lines still belong to the first file.
	assertEquals(text("OpenDocumentException"), get(dialog).getTitle());
	assertEquals("Notes - " + file.getPath(), frame.getTitle());
	assertEquals(Arrays.asList("one", "two"), lines(controller(frame)));
	unwritable(controller(frame));
	saveFails(frame, "Open");
	// Once the save fails, Open stops before its file dialog, so no FileDialog is left showing.
	for (Window window : Window.getWindows()) assertFalse(window instanceof FileDialog && window.isShowing());
}

@Test
public void saveWritesTheFile() throws Exception {
	File file = saved("one");
	Frame frame = main(file.getPath());
	// Save starts disabled for a freshly opened file and is enabled only after an edit.
	assertFalse(item(frame, "Save").isEnabled());
	type(controller(frame), "two");
	assertTrue(item(frame, "Save").isEnabled());
	fire(frame, "Save");
	try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
		NotesModel model = (NotesModel) in.readObject();
		assertEquals(2, model.getLineCount());
		// The file had one line, "one"; the typed line becomes index 1.
		assertEquals("two", model.getLine(1));
	}
	// A successful save clears the modified state, so Save is disabled again.
	assertFalse(item(frame, "Save").isEnabled());
}

@Test
public void closeAsksToSaveChanges() throws Exception {
	// A second window is opened first, so the window closed below is not the only one; the exit
	// status is then expected to stay null.
	main();
	Frame frame = main();
	type(controller(frame), "unsaved");
	CompletableFuture<Dialog> dialog = press(text("Cancel"));
	fire(frame, "Close");
	// Cancel on the save prompt keeps the window open.
	assertEquals(text("SaveChanges"), find(get(dialog), java.awt.Label.class, null).getText());
	assertTrue(frame.isShowing());
	unwritable(controller(frame));
	saveFails(frame, "Close");
	assertTrue(frame.isShowing());
	// No discards the changes, so the window closes without saving.
	dialog = press(text("No"));
	fire(frame, "Close");
	get(dialog);
	assertFalse(frame.isShowing());
	assertNull(fgExitStatus);
}

@Test
public void exitAsksToSaveThenExits() throws Exception {
	Frame frame = main();
	unwritable(controller(frame));
	saveFails(frame, "Exit");
	assertNull(fgExitStatus);
	// After the failed save the application is still running; answering No lets Exit finish.
	CompletableFuture<Dialog> dialog = press(text("No"));
	fire(frame, "Exit");
	get(dialog);
	// The exit is recorded with status 0.
	assertEquals(Integer.valueOf(0), fgExitStatus);
}

@Test
public void undoAndRedoFollowTheAddCommand() throws Exception {
	Frame frame = main();
	assertFalse(item(frame, "Undo").isEnabled());
	type(controller(frame), "line");
	// The Undo label names the last command, here Add.
	assertEquals(text("Undo") + " Add", item(frame, "Undo").getLabel());
	assertTrue(item(frame, "Undo").isEnabled());
	assertFalse(item(frame, "Redo").isEnabled());
	fire(frame, "Undo");
	assertEquals(Arrays.asList(), lines(controller(frame)));
	assertEquals(text("Redo") + " Add", item(frame, "Redo").getLabel());
	assertTrue(item(frame, "Redo").isEnabled());
	// Undoing the only command leaves nothing to undo, so Undo is disabled while Redo becomes
	// enabled.
	assertFalse(item(frame, "Undo").isEnabled());
	fire(frame, "Redo");
	assertEquals(Arrays.asList("line"), lines(controller(frame)));
	assertFalse(item(frame, "Redo").isEnabled());
}

@Test
public void cutCopyAndPasteBetweenWindows() throws Exception {
	Frame from = main();
	Frame to = main();
	type(controller(from), "a");
	type(controller(from), "b");
	type(controller(to), "x");
	// Copy with "a" selected in from; to has no selection, so Paste appends: [x] becomes [x, a].
	choose(controller(from), 0);
	fire(from, "Copy");
	fire(to, "Paste");
	assertEquals(Arrays.asList("x", "a"), lines(controller(to)));
	// With "x" selected in to, the later Paste inserts after it; cutting "b" leaves from as [a].
	choose(controller(to), 0);
	choose(controller(from), 1);
	fire(from, "Cut");
	assertEquals(Arrays.asList("a"), lines(controller(from)));
	// Pasting "b" after the selected "x" gives [x, b, a].
	fire(to, "Paste");
	assertEquals(Arrays.asList("x", "b", "a"), lines(controller(to)));
	fire(to, "Undo");
	assertEquals(Arrays.asList("x", "a"), lines(controller(to)));
	fire(from, "Undo");
	// Each window keeps its own undo history: undoing in to removes the pasted "b", and undoing in
	// from puts the cut "b" back after "a".
	assertEquals(Arrays.asList("a", "b"), lines(controller(from)));
}

@Test
public void deleteWithUndoAndRedo() throws Exception {
	Frame frame = main();
	for (String line : new String[] {"a", "b", "c"}) type(controller(frame), line);
	assertFalse(item(frame, "Delete").isEnabled());
	choose(controller(frame), 0, 2);
	fire(frame, "Delete");
	assertEquals(Arrays.asList("b"), lines(controller(frame)));
	fire(frame, "Undo");
	assertEquals(Arrays.asList("a", "b", "c"), lines(controller(frame)));
	fire(frame, "Redo");
	assertEquals(Arrays.asList("b"), lines(controller(frame)));
}

@Test
public void selectAllSelectsEveryLine() throws Exception {
	Frame frame = main();
	type(controller(frame), "a");
	type(controller(frame), "b");
	assertFalse(item(frame, "Cut").isEnabled());
	fire(frame, "SelectAll");
	// The view's AWT List shows the selection that Select All made.
	List list = find((Container) controller(frame).getView(), List.class, null);
	assertArrayEquals(new int[] {0, 1}, list.getSelectedIndexes());
	for (String key : new String[] {"Cut", "Copy", "Delete"}) assertTrue(key, item(frame, key).isEnabled());
}

@Test
public void viewItemsHideAndShowTheBars() throws Exception {
	ComponentFrame frame = (ComponentFrame) main();
	for (String key : new String[] {"ToolBar", "StatusBar"}) {
		CheckboxMenuItem item = (CheckboxMenuItem) item(frame, key);
		java.awt.Component bar = key.equals("ToolBar") ? frame.getToolBar() : frame.getStatusBar();
		// Posts the item event a user's toggle would produce; sync waits until it is handled
		// before the bar's visibility is checked.
		post(new ItemEvent(item, ItemEvent.ITEM_STATE_CHANGED, item.getLabel(), ItemEvent.DESELECTED));
		sync();
		assertFalse(key, bar.isVisible());
		post(new ItemEvent(item, ItemEvent.ITEM_STATE_CHANGED, item.getLabel(), ItemEvent.SELECTED));
		sync();
		// isShowing is checked when the bar comes back, not just isVisible, so the bar must be on
		// screen again.
		assertTrue(key, bar.isShowing());
	}
}

@Test
public void aboutShowsNameVersionAndCopyright() throws Exception {
	Frame frame = main();
	CompletableFuture<Dialog> dialog = press(text("OK"));
	fire(frame, "About");
	Dialog about = get(dialog);
	assertEquals(text("About") + "Notes", about.getTitle());
	final ArrayList<String> drawn = new ArrayList<String>();
	Image image = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
	// Paints the About panel into an off-screen image through a DebugGraphics that records each
	// drawString call, so the painted text can be compared.
	about.getComponent(0).paint(new DebugGraphics(image.getGraphics()) {
		public void drawString(String string, int x, int y) {
			drawn.add(string);
		}
	});
	// The four strings are recorded in the order they were painted.
	assertEquals(Arrays.asList("Notes", "Version 1.0", "Example application of the desktop framework", ""), drawn);
}

@Test
public void toolButtonsRunTheirCommandsAndShowTheirText() throws Exception {
	Frame frame = main();
	TToolButton undo = button(frame, "UndoText");
	assertFalse(undo.isEnabled());
	assertFalse(button(frame, "CutText").isEnabled());
	type(controller(frame), "line");
	assertTrue(undo.isEnabled());
	Robot robot = new Robot();
	// Hovering 4 pixels inside the Undo button makes the status bar show the button's text.
	robot.mouseMove(undo.getLocationOnScreen().x + 4, undo.getLocationOnScreen().y + 4);
	assertEquals(text("UndoText"), settled(robot, frame));
	// A real click on the button undoes the add, which leaves nothing to undo and disables the
	// button.
	robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
	robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
	settled(robot, frame);
	assertEquals(Arrays.asList(), lines(controller(frame)));
	assertFalse(undo.isEnabled());
	// A synthetic click on the now-disabled button changes nothing.
	mouse(undo, MouseEvent.MOUSE_CLICKED);
	assertEquals(Arrays.asList(), lines(controller(frame)));
	Container view = (Container) controller(frame).getView();
	robot.mouseMove(view.getLocationOnScreen().x + view.getWidth() / 2, view.getLocationOnScreen().y + view.getHeight() / 2);
	// Moving the mouse over the document view restores the default status text.
	assertEquals("Notes Ready", settled(robot, frame));
}

/**
 * Waits until the real mouse's events are handled and returns the status text
 */
static String settled(Robot robot, Frame frame) throws Exception {
	// waitForIdle drains the events the Robot made, the 300 ms pause lets hover handling settle,
	// and sync flushes what that handling posted before the status is read.
	robot.waitForIdle();
	pause(300);
	sync();
	return status(frame);
}
}
