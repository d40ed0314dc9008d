/*
 * Dialog for editing the name and referenced column name of one JoinColumn. The constructor either
 * takes an existing column or creates a new one with a random id. createDialogArea shows the
 * column's current values in two text boxes, and only okPressed writes the typed text back.
 * getColumn returns the edited or newly created column once the dialog closes.
 */
package org.zenlevik.integration.data.persistence.ui.datatype.editor;

import java.util.UUID;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.zenlevik.extension.data.persistence.JoinColumn;
import org.zenlevik.extension.data.persistence.PersistenceFactory;
import org.zenlevik.extension.data.persistence.RelationshipBinding;

public class JoinColumnDialog extends Dialog {

	private JoinColumn column;
	private RelationshipBinding binding;

	Combo columnNameCombo;
	Combo refColumnNameCombo;

	ComboViewer columnNameComboViewer;
	ComboViewer refColumnNameComboViewer;

	Text columnNameText;
	Text refColumnNameText;

	protected Composite composite;

	/**
	 * A null column means a new one is wanted: it is created from the persistence factory and
	 * given a random UUID string as its id, and getColumn returns it even if the dialog is
	 * cancelled.
	 */
	public JoinColumnDialog(Shell parent, JoinColumn jc) {
		super(parent);
		column = jc;
		if (column == null) {
			column = PersistenceFactory.eINSTANCE.createJoinColumn();
			// Set a randomly generated id
			column.setId(UUID.randomUUID().toString());
		}
	}

	public JoinColumn getColumn() {
		return column;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// Two-column grid with 20-pixel left and right and 10-pixel top and bottom margins: name
		// label and box, then referenced-name label and box.
		composite = (Composite) super.createDialogArea(parent);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 2;
		layout.marginHeight = 4;
		layout.marginTop = 10;
		layout.marginBottom = 10;
		layout.marginRight = 20;
		layout.marginLeft = 20;
		composite.setLayout(layout);

		Label nameLabel = new Label(composite, SWT.NONE);
		nameLabel.setText(Messages
				.getString("JoinColumnDialog.columnNameLabel")); //$NON-NLS-1$
		nameLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false));
		columnNameText = new Text(composite, SWT.BORDER);
		columnNameText.setLayoutData(new GridData(100, SWT.DEFAULT));

		Label refNameLabel = new Label(composite, SWT.NONE);
		refNameLabel
				.setText(Messages
						.getString("JoinColumnDialog.referencedColumnNameLabel")); //$NON-NLS-1$
		refNameLabel.setLayoutData(new GridData(100, SWT.DEFAULT));
		refColumnNameText = new Text(composite, SWT.BORDER);
		refColumnNameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false));

		// A null name leaves its box empty; otherwise the column's current names are shown for
		// editing.
		if (column.getName() != null) {
			columnNameText.setText(column.getName());
		}
		if (column.getReferencedColumnName() != null) {
			refColumnNameText.setText(column.getReferencedColumnName());
		}
		return composite;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
	}

	@Override
	protected void okPressed() {
		// Edits go directly into the JoinColumn given or created in the constructor; cancelling
		// skips this step and leaves it unchanged. Empty boxes store empty strings, never null.
		column.setName(columnNameText.getText());
		column.setReferencedColumnName(refColumnNameText.getText());
		super.okPressed();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages
				.getString("JoinColumnDialog.joinColumnLabel")); //$NON-NLS-1$
	}
}
