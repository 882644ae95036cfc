package COM.ibm.desktop;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.util.ResourceBundle;

public class AboutBox extends Dialog 
{
	private String	fApplication;
	private String	fVersion;
	private String	fCopyright;

	public AboutBox(Frame parent, String application, String version, String copyright) 
	{
		// The title can't be built before super runs, so it starts empty and is set once the
		// resource bundle is loaded.
		super(parent, "", true); //EMPTY_RESOURCE
		
		fApplication = application;
		fVersion = version;
		fCopyright = copyright;
		
       	ResourceBundle res = ResourceBundle.getBundle("COM.ibm.desktop.Resources"); //RESOURCE
		
		setTitle(res.getString("About") + application);
		setBackground(Color.lightGray);
		setLayout(new BorderLayout(0, 0));
		setResizable(false);
		
		DialogAdapter dialogAdapter = new DialogAdapter(this);
		addWindowListener(dialogAdapter);
		
		AboutBoxPanel aboutBoxPanel = new AboutBoxPanel(fApplication, fVersion, fCopyright);
		
		Button okButton = new Button(res.getString("OK")); //RESOURCE
		okButton.addActionListener(dialogAdapter);
		Container buttonPanel = new Panel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 10));
		buttonPanel.add(okButton);
		
		add(aboutBoxPanel, BorderLayout.NORTH);
		add(new AboutBoxSeparator(), BorderLayout.CENTER);
		add(buttonPanel, BorderLayout.SOUTH);
		// Packing here gives the dialog its real size, which show needs for centring.
		pack();		
	}

	public AboutBox(Frame parent, String application) 
	{
		this(parent, application, null, null);
	}

	// Overriden show
	public synchronized void show() 
	{
		// Center this dialog over the parent.
		Frame parent = (Frame) getParent();
	
		// For example, a parent at x=100 and 600 wide with a dialog 200 wide gives x = 100 + (600
		// - 200) / 2 = 300.
		this.setLocation(parent.getLocation().x 
						+ (parent.getSize().width - this.getSize().width) / 2,
                    	 parent.getLocation().y 
                    	+ (parent.getSize().height - this.getSize().height) / 2);
    	
		this.requestFocus();
		
		super.show();
    }
}
