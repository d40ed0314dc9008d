package org.zenlevik.integration.data.persistence.model.datastore;

import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ExtendedZenlevikTypeDescriptor;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.extension.data.persistence.DataStoreBinding;

/**
 * Describes the ZENLEVIK type of a {@link DataStoreBinding}, an extension of the data store type
 * 
 */
public class DataStoreBindingTypeDescriptor extends ExtendedZenlevikTypeDescriptor {

    public static final String FILE_EXTENSION = "datastorebinding"; //$NON-NLS-1$

    public DataStoreBindingTypeDescriptor() {
        super(DataStoreBinding.class);
    }

    public String getFileExtension() {
        return FILE_EXTENSION;
    }

    @Override
    public ZenlevikType getParentType() {
        return CommonZenlevikTypes.DATASTORE;
    }
}
