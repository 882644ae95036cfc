/*
 * Asks a modal Yes/No/Cancel question: a message label on top, a separator, and a row of three
 * buttons, centred on the parent once packed. The dialog listens to its own buttons. A press
 * stores the matching constant in fAnswer, then hides and disposes the dialog. Because the dialog
 * is modal, a caller that shows it blocks until it is hidden and can then read getAnswer.
 */
package COM.ibm.desktop;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

class ConfirmDialog extends Dialog
	implements ActionListener
{

    // responses
    public static final int YES = 1;
    public static final int NO = 2;
    public static final int CANCEL = 3;

    //-----------------------------------------
    // Fields
    //-----------------------------------------

    private Button	fYesButton;
    private Button	fNoButton;
    private Button	fCancelButton;
    /**
     * Stays 0, which matches none of the response constants, until a button sets it.
     */
    private int 	fAnswer;

    //-----------------------------------------
    // Constructor
    //-----------------------------------------

    public ConfirmDialog(Frame parent, String title, String message) 
	{
		// Passing true makes the dialog modal, so showing it blocks the caller until the dialog is
		// hidden.
		super(parent, title, true);
		
		setBackground(Color.lightGray);
		setLayout(new BorderLayout(0, 0));
		setResizable(false);
		
		DialogAdapter dialogAdapter = new DialogAdapter(this);
		addWindowListener(dialogAdapter);
		
		Panel messagePanel = new Panel();
		messagePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 20));
		Label label = new Label(message);
		messagePanel.add(label);
		
		// Buttons
		
		ResourceBundle res = ResourceBundle.getBundle("COM.ibm.desktop.Resources"); //RESOURCE
		
		fYesButton = new Button(res.getString("Yes")); //RESOURCE
		fNoButton = new Button(res.getString("No")); //RESOURCE
		fCancelButton = new Button(res.getString("Cancel")); //RESOURCE
		
		fYesButton.addActionListener(this);
		fNoButton.addActionListener(this);
		fCancelButton.addActionListener(this);
		
		Panel buttonPanel = new Panel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 10));
		
		buttonPanel.add(fYesButton);
		buttonPanel.add(fNoButton);
		buttonPanel.add(fCancelButton);
		
		add(messagePanel, BorderLayout.NORTH);
		add(new ConfirmDialogSeparator(), BorderLayout.CENTER);
		add(buttonPanel, BorderLayout.SOUTH);
		// Packing fixes the size the centring below depends on; e.g. a parent at y=50 and 400 high
		// with a dialog 120 high gives y = 50 + (400 - 120) / 2 = 190.
		pack();
		
		// Center on parent.
		this.setLocation(parent.getLocation().x + (parent.getSize().width - this.getSize().width) / 2,
		 				parent.getLocation().y + (parent.getSize().height - this.getSize().height) / 2);
	}

    //-----------------------------------------
    // public Access and Query Methods
    //-----------------------------------------

    public Dimension getMinimumSize() 
	{
		// Reports a fixed minimum of 200 by 100 pixels, however long the message is.
		return new Dimension(200, 100);
    }

    public int getAnswer() 
	{
		return fAnswer;
    }

    //-----------------------------------------
    // public Event Handling Methods
    //-----------------------------------------

    public void actionPerformed(ActionEvent e)
	{
		// Buttons are matched by identity against the three stored fields; an event from any other
		// source leaves fAnswer unchanged but still closes the dialog.
		if (e.getSource() == fYesButton) 
	    {
		   fAnswer = YES;
		} 
	    else if (e.getSource() == fNoButton) 
	    {
		    fAnswer = NO;
		} 
	    else if (e.getSource() == fCancelButton) 
	    {
		    fAnswer = CANCEL;
		}
		// Hiding returns control to the blocked caller; fAnswer is a plain field, so getAnswer
		// still returns it after dispose.
		setVisible(false);
		dispose();    
	}
}
