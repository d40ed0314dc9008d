/*
 * Describes the data type binding to the type registry: it is built on the binding class, reports
 * datatypebinding as its file extension and names the common data type as its parent type.
 */
package org.zenlevik.integration.data.persistence.model.datatype;

import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ExtendedZenlevikTypeDescriptor;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.extension.data.persistence.DataTypeBinding;

public class DataTypeBindingTypeDescriptor extends ExtendedZenlevikTypeDescriptor {

    public static final String FILE_EXTENSION = "datatypebinding"; //$NON-NLS-1$

    public DataTypeBindingTypeDescriptor() {
        super(DataTypeBinding.class);
    }

    public String getFileExtension() {
        return FILE_EXTENSION;
    }

    @Override
    public ZenlevikType getParentType() {
        return CommonZenlevikTypes.DATATYPE;
    }
}
