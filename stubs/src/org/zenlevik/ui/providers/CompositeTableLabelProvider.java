/* Stand-in for the host designer's label providers: a table label provider made of one label provider per column. */
package org.zenlevik.ui.providers;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class CompositeTableLabelProvider extends LabelProvider implements ITableLabelProvider {

    private final Map<Integer, ColumnLabelProvider> columns = new HashMap<>();

    public void setColumnLabelProvider(int column, ColumnLabelProvider provider) {
        columns.put(column, provider);
    }

    public Image getColumnImage(Object element, int column) {
        return columns.containsKey(column) ? columns.get(column).getImage(element) : null;
    }

    public String getColumnText(Object element, int column) {
        return columns.containsKey(column) ? columns.get(column).getText(element) : "";
    }
}
