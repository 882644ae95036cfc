package COM.ibm.desktop;

import COM.ibm.glue.ApplicationResources;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Custom clipboard that understands how to copy between multiple visualAge programs
 *
 * This needs serious rework to deal with return values of getContents (EG: null for
 * clipboard under "ModelSelectionOwner" qualification!)
 */
 
class LocalClipboard extends Clipboard {
	/**
	 * File holding the serialized clipboard contents
	 */
	private String pathname = "clipboard";

/**
 * Creating the file here empties any contents from earlier runs and lets getContents open it
 * without a missing-file error.
 */
public LocalClipboard() {
	super("LocalClipboard");
		
	// Create an empty file to write to so that we can be sure about existence
	try {
		FileOutputStream fos = new FileOutputStream(pathname);
		fos.close();
	} catch (IOException ioe) {
		ioe.printStackTrace();
	}
}

/**
 * Set the current contents of the clipboard to the specified Transferable object
 * using the given object as the owner of the clipboard.
 *
 * If the transferable object is any of ModelSelection isStringSelection,
 * send this transferable to the real System clipboard
 */
public synchronized void setContents(Transferable contents, ClipboardOwner owner) {
	// String selections and non-ModelSelection contents go to the system clipboard; other
	// ModelSelections go to the file.
	if (contents instanceof ModelSelection) {
		if (((ModelSelection)contents).isStringSelection()) {
			// Only the selection's toString text reaches the system clipboard.
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(contents.toString()), owner);
		} else {
			// Each write replaces the whole file, so the file holds one selection at most.
			try (FileOutputStream fos = new FileOutputStream(pathname)) {
				ObjectOutputStream oos = ApplicationResources.self().createObjectOutputStream("BeanSaveContext", fos);	
				oos.writeObject(contents);
				oos.flush();
			} catch(Exception e) {
					System.out.println(e);
			}
		}
	} else {
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(contents, owner);
	}
}

/**
 * If the type of transferable object is a Modelselection, then get
 * serialized data out of Clipboard.
 */
public synchronized Transferable getContents(Object requestor) {
	// The requestor picks the source: a non-string ModelSelection reads the file, anything else
	// reads the system clipboard.
	if (requestor instanceof ModelSelection && !((ModelSelection)requestor).isStringSelection()) {
		try (FileInputStream fis = new FileInputStream(pathname)) {
			Transferable newTransferable = null;
			// An empty file, as left by the constructor, yields null instead of a read error.
			if (fis.available() > 0) {
				ObjectInputStream ois = ApplicationResources.self().createObjectInputStream("BeanSaveContext", fis);
				newTransferable = (Transferable) ois.readObject();
			}
			return newTransferable;
		}
		catch(Exception e) {
			e.printStackTrace();
			// Any read failure is printed and reported as empty contents.
			return null;
		}		
	} else {	
		return Toolkit.getDefaultToolkit().getSystemClipboard().getContents(requestor);
	}
}
}
