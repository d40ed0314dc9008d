/* Stand-in for the host designer's data type editor: the table of a data type's fields. */
package org.zenlevik.designer.ui.datatype.editor;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.zenlevik.core.model.data.DataType;

public class FieldsTable extends ElementsTable {

    protected static final EStructuralFeature[] COLUMN_FEATURES = features("Field", "name", "dataType", "length", "collection", "primaryKey");

    protected TableColumn nameColumn;
    protected TableColumn typeColumn;
    protected TableColumn lengthColumn;
    protected TableColumn collectionColumn;
    protected TableColumn primaryKeyColumn;

    public FieldsTable(Composite parent, int style, int buttonsPosition) {
        super(parent, style, new String[] { "Name", "Type", "Length", "Collection", "Key" }, COLUMN_FEATURES);
    }

    @Override
    protected void columnsCreated() {
        nameColumn = columns[0];
        typeColumn = columns[1];
        lengthColumn = columns[2];
        collectionColumn = columns[3];
        primaryKeyColumn = columns[4];
    }

    @Override
    protected List<?> getElements(DataType dataType) {
        return dataType.getFields();
    }
}
