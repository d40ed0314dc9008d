/*
 * Reverse engineers selected database tables into data types. A context lists the tables, their
 * schema, optional class name overrides, the connection profile and the dialects.
 * createConfiguration turns that context into a Hibernate Tools JDBC metadata configuration whose
 * strategy keeps only those tables and names their classes. generateModel reads the metadata and
 * runs a DataTypeExporter into the location. The exporter of the last run is kept, so
 * getDataTypeFiles and getDataTypes report on that run and return empty lists before any run.
 */
package org.zenlevik.integration.data.persistence.importer.hibernate;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.runtime.IProgressMonitor;
import org.hibernate.cfg.Environment;
import org.hibernate.cfg.JDBCMetaDataConfiguration;
import org.hibernate.cfg.reveng.DefaultReverseEngineeringStrategy;
import org.hibernate.cfg.reveng.DelegatingReverseEngineeringStrategy;
import org.hibernate.cfg.reveng.ReverseEngineeringSettings;
import org.hibernate.cfg.reveng.SchemaSelection;
import org.hibernate.cfg.reveng.TableIdentifier;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.persistence.batch.BatchPersistenceProviderUtils;
import org.zenlevik.core.persistence.tools.IConnectionProfileAdapter;
import org.zenlevik.core.persistence.tools.ISchemaAdapter;
import org.zenlevik.core.persistence.tools.ITableAdapter;
import org.zenlevik.core.provider.datatype.IDataTypeInput;
import org.zenlevik.integration.data.persistence.importer.DataTypeImportContext;
import org.zenlevik.integration.data.persistence.importer.Messages;
import org.zenlevik.integration.data.persistence.provider.datatype.ITableDataTypeInputProvider;

/**
 * Reads the tables of an import (or of a data type input provider) with Hibernate Tools' reverse
 * engineering and runs the {@link DataTypeExporter} over them, into files in the location or in memory.
 */
public class HibernateModelGenerator {

    /** Property naming the connection profile for {@link ConnectionProfileAdapterConnectionProvider}. */
    public static final String CONNECTION_PROFILE_NAME = "zenlevik.connectionprofile.name"; //$NON-NLS-1$
    /**
     * Property key for the metadata dialect; it is set only when the context has one.
     */
    private static final String METADATA_DIALECT = "hibernatetool.metadatadialect"; //$NON-NLS-1$

    private final IContainer location;
    private final DataTypeImportContext context;
    /**
     * Set only by the provider constructor. Otherwise it stays null, which gives a schema
     * selection with no catalog.
     */
    private String catalogName;
    /**
     * Null until the first generateModel call and replaced on each run.
     */
    private DataTypeExporter exporter;

    public HibernateModelGenerator(IContainer location, DataTypeImportContext context) {
        this.location = location;
        this.context = context;
    }

    public HibernateModelGenerator(ITableDataTypeInputProvider provider) {
        // The provider's data type container becomes the output location, and a fresh context is
        // filled in below.
        this(provider.getDataTypeContainer(), new DataTypeImportContext());
        context.setConnectionProfile(provider.getConnectionProfile());
        context.setDataStore(provider.getDataStore());
        context.setDialect(provider.getDialect());
        context.setMetaDataDialect(provider.getMetaDataDialect());
        if (provider.getCurrentCatalog() != null) {
            catalogName = provider.getCurrentCatalog().getName();
        }
        Map<ITableAdapter, String> names = new HashMap<ITableAdapter, String>();
        for (IDataTypeInput input : provider.getDataTypeInputs()) {
            // Each input's original must be an ITableAdapter, or the cast throws
            // ClassCastException. Every table is registered under the provider's current schema.
            ITableAdapter table = (ITableAdapter) input.getOriginal();
            context.addTable(table, provider.getCurrentSchema());
            names.put(table, input.getDataTypeName());
        }
        // Maps each table to the data type name chosen for its input; createConfiguration later
        // uses it as the class name.
        context.setNameOverrides(names);
    }

    public void generateModel(IProgressMonitor monitor) {
        generateModel(monitor, false);
    }

