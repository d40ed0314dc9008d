/* Stand-in for the host designer's table helpers: wraps a table's columns for viewer label providers and editors. */
package org.zenlevik.core.ui.tables;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.widgets.TableColumn;

public class TableColumnFactory {

    private final TableViewer viewer;

    public TableColumnFactory(TableViewer viewer) {
        this.viewer = viewer;
    }

    public TableViewerColumn createViewerColumn(TableColumn column) {
        return new TableViewerColumn(viewer, column);
    }
}
