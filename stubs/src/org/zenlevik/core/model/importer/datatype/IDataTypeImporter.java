/* Stand-in for the host's data type importer contract (extension point org.zenlevik.ui.IDataTypeImporter). */
package org.zenlevik.core.model.importer.datatype;

import java.util.Set;

import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;

public interface IDataTypeImporter {
    Set<DataType> importDataTypes(DataStore dataStore) throws DataTypeImportException;
    Set<DataType> refreshTypes(DataStore dataStore) throws DataTypeImportException;
    Set<DataType> getImportedDataTypes();
}
