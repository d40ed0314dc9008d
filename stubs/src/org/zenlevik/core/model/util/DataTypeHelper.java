/* Stand-in for the host designer's model utilities: data types, their related types and their data store. */
package org.zenlevik.core.model.util;

import java.util.ArrayList;
import java.util.List;

import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.persistence.PersistenceException;

public class DataTypeHelper {

    /** The target data types of the type's relationships, each once. */
    public static List<DataType> getRelatedDataTypes(DataType dataType) {
        List<DataType> related = new ArrayList<>();
        for (Relationship relationship : dataType.getRelationships()) {
            DataType target = relationship.getTargetDataType();
            if (target != null && !related.contains(target)) related.add(target);
        }
        return related;
    }

    /** The reference of the data store (of the type's project) that holds the data type, or null if none does. */
    public ICoreReference getDataStoreReference(DataType dataType) throws PersistenceException {
        DataStore dataStore = dataType.getDataStore();
        return dataStore == null ? null : dataStore.getReference();
    }
}
