/*
 * Checks fixes in specific behaviour: Ctrl+Z reaching the undo command from the text field, an
 * expiry message sized to its longest line, exit on expiry happening only after its message is
 * dismissed, and copy and paste inside one applet frame.
 */
package COM.ibm.desktop;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;

/**
 * Tests of mended slips: menu shortcuts, message width, expiry exit and the applet frame's
 *   clipboard. No application runs in this VM, as none does beside an applet frame.
 */
public class SlipsTest extends Gui {

@Test
public void ctrlZUndoesTheLastAdd() throws Exception {
	Frame frame = main("-appletframe");
	type(controller(frame), "line");
	Component field = find((Container) controller(frame).getView(), TextField.class, null);
	// The key press is dispatched on the event thread straight to the text field, so the shortcut
	// must work from the field itself.
	EventQueue.invokeAndWait(() -> field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_Z, KeyEvent.CHAR_UNDEFINED)));
	sync();
	assertEquals(Arrays.asList(), lines(controller(frame)));
}

@Test
public void messageIsAsWideAsItsLongestLine() throws Exception {
	String last = "This evaluation copy expired on the first of the month.";
	CompletableFuture<Dialog> dialog = press(text("OK"));
	ComponentController.showExpirationDialog(null, "Expired", "Trial over.\n" + last, false);
	// The second line is the longer one, so the column count must cover it and not just the first
	// line.
	assertTrue(find(get(dialog), TextArea.class, null).getColumns() >= last.length());
}

@Test
public void expiryExitsOnlyAfterItsMessage() throws Exception {
	fgExitStatus = null;
	Calendar date = Calendar.getInstance();
	// An expiry date of tomorrow has not passed yet, so no dialog appears and no exit happens.
	date.add(Calendar.DATE, 1);
	ComponentController.showExpirationDialog(date, "Expired", "Trial over.", true);
	assertNull(fgExitStatus);
	// Moving the date back two days puts it at yesterday, which has passed.
	date.add(Calendar.DATE, -2);
	CompletableFuture<Dialog> dialog = press(text("OK"));
	try {
		ComponentController.showExpirationDialog(date, "Expired", "Trial over.", true);
		fail("no exit");
	} catch (SecurityException e) {
		assertEquals(Integer.valueOf(0), fgExitStatus);
	}
	assertEquals("Expired", get(dialog).getTitle());
}

@Test
public void appletFrameCopiesAndPastes() throws Exception {
	Frame frame = main("-appletframe");
	type(controller(frame), "a");
	choose(controller(frame), 0);
	fire(frame, "Copy");
	fire(frame, "Paste");
	// The copied "a" is appended after the original.
	assertEquals(Arrays.asList("a", "a"), lines(controller(frame)));
}
}
