/*
 * Tests importing data types from an in-memory HSQLDB schema in four ways: through the registered
 * importer's wizard, through the table input provider without UI, when the database disappears
 * before Finish, and through the Hibernate mapping helpers and binding exporter directly.
 * database() creates four related tables once. It also points the profile-file setting at a temp
 * file that defines two profiles, shopdb and gone. Wizard tests queue their page actions with
 * asyncExec before the blocking call that opens the dialog, so those actions run once the dialog's
 * event loop starts.
 */
package org.zenlevik.integration.data.persistence.importer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.hibernate.Hibernate;
import org.hibernate.cfg.Configuration;
import org.hibernate.cfg.Environment;
import org.hibernate.cfg.JDBCMetaDataConfiguration;
import org.hibernate.mapping.Property;
import org.hibernate.mapping.RootClass;
import org.hibernate.mapping.SimpleValue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.importer.datatype.IDataTypeImporter;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.model.persistence.filesystem.ZenlevikResourceSet;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.core.persistence.tools.ConnectionProfileFactory;
import org.zenlevik.core.persistence.tools.ICatalogAdapter;
import org.zenlevik.core.persistence.tools.ITableAdapter;
import org.zenlevik.core.provider.datatype.IDataTypeInput;
import org.zenlevik.core.provider.datatype.IDataTypeInputField;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.MapAsType;
import org.zenlevik.extension.data.persistence.RelationshipBinding;
import org.zenlevik.integration.data.persistence.importer.hibernate.Cfg2ModelTool;
import org.zenlevik.integration.data.persistence.importer.hibernate.DataTypeBindingExporter;
import org.zenlevik.integration.data.persistence.importer.hibernate.JDTConnectionProvider;
import org.zenlevik.integration.data.persistence.provider.datatype.TableDataTypeInputProvider;
import org.zenlevik.integration.data.persistence.ui.datatype.actions.ImportDataTypesAction;
import org.zenlevik.integration.data.persistence.ui.datatype.wizards.SelectTablesWizardPage;
import org.zenlevik.test.PlatformExtension;

@ExtendWith(PlatformExtension.class)
class ImportDataTypesTest {

    /**
     * Kept for the whole class; the shop tables it creates are what the shopdb profile and the
     * direct JDBC test read.
     */
    private static Connection db;

    @BeforeAll
    static void database() throws Exception {
        db = DriverManager.getConnection("jdbc:hsqldb:mem:shop", "SA", "");
        try (Statement s = db.createStatement()) {
            // NAME is a NOT NULL VARCHAR(40) and NOTES a CLOB, which the wizard test expects as
            // TEXT of length 40 and LARGETEXT.
            s.execute("CREATE TABLE CUSTOMER (ID INTEGER PRIMARY KEY, NAME VARCHAR(40) NOT NULL, NOTES CLOB)");
            // CUSTOMER_ID refers to CUSTOMER, which gives the one-to-many relationship and the
            // owning many-to-one binding checked later.
            s.execute("CREATE TABLE ORDERS (ID INTEGER PRIMARY KEY, PLACED DATE, TOTAL DECIMAL(10,2), CUSTOMER_ID INTEGER REFERENCES CUSTOMER(ID))");
            s.execute("CREATE TABLE PRODUCT (ID INTEGER PRIMARY KEY, TITLE VARCHAR(80))");
            // The primary key of ORDER_PRODUCT is made only of its two foreign keys. The import
            // tests expect it to become a many-to-many join table rather than a data type,
            // although the input provider still lists it.
            s.execute("CREATE TABLE ORDER_PRODUCT (ORDER_ID INTEGER NOT NULL REFERENCES ORDERS(ID), "
                    + "PRODUCT_ID INTEGER NOT NULL REFERENCES PRODUCT(ID), PRIMARY KEY (ORDER_ID, PRODUCT_ID))");
        }
        File profiles = File.createTempFile("profiles", ".properties");
        // The gone URL adds ifexists=true, so HSQLDB refuses to connect once that database is shut
        // down instead of creating an empty one.
        Files.writeString(profiles.toPath(), "shopdb.url=jdbc:hsqldb:mem:shop\nshopdb.user=SA\nshopdb.driver=org.hsqldb.jdbc.JDBCDriver\n"
                + "gone.url=jdbc:hsqldb:mem:gone;ifexists=true\ngone.user=SA\ngone.driver=org.hsqldb.jdbc.JDBCDriver\n");
        // A system property is process-wide, so every test in the class resolves profile names
        // from this file.
        System.setProperty(ConnectionProfileFactory.PROFILES_FILE_SETTING, profiles.getPath());
    }

