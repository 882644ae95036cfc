package COM.ibm.desktop;

import java.io.Serializable;

// Purpose: Abstract base class for all undo-able command objects.

public	abstract	class Command
	implements	Serializable
{
	//-------------------------------------
	// Types 
	//-------------------------------------
	
	static public final int kNoChange = 0;// no model change so ignore command
	static public final int kCantUndo = 1; // cannot undo executed commands
	static public final int kSerialUndo = 2; // executed commands must be undone serially
	
	//-------------------------------------
	// Private Constants 
	//-------------------------------------
	
	private static final int kNew = 0; 	// new command object
	private static final int kDone = 1; 	// 1..n command executed
	private static final int kUndone = 2; 	// 1..n command executed and then undone
	
	//-------------------------------------
	// Constructors 
	//-------------------------------------
	
	// Constructor assumes kSerialUndo type and the default label
	public Command()
	{
	}
	
	// Constructor assumes kSerialUndo type
	public Command(String label)
	{
		fLabel = label;
	}
	
	// Constructor assumes the default label
	public Command(int type)
	{
		fType = type;
	}
	
	// Most general Constructor
	public Command(	String label, 
							int type)
	{
		fType = type;
		fLabel = label;
	}
	
	//-----------------------------------------
	// public Access and Query Methods
	//-----------------------------------------
										
	public int getType()
	{
		return fType;
	}
	
	public void setType(int type)
	{
		fType = type;
	}
	
	public String getLabel()
	{
		return fLabel;
	}
	
	public void setLabel(String label)
	{
		fLabel = label;
	}
	
	//-----------------------------------------
	// Command Methods - take care of subclasses
	//-----------------------------------------
	
	// this method is responsible for determining if the command can be executed
	// simply return false - you could cause the output of an error/warning dialog
	public boolean handleCanDo()
	{
		return true;
	}
	
	protected abstract void handleDo();
	
	protected	void	handleUndo()
	{
	}
	
	protected	void	handleRedo()
	{
	}
	
	//-------------------------------------
	// package Methods 
	//-------------------------------------
	
	void doCommand()
	{
		if (fState != kNew)
		{
			throw new RuntimeException("Command.doCommand: not initialized");
		}
	
		handleDo();
		fState = kDone;
	}
	
	void undo()
	{
		// check to ensure that the command was executed
		if (fState != kDone)
		{
			throw new RuntimeException("Command.undo without doCommand");
		}
	
		if (fType == kSerialUndo)
		{
			handleUndo();
		}
		fState = kUndone;
	}
	
	void redo()
	{
		// check to ensure that the command has been previously undone
		if (fState != kUndone)
		{
			throw new RuntimeException("Command.redo without undo");
		}
	
		if (fType == kSerialUndo)
		{
			handleRedo();
		}
		fState = kDone;
	}
	
	// raw data
	private int fState = kNew;
	private int fType = kSerialUndo;
	private String fLabel = "Command"; //RESOURCE
}
