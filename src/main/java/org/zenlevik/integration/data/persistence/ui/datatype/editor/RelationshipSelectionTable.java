/*
 * A RelationshipsTable used only to pick a relationship: it sets up no column editors and builds
 * its viewer with border, hidden-selection and full-row-selection styles.
 */
package org.zenlevik.integration.data.persistence.ui.datatype.editor;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.zenlevik.core.ui.tables.TableColumnFactory;
import org.zenlevik.designer.ui.datatype.editor.RelationshipsTable;
import org.zenlevik.ui.providers.CompositeTableLabelProvider;

public class RelationshipSelectionTable extends RelationshipsTable {

	/**
	 * 
	 * Creates a new RelationshipSelectionTable instance.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param style
	 *            the style bits
	 */
	public RelationshipSelectionTable(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * 
	 * Creates a new RelationshipSelectionTable instance.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param style
	 *            the style bits
	 * @param buttonsPosition
	 *            the initial position of buttons composite
	 */
	public RelationshipSelectionTable(Composite parent, int style,
			int buttonsPosition) {
		super(parent, style, buttonsPosition);
	}

	/**
	 * Left empty, so the factory and label provider passed in are not used to add any column
	 * editors.
	 */
	protected void initColumnEditors(TableColumnFactory factory,
			CompositeTableLabelProvider labelProvider) {
	}

	protected TableViewer createTableViewer(Composite parent) {
		// SWT.FULL_SELECTION highlights the whole row, and SWT.HIDE_SELECTION hides the selection
		// when the table loses focus.
		return createTableViewer(parent, SWT.BORDER | SWT.HIDE_SELECTION
				| SWT.FULL_SELECTION);
	}
}
