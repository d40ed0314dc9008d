/*
 * Fields table that shows the collection and primary-key features of each field as checkbox
 * columns. It builds a border table with full-row selection and the selection highlight hidden.
 */
package org.zenlevik.integration.data.persistence.ui.datatype.editor;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.zenlevik.core.ui.tables.TableColumnFactory;
import org.zenlevik.designer.ui.datatype.editor.FieldsTable;
import org.zenlevik.ui.providers.CompositeTableLabelProvider;
import org.zenlevik.ui.providers.EMFCheckboxLabelProvider;

public class FieldSelectionTable extends FieldsTable {
	
	public FieldSelectionTable( Composite parent, int style ) {
		super( parent, style, 0 );
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected TableViewer createTableViewer( Composite parent ) {
		return createTableViewer( parent, SWT.BORDER | SWT.FULL_SELECTION | SWT.HIDE_SELECTION );
	}
	
	/**
     * {@inheritDoc}
     */
    @Override
	protected void initColumnEditors( TableColumnFactory tableColumnFactory, CompositeTableLabelProvider compositeLabelProvider )
    {
    	TableViewerColumn viewerColumn = null;
    	EMFCheckboxLabelProvider labelProvider = null;
    	
    	// TODO: What about read-only models?
		viewerColumn = tableColumnFactory.createViewerColumn( collectionColumn );
        // The index into COLUMN_FEATURES must match the index passed to setColumnLabelProvider.
        // Here 3 goes with collectionColumn; below, 4 goes with primaryKeyColumn.
        labelProvider = new EMFCheckboxLabelProvider( COLUMN_FEATURES[3] );
        setColumnLabelProvider(3, viewerColumn, labelProvider );
        
        // Created after the collection column, so it appears to the right of it.
        viewerColumn = tableColumnFactory.createViewerColumn( primaryKeyColumn );
        labelProvider = new EMFCheckboxLabelProvider( COLUMN_FEATURES[4] );
		setColumnLabelProvider(4, viewerColumn, labelProvider );
		
		// TODO: Add the remaining columns...
    }
}
