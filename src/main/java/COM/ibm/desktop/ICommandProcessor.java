package COM.ibm.desktop;

/**
 * Interface used to specify the functionality required by the ComponentController
 * for a command processor.
 *
 * The main role of a ICommandProcessor is to manage updateStatus, and to queue
 * all verbs for itself (so that it can update status) and the undo queue
 */
public interface ICommandProcessor {

/*
 * Queue a undoable command
 */
void addAndDo(Command command);

/*
 * Performs the undo behaviour
 */
void undo();

/*
 * Performs the redo behaviour
 */
void redo();

/*
 * Returns the next undoCommand on the top of the stack
 */

Command getUndoCommand();
/**
 * Returns the next redoCommand on the top of the stack
 */
Command getRedoCommand();
/**
 * Resets the undo/redo stacks and updates menu status
 */
void reset();
}