    /** A project with the data store stores/Shop.datastore bound to the connection profile. */
    static DataStore store(IProject project, String connection) throws Exception {
        // Files are written straight to the project's location on disk, so refreshLocal below is
        // needed before the workspace can see the file that the key points at.
        File folder = new File(project.getLocation().toFile(), "stores");
        folder.mkdirs();
        Files.writeString(new File(folder, "Shop.datastore").toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<data:DataStore xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:data=\"model.data\" name=\"Shop\"/>\n");
        // The binding ties the Shop data store to the named connection profile, which is how the
        // importer and provider reach the database.
        Files.writeString(new File(folder, "Shop.datastorebinding").toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<persistence:DataStoreBinding xmlns:data=\"model.data\" xmlns:persistence=\"data.persistence\""
                + " extendedCore=\"data:DataStore Shop.datastore#/\" connectionName=\"" + connection + "\"/>\n");
        project.refreshLocal(IProject.DEPTH_INFINITE, null);
        return (DataStore) ReferenceAdapterUtils.getKey(project.getFile("stores/Shop.datastore")).dereference();
    }

    static Button button(Composite parent, String text) {
        for (Control child : parent.getChildren()) {
            // Searches depth-first by label and returns the first match, or null when no button
            // has that text.
            if (child instanceof Button && text.equals(((Button) child).getText())) return (Button) child;
            if (child instanceof Composite) {
                Button found = button((Composite) child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the driver work the page of the wizard that opens next, then presses Finish; the holder gets any failure. */
    static Throwable[] drive(java.util.function.BiConsumer<Shell, SelectTablesWizardPage> driver) {
        Display display = Display.getDefault();
        Throwable[] failure = new Throwable[1];
        // Only queued here. It runs when the caller's dialog spins the event loop, and the newest
        // shell is taken to be the wizard.
        display.asyncExec(() -> {
            Shell shell = display.getShells()[display.getShells().length - 1];
            try {
                driver.accept(shell, (SelectTablesWizardPage) ((WizardDialog) shell.getData()).getCurrentPage());
                // Finish is pressed by sending a Selection event to the button found by its label.
                button(shell, IDialogConstants.FINISH_LABEL).notifyListeners(SWT.Selection, new Event());
            } catch (Throwable t) {
                // The failure is stored and the shell closed, so the blocking caller returns and
                // can check the holder.
                failure[0] = t;
                shell.close();
            }
        });
        // The holder is still empty when returned and is filled only if the queued driver fails.
        return failure;
    }

    /** Opens the registered importer's wizard on the store, lets the driver work the page, and returns what the import gave. */
    static Set<DataType> importWith(DataStore store, java.util.function.BiConsumer<Shell, SelectTablesWizardPage> driver) throws Exception {
        // The first importer registered at the extension point is the one under test.
        IDataTypeImporter importer = (IDataTypeImporter) Platform.getExtensionRegistry().getExtensionPoint("org.zenlevik.ui.IDataTypeImporter")
                .getExtensions()[0].getConfigurationElements()[0].createExecutableExtension("class");
        // The driver is queued first, so it is waiting when importDataTypes opens the wizard.
        Throwable[] failure = drive(driver);
        Set<DataType> types = importer.importDataTypes(store);
        // Checked after the import returns, so an assertion that failed inside the wizard fails
        // the test here.
        assertNull(failure[0]);
        return types;
    }

    @Test
    void importThroughTheWizardWritesAndLoadsTheDataTypes() throws Exception {
        IProject project = PlatformExtension.newProject("shop");
        Set<DataType> types = importWith(store(project, "shopdb"), (shell, page) -> {
            // The page's initial schema must be PUBLIC, the schema holding the test tables.
            assertEquals("PUBLIC", page.getCurrentSchema().getName());
            button(shell, "Select All").notifyListeners(SWT.Selection, new Event());
            ITableAdapter customer = page.getSelectedTables().stream().filter(t -> t.getName().equals("CUSTOMER")).findFirst().get();
            // Column 1 is the data type name. editElement opens its text editor. The loop sets
            // "Client" in the editor's Text and sends DefaultSelection to apply it as if Enter
            // were pressed.
            page.getTableViewer().editElement(customer, 1);
            for (Control child : page.getTableViewer().getTable().getChildren()) {
                if (child instanceof Text) {
                    ((Text) child).setText("Client");
                    child.notifyListeners(SWT.DefaultSelection, new Event());
                }
            }
        });
        Map<String, DataType> byName = new TreeMap<>();
        types.forEach(t -> byName.put(t.getName(), t));
        // Three types from four tables: ORDER_PRODUCT yields no type, and CUSTOMER takes the
        // edited name Client.
        assertEquals(Set.of("Client", "Orders", "Product"), byName.keySet());
        DataType client = byName.get("Client");
        assertTrue(client.getField("id").isPrimaryKey());
        assertEquals(PrimitiveType.TEXT, client.getField("name").getDataType().getType());
        assertEquals(40, client.getField("name").getLength().intValue());
        assertEquals(PrimitiveType.LARGETEXT, client.getField("notes").getDataType().getType());
        // A relationship is named by the target's lower-cased name plus "es" or "s" as these cases
        // show: Orders gives orderses, Product gives products.
        Relationship orders = client.getRelationship("orderses");
        assertEquals(Cardinality.MANY, orders.getCardinality());
        assertEquals("Orders", orders.getTargetDataType().getName());
        assertEquals(Cardinality.ONE, orders.getReverseRelationship().getCardinality());
        // Each end of the pair refers back to the other.
        assertEquals(orders, orders.getReverseRelationship().getReverseRelationship());
        // The many-to-many through ORDER_PRODUCT appears on Product as orderses, whose reverse is
        // products.
        assertEquals("products", byName.get("Product").getRelationship("orderses").getReverseRelationship().getName());

        // Binding files land in the project root, named after the data type, so the edited name
        // Client is used.
        DataTypeBinding clientBinding = binding(project.getFile("Client.datatypebinding"));
        assertEquals("CUSTOMER", clientBinding.getTable().getName());
        RelationshipBinding inverse = clientBinding.getRelationshipBindings().get(0);
        assertEquals(MapAsType.ONE_TO_MANY, inverse.getMapAsType());
        // Client holds the inverse side of CUSTOMER_ID, mapped by the client relationship on
        // Orders.
        assertEquals("client", inverse.getMappedBy());
        assertFalse(inverse.isOwningSide());
        DataTypeBinding ordersBinding = binding(project.getFile("Orders.datatypebinding"));
        RelationshipBinding toClient = ordersBinding.getRelationshipBindings().get(0);
        assertEquals(MapAsType.MANY_TO_ONE, toClient.getMapAsType());
        assertTrue(toClient.isOwningSide());
        // The owning many-to-one on Orders carries CUSTOMER_ID as its join column.
        assertEquals("CUSTOMER_ID", toClient.getJoinTable().getJoinColumns().get(0).getName());
        // The second binding is the many-to-many through ORDER_PRODUCT: ORDER_ID joins Orders, and
        // PRODUCT_ID is the inverse join column.
        RelationshipBinding toProducts = ordersBinding.getRelationshipBindings().get(1);
        assertEquals(MapAsType.MANY_TO_MANY, toProducts.getMapAsType());
        assertEquals(client.getRelationship("orderses"), clientBinding.getRelationshipBindings().get(0).getRelationship());
        assertEquals("ORDER_PRODUCT", toProducts.getJoinTable().getName());
        assertEquals("ORDER_ID", toProducts.getJoinTable().getJoinColumns().get(0).getName());
        assertEquals("PRODUCT_ID", toProducts.getJoinTable().getInverseJoinColumns().get(0).getName());
    }

    static DataTypeBinding binding(IFile file) {
        // Reads the file's first root through the shared resource set, loading it on demand.
        return (DataTypeBinding) ZenlevikResourceSet.getResourceSet()
                .getResource(URI.createFileURI(file.getLocation().toOSString()), true).getContents().get(0);
    }

    @Test
    void inputsAndInMemoryDataTypesOfASchema() throws Exception {
        IProject project = PlatformExtension.newProject("inputs");
        // Takes the first registered input provider and uses it without any UI.
        TableDataTypeInputProvider provider = (TableDataTypeInputProvider) Platform.getExtensionRegistry()
                .getExtensionPoint("org.zenlevik.core.dataTypeInputProviders").getExtensions()[0].getConfigurationElements()[0]
                .createExecutableExtension("class");
        provider.setDataStore(store(project, "shopdb"));
        ICatalogAdapter catalog = provider.getConnectionProfile().getCatalogs().get(0);
        // The catalog is set before the schema is chosen within it.
        provider.setCurrentCatalog(catalog);
        provider.setCurrentSchema(provider.getConnectionProfile().getSchemas().stream().filter(s -> s.getName().equals("PUBLIC")).findFirst().get());
        Map<String, IDataTypeInput> inputs = new TreeMap<>();
        provider.getDataTypeInputs().forEach(i -> inputs.put(i.getSourceName(), i));
        assertEquals(Set.of("CUSTOMER", "ORDERS", "ORDER_PRODUCT", "PRODUCT"), inputs.keySet());
        // The derived name is the camel-cased table name, so ORDER_PRODUCT becomes OrderProduct.
        assertEquals("OrderProduct", inputs.get("ORDER_PRODUCT").getDataTypeName());
        // Fields follow the column order, with names camel-cased from the columns, so CUSTOMER_ID
        // becomes customerId.
        assertEquals(List.of("id", "placed", "total", "customerId"),
                inputs.get("ORDERS").getFields().stream().map(IDataTypeInputField::getName).collect(Collectors.toList()));

        // A rename made on an input carries into getDataTypes: ORDERS becomes Purchase, and
        // Customer's relationship to it becomes purchases.
        inputs.get("ORDERS").setDataTypeName("Purchase");
        provider.setDataTypeContainer(project);
        provider.setProgressMonitor(new NullProgressMonitor());
        Map<String, DataType> types = new TreeMap<>();
        provider.getDataTypes().forEach(t -> types.put(t.getName(), t));
        // Here too the join table ORDER_PRODUCT produces no type.
        assertEquals(Set.of("Customer", "Purchase", "Product"), types.keySet());
        assertEquals(types.get("Purchase"), types.get("Customer").getRelationship("purchases").getTargetDataType());
        // The types exist only in memory, and no .datatype file is written.
        assertFalse(project.getFile("Customer.datatype").exists());
    }

    @Test
    void theActionOnADataStoreWhoseDatabaseIsGoneAtFinishImportsNothingAndReportsTheError() throws Exception {
        // This connection creates the gone database with one table. The SHUTDOWN sent later
        // removes it, and ifexists=true then stops the import from reconnecting.
        Connection gone = DriverManager.getConnection("jdbc:hsqldb:mem:gone", "SA", "");
        gone.createStatement().execute("CREATE TABLE ITEM (ID INTEGER PRIMARY KEY)");
        IProject project = PlatformExtension.newProject("gone");
        List<String> logged = new ArrayList<>();
        ILogListener listener = (status, plugin) -> logged.add(status.getMessage());
        Platform.addLogListener(listener);
        try {
            ImportDataTypesAction action = new ImportDataTypesAction();
            // The action takes the data store from the selection. Its first argument is null here.
            action.selectionChanged(null, new StructuredSelection(store(project, "gone")));
            Throwable[] failure = drive((shell, page) -> {
                button(shell, "Select All").notifyListeners(SWT.Selection, new Event());
                try {
                    // Shutting down after the page has listed and checked the tables moves the
                    // failure to Finish.
                    gone.createStatement().execute("SHUTDOWN");
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                Display display = shell.getDisplay();
                // The error dialog is modal and would block the test. This runnable polls every
                // 100 ms and closes the first ErrorDialog it finds, rescheduling itself until one
                // appears.
                Runnable closeErrorDialog = new Runnable() {
                    public void run() {
                        for (Shell open : display.getShells()) {
                            if (open.getData() instanceof ErrorDialog) {
                                ((ErrorDialog) open.getData()).close();
                                return;
                            }
                        }
                        display.timerExec(100, this);
                    }
                };
                display.timerExec(100, closeErrorDialog);
            });
            // Opens the wizard. The queued driver runs inside it, and the call returns once the
            // error dialog has been closed.
            action.run(null);
            assertNull(failure[0]);
        } finally {
            Platform.removeLogListener(listener);
        }
        // Exactly one message is logged, and it is the import error.
        assertEquals(List.of("Error importing domain objects"), logged);
        // The failed import writes no data type for ITEM.
        assertFalse(project.getFile("Item.datatype").exists());
    }

    @Test
    void hibernateTypesMapToTheDesignersPrimitiveTypes() {
        Cfg2ModelTool tool = new Cfg2ModelTool();
        // Several Hibernate types collapse to one primitive, such as LONG to INTEGER and YES_NO to
        // BOOLEAN. LOCALE has no counterpart and maps to null.
        assertEquals(PrimitiveType.TEXT, tool.getZenlevikPrimitiveType(Hibernate.STRING));
        assertEquals(PrimitiveType.LARGETEXT, tool.getZenlevikPrimitiveType(Hibernate.CLOB));
        assertEquals(PrimitiveType.LARGEDATA, tool.getZenlevikPrimitiveType(Hibernate.BINARY));
        assertEquals(PrimitiveType.DATETIME, tool.getZenlevikPrimitiveType(Hibernate.TIMESTAMP));
        assertEquals(PrimitiveType.TIME, tool.getZenlevikPrimitiveType(Hibernate.TIME));
        assertEquals(PrimitiveType.INTEGER, tool.getZenlevikPrimitiveType(Hibernate.LONG));
        assertEquals(PrimitiveType.DECIMAL, tool.getZenlevikPrimitiveType(Hibernate.BIG_DECIMAL));
        assertEquals(PrimitiveType.BOOLEAN, tool.getZenlevikPrimitiveType(Hibernate.YES_NO));
        assertNull(tool.getZenlevikPrimitiveType(Hibernate.LOCALE));
    }

    @Test
    void aSetOfPlainValuesHasNoReverseRelationship() {
        // A set whose key and element are plain values has no entity on the other side, so the
        // reverse element is an empty string.
        org.hibernate.mapping.Set tags = new org.hibernate.mapping.Set(new RootClass());
        tags.setKey(new SimpleValue());
        tags.setElement(new SimpleValue());
        Property property = new Property();
        property.setValue(tags);
        assertEquals("", new Cfg2ModelTool().buildReverseRelationshipElement(property, new Configuration()));
    }

    @Test
    void theBindingExporterWritesABindingFilePerTable() throws Exception {
        IProject project = PlatformExtension.newProject("bindings");
        JDBCMetaDataConfiguration cfg = new JDBCMetaDataConfiguration();
        // Reads the shop schema straight from JDBC metadata, without the wizard or a connection
        // profile.
        cfg.setProperty(Environment.URL, "jdbc:hsqldb:mem:shop");
        cfg.setProperty(Environment.USER, "SA");
        cfg.setProperty(Environment.DEFAULT_SCHEMA, "PUBLIC");
        cfg.readFromJDBC();
        DataTypeBindingExporter exporter = new DataTypeBindingExporter();
        exporter.setConfiguration(cfg);
        exporter.setOutputLocation(project);
        // start writes one binding per table, and CUSTOMER's file takes the derived name Customer.
        exporter.start();
        assertEquals("CUSTOMER", binding(project.getFile("Customer.datatypebinding")).getTable().getName());
    }

    @Test
    void configuringTheProviderWithADriverJarKeepsTheThreadsClassLoader() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Properties props = new Properties();
        props.setProperty(JDTConnectionProvider.DRIVER_JAR_FILE_LOCATION,
                org.hsqldb.jdbc.JDBCDriver.class.getProtectionDomain().getCodeSource().getLocation().getPath());
        props.setProperty(Environment.DRIVER, "org.hsqldb.jdbc.JDBCDriver");
        props.setProperty(Environment.URL, "jdbc:hsqldb:mem:shop");
        new JDTConnectionProvider().configure(props);
        // configure must leave the thread's context class loader as it found it.
        assertSame(loader, Thread.currentThread().getContextClassLoader());
    }
}
