/*
 * Builds four data stores in a workspace project, each holding one data type. Two share one
 * connection profile, one uses another profile, and one has no connection. The tests check that
 * persistence units are merged per profile, that web.xml gets one filter per unit, and what the
 * JET data-source tags produce. The profiles file and stores are built once in the @BeforeAll
 * method and shared by all tests through static fields. units() recomputes and sorts the units on
 * each call.
 */
package org.zenlevik.integration.data.persistence.unit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagLibraryManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.data.DataPackage;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.persistence.tools.ConnectionProfileFactory;
import org.zenlevik.extension.data.persistence.DataStoreBinding;
import org.zenlevik.integration.data.persistence.config.DataSourceProperties;
import org.zenlevik.integration.data.persistence.util.PersistenceUtils;
import org.zenlevik.integration.java.webapp.WebXmlGenerator;
import org.zenlevik.test.PlatformExtension;
import org.zenlevik.test.ModelFiles;

@ExtendWith(PlatformExtension.class)
class PersistenceUnitsTest {

    /**
     * Looked up from the EMF registry by namespace URI; its classes are the types that store
     * passes to EcoreUtil.create.
     */
    static final DataPackage DATA = (DataPackage) EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI);
    static Project project;
    static DataStore sales, loose;

    /** Sales and Billing on profile "Main DB" (HSQLDB), Archive on "Archive DB" (Derby), Loose without a connection. */
    @BeforeAll
    static void model() throws Exception {
        // In the properties format an unescaped space ends the key, so "Main\ DB" is written with
        // a backslash to keep the profile name "Main DB".
        File profiles = Files.createTempFile("profiles", ".properties").toFile();
        Files.writeString(profiles.toPath(), "Main\\ DB.url=jdbc:hsqldb:mem:units\nMain\\ DB.user=SA\nMain\\ DB.vendor=HSQLDB\n"
                + "Archive\\ DB.url=jdbc:derby://arch:1527/old\nArchive\\ DB.user=app\nArchive\\ DB.vendor=Derby\nArchive\\ DB.database=old\n");
        // Must be set before the stores are bound, so that the connection names resolve against
        // this file.
        System.setProperty(ConnectionProfileFactory.PROFILES_FILE_SETTING, profiles.getPath());
        IProject iProject = PlatformExtension.newProject("units");
        sales = store(iProject, "Sales", "Main DB", false, false);
        store(iProject, "Billing", "Main DB", true, true);
        store(iProject, "Archive", "Archive DB", false, false);
        loose = store(iProject, "Loose", null, false, false);
        iProject.refreshLocal(IResource.DEPTH_INFINITE, null);
        project = ModelUtils.getProject(sales);
    }

    /**
     * The data type is named after its store, as in SalesItem. The type and the store are saved to
     * their own files before the DataStoreBinding extension is fetched, set and saved. The XA
     * class name is set only when xa is true and is null otherwise.
     */
    static DataStore store(IProject iProject, String name, String connection, boolean xa, boolean tableMods) throws Exception {
        DataStore store = (DataStore) EcoreUtil.create(DATA.getDataStore());
        store.setName(name);
        DataType type = (DataType) EcoreUtil.create(DATA.getDataType());
        type.setName(name + "Item");
        store.getDataTypes().add(type);
        ModelFiles.resource(iProject, name + "Item.datatype", type).save(null);
        ModelFiles.resource(iProject, name + ".datastore", store).save(null);
        DataStoreBinding binding = (DataStoreBinding) ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(store, DataStoreBinding.class);
        binding.setConnectionName(connection);
        binding.setXaDataSourceEnabled(xa);
        binding.setXaDataSourceClassName(xa ? "org.hsqldb.jdbc.pool.JDBCXADataSource" : null);
        binding.setAllowTableModifications(tableMods);
        binding.eResource().save(null);
        return store;
    }

    /**
     * Every unit must be a JDBCPersistenceUnit or the cast throws. Sorting by unit name fixes the
     * order the tests index, with the Archive unit first and the Main DB unit second.
     */
    static List<JDBCPersistenceUnit> units() {
        List<JDBCPersistenceUnit> units = new ArrayList<>();
        for (PersistenceUnit unit : PersistenceUtils.getAllPersistenceUnits(project)) units.add((JDBCPersistenceUnit) unit);
        units.sort((a, b) -> a.getPersistenceUnitName().compareTo(b.getPersistenceUnitName()));
        return units;
    }

    /**
     * Four stores yield two units, since Sales and Billing share Main DB and Loose is in neither.
     * The merged unit carries both data types and takes the XA and table-modification flags from
     * Billing even though Sales has them off. The dialect follows the profile's vendor; Loose,
     * with no connection, gets the MySQL dialect.
     */
    @Test
    void unitsAreMergedPerProfile() {
        List<JDBCPersistenceUnit> units = units();
        assertEquals(2, units.size());
        JDBCPersistenceUnit archive = units.get(0), main = units.get(1);
        assertEquals("Archive DB", archive.getProfileName());
        assertEquals("org.hibernate.dialect.DerbyDialect", archive.getDialect());
        assertEquals("Main DB", main.getProfileName());
        assertEquals("org.hibernate.dialect.HSQLDialect", main.getDialect());
        assertEquals("jdbc:hsqldb:mem:units", main.getUrl());
        assertEquals(2, main.getDataTypes().size());
        assertTrue(main.isXaDataSourceEnabled() && main.isAllowTableMods(), "flags of Billing are taken into the unit of Sales");
        assertEquals("org.hsqldb.jdbc.pool.JDBCXADataSource", main.getXaDataSourceClassName());
        assertEquals(main.getPersistenceUnitName(), PersistenceUtils.getPersistenceUnit(sales).getPersistenceUnitName());
        assertEquals("org.hibernate.dialect.MySQLDialect", PersistenceUtils.getPersistenceUnit(loose).getDialect());
    }

    /**
     * For each unit, the filter name is the unit name plus "Filter"; the generated XML is the
     * assertion message, so a failure prints it.
     */
    @Test
    void webXmlHasOneFilterPerUnit() throws Exception {
        String webXml = WebXmlGenerator.generateFilters(project);
        for (JDBCPersistenceUnit unit : units()) {
            String filter = unit.getPersistenceUnitName() + "Filter";
            assertTrue(webXml.contains("<filter-name>" + filter + "</filter-name>\n  <filter-class>org.springframework.orm.jpa.support.OpenEntityManagerInViewFilter"), webXml);
            assertTrue(webXml.contains("<param-value>" + unit.getPersistenceUnitName() + "</param-value>"), webXml);
            assertTrue(webXml.contains("<filter-name>" + filter + "</filter-name>\n  <url-pattern>/*</url-pattern>"), webXml);
        }
    }

    @Test
    void dataSourcePropertiesOfAUnit() {
        JET2Context context = new JET2Context();
        context.setVariable("unit", units().get(0));
        JET2Writer out = new JET2Writer();
        TagLibraryManager.run(context, out, "jpa:getXADataSourceProperties", "select", "$unit", "var", "props");
        assertEquals("serverName=arch;portNumber=1527;databaseName=old;user=app;", out.toString());
        assertEquals(5, ((DataSourceProperties) context.getVariable("props")).getProperties().size());
    }

    /**
     * "Gone" is not in the profiles file. The setDataSource select is quoted, as "'Gone'", so it
     * is a string literal rather than a path.
     */
    @Test
    void unknownProfileFailsTheDataSourceTags() {
        JET2Context context = new JET2Context();
        JDBCPersistenceUnit unit = units().get(0);
        unit.setProfileName("Gone");
        context.setVariable("unit", unit);
        assertThrows(JET2TagException.class, () -> TagLibraryManager.run(context, new JET2Writer(), "jpa:getXADataSourceProperties", "select", "$unit"));
        assertThrows(JET2TagException.class, () -> TagLibraryManager.run(context, new JET2Writer(), "jpa:setDataSource", "select", "'Gone'", "name", "ds"));
    }
}