    /**
     * Reads the tables and exports a data type and a data type binding per entity.
     * @param inMemory true to load the results into the resource set without writing files
     */
    public void generateModel(IProgressMonitor monitor, boolean inMemory) {
        // The task has 100 units: 50 are reported after the metadata is read and 50 after the
        // export.
        monitor.beginTask(Messages.ModelGenerator_DataModelGenerationJobName, 100);
        try {
            JDBCMetaDataConfiguration cfg = createConfiguration();
            cfg.readFromJDBC();
            monitor.worked(50);
            exporter = new DataTypeExporter();
            exporter.setConfiguration(cfg);
            exporter.setOutputLocation(location);
            // In-memory mode is a global flag. The previous value is saved here and restored in
            // the finally block, even if the export throws.
            boolean wasInMemory = BatchPersistenceProviderUtils.isInMemoryMode();
            BatchPersistenceProviderUtils.setInMemoryMode(inMemory);
            try {
                exporter.start();
            } finally {
                BatchPersistenceProviderUtils.setInMemoryMode(wasInMemory);
            }
            monitor.worked(50);
        } finally {
            // Always ends the monitor, including on failure.
            monitor.done();
        }
    }

    protected JDBCMetaDataConfiguration createConfiguration() {
        final Map<String, String> classNames = new HashMap<String, String>();
        ISchemaAdapter schema = null;
        for (ITableAdapter table : context.getTables()) {
            // Keyed by the plain table name, so two tables with the same name in different schemas
            // share one entry.
            classNames.put(table.getName(), context.getNameOverride(table));
            // Overwritten for each table, so only the last table's schema is kept. With no tables
            // it stays null.
            schema = context.getSchema(table);
        }
        final String schemaName = schema == null ? null : schema.getName();

        JDBCMetaDataConfiguration cfg = new JDBCMetaDataConfiguration();
        IConnectionProfileAdapter profile = context.getConnectionProfile();
        // Hibernate instantiates this provider class from its name to open connections.
        cfg.setProperty(Environment.CONNECTION_PROVIDER, ConnectionProfileAdapterConnectionProvider.class.getName());
        cfg.setProperty(CONNECTION_PROFILE_NAME, profile.getName());
        cfg.setProperty(Environment.DRIVER, profile.getDriverClassName());
        cfg.setProperty(Environment.URL, profile.getURL());
        // User and password are added only when present, so a missing value leaves its property
        // unset instead of passing null.
        if (profile.getUserName() != null) {
            cfg.setProperty(Environment.USER, profile.getUserName());
        }
        if (profile.getUserPassword() != null) {
            cfg.setProperty(Environment.PASS, profile.getUserPassword());
        }
        if (context.getDialect() != null) {
            cfg.setProperty(Environment.DIALECT, context.getDialect());
        }
        if (context.getMetaDataDialect() != null) {
            cfg.setProperty(METADATA_DIALECT, context.getMetaDataDialect());
        }

        // The default strategy does the usual work. The anonymous delegate overrides only schema
        // selection, table filtering and class naming.
        DefaultReverseEngineeringStrategy defaultStrategy = new DefaultReverseEngineeringStrategy();
        DelegatingReverseEngineeringStrategy strategy = new DelegatingReverseEngineeringStrategy(defaultStrategy) {
            public List getSchemaSelections() {
                // catalogName is read when the strategy asks for it, not when the strategy is
                // built.
                return Collections.singletonList(new SchemaSelection(catalogName, schemaName));
            }

            public boolean excludeTable(TableIdentifier ti) {
                // A table is kept exactly when its name is a key, even if its override is null.
                return !classNames.containsKey(ti.getName());
            }

            public String tableToClassName(TableIdentifier ti) {
                String name = classNames.get(ti.getName());
                // For example, a table "ORDERS" with the override "PurchaseOrder" yields
                // PurchaseOrder. With a null override, the default strategy derives the class
                // name.
                return name != null ? name : super.tableToClassName(ti);
            }
        };
        ReverseEngineeringSettings settings = new ReverseEngineeringSettings(strategy);
        // Both strategies get the same settings object, since the delegate passes every call it
        // does not override on to the default strategy.
        defaultStrategy.setSettings(settings);
        strategy.setSettings(settings);
        cfg.setReverseEngineeringStrategy(strategy);
        return cfg;
    }

    /** The .datatype files written by the last {@link #generateModel(IProgressMonitor)}. */
    public ArrayList<File> getDataTypeFiles() {
        if (exporter == null) {
            return new ArrayList<File>();
        }
        // Copies the collector's files of kind "datatype" into a new, modifiable list.
        return new ArrayList<File>(Arrays.asList(exporter.getArtifactCollector().getFiles("datatype"))); //$NON-NLS-1$
    }

    /** The data types of the last generation. */
    public List<DataType> getDataTypes() {
        // Returns a new empty list before any run, and afterwards whatever the exporter returns.
        return exporter == null ? new ArrayList<DataType>() : exporter.getDataTypes();
    }
}
