/*
 * Keeps an undo/redo history of commands in a Vector with two cursors: commands below fInsertPoint
 * can be undone, and those from fInsertPoint up to fRedoEndPoint can be redone. addAndDo logs a
 * command and then executes it. Undo steps the insert point back before undoing, and redo steps it
 * forward after redoing. The public methods are synchronized, so the log and both cursors change
 * together.
 */
package COM.ibm.desktop;

import java.util.Vector;

//--------- ICommandProcessor Methods ------------------------------------------------

public	class CommandProcessor
	implements	ICommandProcessor

{
	public CommandProcessor()
	{
	}
	
	public synchronized void addAndDo(Command command)
	{
		// A null command, or one whose handleCanDo refuses, is dropped silently and never
		// executed.
		if (command != null && command.handleCanDo())
		{
			addCommand(command);
			command.doCommand();
		}
	}
	
	public synchronized void undo()
	{
		if (hasCommandToUndo())
		{
			((Command)fCommandLog.elementAt(--fInsertPoint)).undo();
		}
		else
		{
			throw new RuntimeException("Error: No command to undo");
		}
	}
	
	public synchronized void redo()
	{
		if (hasCommandToRedo())
		{
			((Command)fCommandLog.elementAt(fInsertPoint++)).redo();
		}
		else
		{
			throw new RuntimeException("Error: No command to redo");
		}
	}
	
	public synchronized Command getUndoCommand()
	{
		if (hasCommandToUndo())
		{
			// The command just below the insert point is the one undo would reverse next.
			return (Command)fCommandLog.elementAt(fInsertPoint - 1);
		}
		else
		{
			return null;
		}
	}
	
	public synchronized Command getRedoCommand()
	{
		if (hasCommandToRedo())
		{
			return (Command)fCommandLog.elementAt(fInsertPoint);
		}
		else
		{
			return null;
		}
	}

	public synchronized void reset()
	{
		fInsertPoint = 0;
		// Vector elements are kept; later adds overwrite them from index 0 because the insert
		// point no longer equals the size.
		fRedoEndPoint = 0;
	}
	
	
	//--------- Helper Methods ------------------------------------------------
	private synchronized boolean hasCommandToUndo()	
	{
		if (fInsertPoint <= 0)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	private synchronized boolean hasCommandToRedo()		
	{
		if (fInsertPoint >= fRedoEndPoint)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	private synchronized void addCommand(Command command)
	{
		// if the command is a no change op then ignore it
		if (command.getType() == Command.kNoChange)
		{
			return;
		}
		else if (command.getType() == Command.kCantUndo)
		{
			// A command that can't be undone clears the history, so nothing done before it can be
			// undone; the command itself still executes.
			commitCommands();
			return;
		}
		
		// Appending at the end: with 3 logged and both cursors at 3, the command goes in slot 3
		// and both become 4.
		if (fInsertPoint == fCommandLog.size())
		{
			fCommandLog.addElement(command);
			fInsertPoint++;
			fRedoEndPoint++;
		}
		else if (fInsertPoint <= fRedoEndPoint)
		{
			// After one undo (insert 2, redo end 3), the new command overwrites slot 2 and both
			// cursors become 3, so the undone command can't be redone.
			fCommandLog.setElementAt(command, fInsertPoint);
			fInsertPoint++;
			fRedoEndPoint = fInsertPoint;
		}
		else
		{
			throw new RuntimeException("Error: insert point > redo end point");
		}
	}
	
	private synchronized void commitCommands()
	{
		reset();
	}
	
	//--------- Raw Data ------------------------------------------------
	private Vector fCommandLog = new Vector();
	private int fInsertPoint;	// points to the next free location
	private int fRedoEndPoint;	// points to one past the last redo command
}
