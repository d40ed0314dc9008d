/*
 * Lists the tables of the selected catalog or schema on a connection profile as TableDataTypeInput
 * entries, and runs HibernateModelGenerator over this provider to produce DataType objects. The
 * profile comes from the constructor, from setConnectionProfile, or from the connection name in
 * the data store's DataStoreBinding. Selections cascade: changing the profile or catalog clears
 * the schema, and setting the schema drops the cached inputs so the next getDataTypeInputs call
 * queries the connection again. Generated data types are cached after the first getDataTypes call.
 */
package org.zenlevik.integration.data.persistence.provider.datatype;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.persistence.tools.ConnectionProfileFactoryRegistry;
import org.zenlevik.core.persistence.tools.ICatalogAdapter;
import org.zenlevik.core.persistence.tools.IConnectionProfileAdapter;
import org.zenlevik.core.persistence.tools.ISchemaAdapter;
import org.zenlevik.core.persistence.tools.ITableAdapter;
import org.zenlevik.core.provider.datatype.IDataTypeInput;
import org.zenlevik.extension.data.persistence.DataStoreBinding;
import org.zenlevik.extension.data.persistence.impl.DataStoreBindingImpl;
import org.zenlevik.integration.data.persistence.importer.hibernate.HibernateModelGenerator;

/**
 * Provides the IDataTypeInputs to use in the generation of DataTypes 
 * by querying a connection for existing tables.
 */
public class TableDataTypeInputProvider implements ITableDataTypeInputProvider {

    private IConnectionProfileAdapter connectionProfile;
    /**
     * Null means not yet computed; setCurrentSchema resets it to null.
     */
    private List<IDataTypeInput> dataTypeInputs;
    /**
     * Filled by the first getDataTypes call and returned unchanged afterwards.
     */
    private List<DataType> dataTypes;
    private IContainer dataStoreContainer;
    private IContainer dataTypeContainer;
    /**
     * Must be set before getDataTypes, because generateDataTypes uses it without a null check.
     */
    private IProgressMonitor monitor;

    private ICatalogAdapter currentCatalog;
    private ISchemaAdapter currentSchema;

    private DataStore dataStore;

    private String metaDataDialect;
    private String dialect;

    public TableDataTypeInputProvider() { }

    public void setInput(Object[] elements) { }
    public boolean isHomogenous(Object[] elements) { return false; }
    
    public TableDataTypeInputProvider(IConnectionProfileAdapter connectionProfile) {
        this.connectionProfile = connectionProfile;
    }

    public TableDataTypeInputProvider(DataStore dataStore) {
        setDataStore(dataStore);
    }

    public List<IDataTypeInput> getDataTypeInputs() {
        if (dataTypeInputs == null) {
            dataTypeInputs = getDataTypeInputsFromConnection();
        }
        return dataTypeInputs;
    }

    public void setDataTypeInputs(List<IDataTypeInput> dataTypeInputs) {
        this.dataTypeInputs = dataTypeInputs;
    }

    public List<DataType> getDataTypes() {

        try {
            if (dataTypes == null) {
                dataTypes = generateDataTypes();
            }
        }
        catch(InterruptedException e) {
            // The checked InterruptedException is rethrown unchecked; an
            // OperationCanceledException from generateDataTypes is already unchecked and passes
            // straight through.
            throw new RuntimeException("Error generating data types: ", e);
        }

        return dataTypes;
    }

    public void setDataTypes(List<DataType> types) {

    }

    public String getDialect() {
        return this.dialect;
    }

    public void setDialect(String dialect) {
        this.dialect = dialect;
    }

    public String getMetaDataDialect() {
        return this.metaDataDialect;
    }

    public void setMetaDataDialect(String dialect) {
        this.metaDataDialect = dialect;
    }

    public DataStore getDataStore() {
        return this.dataStore;
    }

    public void setDataStore(DataStore dataStore) {
        this.dataStore = dataStore;
        // If the store has no binding the profile becomes null, replacing any earlier one; unlike
        // setConnectionProfile, this does not clear the schema or cached inputs.
        this.connectionProfile = getConnectionProfileForDataStore();  
    }

    public IContainer getDataTypeContainer() {
        return this.dataTypeContainer;
    }

    public void setDataTypeContainer(IContainer container) {
        this.dataTypeContainer = container;
    }

    public IContainer getDataStoreContainer() {
        return this.dataStoreContainer;
    }

    public void setDataStoreContainer(IContainer container) {
        this.dataStoreContainer = container;
    }

