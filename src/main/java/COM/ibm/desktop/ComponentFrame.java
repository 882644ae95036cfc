package COM.ibm.desktop;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Panel;

public	class ComponentFrame
	extends	Frame
{

	//----------------------
	// Fields
	//----------------------

	private ComponentController fComponentController;
	private TToolBar fToolBar;
	private TStatusBar fStatusBar;
	private Panel fBottomPanel; // placed on the south side for the status bar
	
	//-----------------------------------------
	// Constructor
	//-----------------------------------------

	// Package protected; frames are created within this package.
	
	ComponentFrame()
	{
	}
	
	ComponentFrame(String title)
	{
		super(title);
	}
	
	//-----------------------------------------
	// public Methods
	//-----------------------------------------

	public void show()
	{
		// overriden so that a frame will only be shown if running in
		// the context of an application or an applet frame
	
		if (fComponentController.isApplication() || fComponentController.isAppletFrame())
		{
			super.show();
		}
	}

	//-----------------------------------------
	// Access Methods
	//-----------------------------------------

	public TToolBar getToolBar()
	{
		return fToolBar;
	}
	
	public TStatusBar getStatusBar()
	{
		return fStatusBar;
	}
	
	protected void setToolBar(TToolBar toolBar)
	{
		if (fToolBar != null)
		{
			if (fToolBar.getOrientation() == 4)
			{
				getBottomPanel().remove(fToolBar);
			}
			else
			{
				remove(fToolBar); 
			}
		}
		
		if (toolBar != null)
		{
			// orientation: 1 north, 2 west, 3 east, 4 bottom panel
			switch (toolBar.getOrientation())
			{
				case 1 :
				{
					add(toolBar, BorderLayout.NORTH);
					break;
				}
				case 2 :
				{
					add(toolBar, BorderLayout.WEST);
					break;
				}
				case 3 :
				{
					add(toolBar, BorderLayout.EAST);
					break;
				}
				case 4 :
				{
					getBottomPanel().add(toolBar, BorderLayout.NORTH);
					break;
				}
			}
		}
		
		fToolBar = toolBar;
	}
	
	protected void setStatusBar(TStatusBar statusBar)
	{
		if (fStatusBar != null)
		{
			getBottomPanel().remove(fStatusBar);
		}
		
		if (statusBar != null)
		{
			getBottomPanel().add(statusBar, BorderLayout.SOUTH);
		}
		
		fStatusBar = statusBar;
	}
	
	Panel getBottomPanel()
	{
		if (fBottomPanel == null)
		{
			fBottomPanel = new Panel();
			fBottomPanel.setLayout(new BorderLayout(0, 0));
			add(fBottomPanel, BorderLayout.SOUTH);
		}
		
		return fBottomPanel;
	}
	
	ComponentController getComponentController()
	{
		return fComponentController;
	}
	
	void setComponentController(ComponentController controller)
	{
		fComponentController = controller;
	}
}
