package COM.ibm.desktop.example;

import COM.ibm.desktop.ModelChangeEvent;
import COM.ibm.desktop.ModelSelectionChangeEvent;
import COM.ibm.desktop.ModelView;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * View of the Notes example: the lines in a list, and a field below it whose text Enter adds
 *   as a line. The view is its own listener, so that it still works when read back.
 */
 
public class NotesView extends ModelView implements ActionListener, ItemListener {

private List fList = new List(10, true);
private TextField fField = new TextField();

/**
 * NotesView constructor
 */
public NotesView() {
	super();
	setLayout(new BorderLayout(0, 4));
	setPreferredSize(new Dimension(360, 300));
	fList.addItemListener(this);
	fField.addActionListener(this);
	add(fList, BorderLayout.CENTER);
	add(fField, BorderLayout.SOUTH);
}

/**
 * Adds the field's text as a line, unless it is empty
 */
public void actionPerformed(ActionEvent e) {
	String line = fField.getText();
	if (line.length() > 0) {
		getComponentController().addAndDo(new AddCommand((NotesModel) getModel(), line));
		fField.setText("");	//EMPTY_RESOURCE
	}
}

/**
 * Selects the lines chosen in the list
 */
public void itemStateChanged(ItemEvent e) {
	((NotesSelection) getComponentController().getModelSelection()).select(fList.getSelectedIndexes());
}

public void handleModelChange(ModelChangeEvent modelChangeEvent) {
	super.handleModelChange(modelChangeEvent);
	refresh();
}

public void handleModelSelectionChange(ModelSelectionChangeEvent modelSelectionChangeEvent) {
	refresh();
}

/**
 * Shows the model's lines and the selection's lines
 */
private void refresh() {
	NotesModel model = (NotesModel) getModel();
	NotesSelection selection = (NotesSelection) getComponentController().getModelSelection();
	fList.removeAll();
	for (int i = 0; i < model.getLineCount(); i++) {
		fList.add(model.getLine(i));
	}
	int[] indices = selection.getIndices();
	for (int i = 0; i < indices.length; i++) {
		if (indices[i] < model.getLineCount()) {
			fList.select(indices[i]);
		}
	}
	// A selected line that a change removed leaves the selection
	if (fList.getSelectedIndexes().length != indices.length) {
		selection.select(fList.getSelectedIndexes());
	}
}
}
