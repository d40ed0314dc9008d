/*
 * Declares the settable state of a provider that turns database tables into data type inputs. That
 * state is a connection profile with its selected catalog and schema, the containers for generated
 * data stores and data types, two dialect strings and a data store. TableDataTypeInputProvider
 * implements it.
 */
package org.zenlevik.integration.data.persistence.provider.datatype;

import org.eclipse.core.resources.IContainer;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.persistence.tools.ICatalogAdapter;
import org.zenlevik.core.persistence.tools.IConnectionProfileAdapter;
import org.zenlevik.core.persistence.tools.ISchemaAdapter;
import org.zenlevik.core.provider.datatype.IDataTypeInputProvider;

public interface ITableDataTypeInputProvider extends IDataTypeInputProvider {

    IConnectionProfileAdapter getConnectionProfile();
    void setConnectionProfile(IConnectionProfileAdapter connectionProfile);

    ICatalogAdapter getCurrentCatalog();
    void setCurrentCatalog(ICatalogAdapter currentCatalog);

    ISchemaAdapter getCurrentSchema();
    void setCurrentSchema(ISchemaAdapter currentSchema);

    IContainer getDataStoreContainer();
    void setDataStoreContainer(IContainer dataStoreContainer);
    
    IContainer getDataTypeContainer();
    void setDataTypeContainer(IContainer dataTypeContainer);

    String getDialect();
    void setDialect(String dialect);

    String getMetaDataDialect();
    void setMetaDataDialect(String dialect);

    DataStore getDataStore();
    /**
     * In the implementation, setting the data store also replaces the connection profile with one
     * built from the store's binding.
     */
    void setDataStore(DataStore dataStore);

}
