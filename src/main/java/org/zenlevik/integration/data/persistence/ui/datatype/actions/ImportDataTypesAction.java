/*
 * Runs a data type import on the item chosen in the workbench. selectionChanged keeps the latest
 * selection, and run takes its first element, if that element is a DataStore, and hands it to a
 * new RDBMSDataTypeImporter.
 */
package org.zenlevik.integration.data.persistence.ui.datatype.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.integration.data.persistence.importer.RDBMSDataTypeImporter;

public class ImportDataTypesAction implements IObjectActionDelegate {

	private ISelection currentSelection;
	
	public void run(IAction action) {
		// example for the non-wizard based imports
		RDBMSDataTypeImporter importer = new RDBMSDataTypeImporter();
		// The argument is null when the selection is not structured, is empty, or its first
		// element is not a DataStore.
		importer.importDataTypes(this.getDataStoreFromCurrentSelection());
	}
	

	private DataStore getDataStoreFromCurrentSelection() {
		IStructuredSelection selection = getCurrentSelection();
		// Only the first element counts, so a multi-selection imports into a single data store.
		if (selection != null && selection.getFirstElement() instanceof DataStore) {
			return (DataStore) selection.getFirstElement();
		}
		return null;
	}


	public void selectionChanged(IAction action, ISelection selection) {
		currentSelection = selection;
	}
	
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
        // nop
    }
	
    /**
     * Returns null for any selection that is not an IStructuredSelection, including one that was
     * never set.
     */
    protected IStructuredSelection getCurrentSelection() {
        if (currentSelection instanceof IStructuredSelection) {
            return (IStructuredSelection) currentSelection;
        }
        return null;
    }
}
