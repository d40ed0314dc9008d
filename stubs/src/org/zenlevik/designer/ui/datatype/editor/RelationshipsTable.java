/* Stand-in for the host designer's data type editor: the table of a data type's relationships. */
package org.zenlevik.designer.ui.datatype.editor;

import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.zenlevik.core.model.data.DataType;

public class RelationshipsTable extends ElementsTable {

    public RelationshipsTable(Composite parent, int style) {
        this(parent, style, 0);
    }

    public RelationshipsTable(Composite parent, int style, int buttonsPosition) {
        super(parent, style, new String[] { "Name", "Target", "Cardinality" }, features("Relationship", "name", "targetDataType", "cardinality"));
    }

    @Override
    protected List<?> getElements(DataType dataType) {
        return dataType.getRelationships();
    }
}