    public void setProgressMonitor(IProgressMonitor monitor) {
        this.monitor = monitor;
    }

    /**
     * Reads the connectionProfile field directly, so no connection is opened here. A profile with
     * catalogs but no schemas lists the catalog's tables; otherwise the schema's tables are
     * listed.
     */
    protected List<IDataTypeInput> getDataTypeInputsFromConnection() {

        List<IDataTypeInput> dataTypeSourcesFromConnection = new ArrayList<IDataTypeInput>();

        // Example: catalogs are supported but none is chosen, so an empty list is returned.
        // getDataTypeInputs caches it, because it is not null, until the schema is set again.
        if (connectionProfile.supportsCatalogs() && currentCatalog == null) {
            return dataTypeSourcesFromConnection;
        }
        if (connectionProfile.supportsSchemas() && currentSchema == null) {
            return dataTypeSourcesFromConnection;
        }

        List<ITableAdapter> tables;

        if (connectionProfile.supportsCatalogs() && !connectionProfile.supportsSchemas()) {
            tables = currentCatalog.getTables();
        } else {
            tables = currentSchema.getTables();
        }

        for (final ITableAdapter table : tables) {
            dataTypeSourcesFromConnection.add(new TableDataTypeInput(table));
        }

        return dataTypeSourcesFromConnection;
    }

    protected IConnectionProfileAdapter getConnectionProfileForDataStore() {
        
        if (getDataStoreBinding() == null) {
            return null;
        }

        // Get or build a connection profile for the given data store binding
        return ConnectionProfileFactoryRegistry.getInstance().getConnectionProfileFactory()
               .buildConnectionProfile(getDataStoreBinding().getConnectionName());
    }

    /**
     * Looks up the DataStoreBindingImpl core extension on the dataStore field, so setDataStore
     * must assign that field before building the profile.
     */
    protected DataStoreBinding getDataStoreBinding() {

        // Get the data store binding extension
        return (DataStoreBinding)ModelExtensionFactory.getModelExtensionManager()
                .getCoreExtensionByType(dataStore, DataStoreBindingImpl.class);
    }

    public IConnectionProfileAdapter getConnectionProfile() {
        // Connects on each read if the profile is disconnected; a null profile is returned as is.
        if (connectionProfile != null && !connectionProfile.isConnected()) {
            connectionProfile.connect();
        }
        return connectionProfile;
    }

    public void setConnectionProfile(IConnectionProfileAdapter connectionProfile) {

        // Passing a non-null profile equal to the current one changes nothing and keeps the schema
        // and cached inputs. Any other value, including null, replaces the profile and clears the
        // schema.
        if((this.connectionProfile != null && connectionProfile != null)
            && this.connectionProfile.equals(connectionProfile)) {
            return;
        }

        this.connectionProfile = connectionProfile;
        setCurrentSchema(null);
    }

    public ICatalogAdapter getCurrentCatalog() {
        return currentCatalog;
    }

    public void setCurrentCatalog(ICatalogAdapter currentCatalog) {
        this.currentCatalog = currentCatalog;
        setCurrentSchema(null);
    }

    public ISchemaAdapter getCurrentSchema() {
        return currentSchema;
    }

    public void setCurrentSchema(ISchemaAdapter currentSchema) {
        this.currentSchema = currentSchema;
        // Forces getDataTypeInputs to query the tables again on its next call.
        this.dataTypeInputs = null;
    }

    protected List<DataType> generateDataTypes() throws InterruptedException {

        List<DataType> dataTypes = new ArrayList<DataType>();

        // The task is sized at 1000 units and marked complete in one step after generation;
        // getConnectionProfile here also connects the profile if needed.
        monitor.beginTask(new StringBuilder(("Generating domain objects from connection profile ["))
                .append(getConnectionProfile().getName()).append("]...").toString(), 1000);        

        try {
            // The generator is given this provider itself and a flag of true; the data types it
            // produces are copied into the returned list.
            HibernateModelGenerator genTool = new HibernateModelGenerator(this);
            genTool.generateModel(monitor, true);

            dataTypes.addAll(genTool.getDataTypes());
            
            monitor.worked(1000);

            // Cancellation is checked only after generation finishes, and the finally block calls
            // done in every case.
            if (monitor.isCanceled()) {
                throw new OperationCanceledException();
            }
        }
        finally {
            monitor.done();
        }

        return dataTypes;
    }

    public boolean supports(Object input) {
        return false;
    }

}
