/*
 * Exercises the database configuration registry: how a provider is picked for a connection
 * profile, how data source properties are built from the profile's URL and credentials, and how a
 * configuration file named in a project's preferences adds a provider that wins over the built-in
 * one. Profiles are built in memory with user app and password pw, and the code shown opens no
 * connection.
 */
package org.zenlevik.integration.data.persistence.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.zenlevik.core.persistence.tools.IConnectionProfileAdapter;
import org.zenlevik.core.persistence.tools.JdbcConnectionProfile;
import org.zenlevik.test.PlatformExtension;

@ExtendWith(PlatformExtension.class)
class DatabaseConfigurationTest {

    private static IConnectionProfileAdapter profile(String url, String driver, String vendor) {
        // Only the URL, driver and vendor vary. User "app" and password "pw" are fixed, and they
        // appear in the expected property text.
        return new JdbcConnectionProfile("p", url, "app", "pw", driver, vendor, "shop", "");
    }

    private static IDatabaseConfigurationProvider provider(IProject project, IConnectionProfileAdapter profile) {
        return DatabaseConfigurationRegistry.getInstance().getConfigurationProvider(project, profile);
    }

    @Test
    void providerIsChosenByVendorElseByDriver() {
        // Cases: the HSQL profile has an empty driver and is matched by its vendor. The PostgreSQL
        // profile has an empty vendor and is matched by its driver class. An unknown vendor and
        // driver give null rather than a default provider.
        assertEquals("org.hibernate.dialect.HSQLDialect", provider(null, profile("jdbc:hsqldb:mem:a", "", "HSQLDB 2.7")).getDialect());
        assertEquals("org.hibernate.dialect.PostgreSQLDialect", provider(null, profile("jdbc:postgresql://h/db", "org.postgresql.Driver", "")).getDialect());
        assertNull(provider(null, profile("jdbc:x:y", "x.Driver", "Unknown")));
    }

    @Test
    void propertiesTakeHostAndPortFromTheUrl() {
        IConnectionProfileAdapter derby = profile("jdbc:derby://dbhost:1527/shop", "", "Derby");
        // Derby properties are host, port and database taken from the URL, followed by user and
        // password, each ending in a semicolon.
        assertEquals("serverName=dbhost;portNumber=1527;databaseName=shop;user=app;password=pw;",
                provider(null, derby).getDataSourceProperties(derby).getPropertyText());
        IConnectionProfileAdapter noPort = profile("jdbc:derby://dbhost/shop", "", "Derby");
        // When the URL has no port, the portNumber entry is omitted rather than written empty.
        assertEquals("serverName=dbhost;databaseName=shop;user=app;password=pw;",
                provider(null, noPort).getDataSourceProperties(noPort).getPropertyText());
        // A SQL Server URL gives the database after a semicolon, yet the first two properties are
        // still host and port.
        IConnectionProfileAdapter sqlServer = profile("jdbc:sqlserver://sq:1433;databaseName=shop", "", "SQL Server");
        DataSourceProperties properties = provider(null, sqlServer).getDataSourceProperties(sqlServer);
        assertEquals("sq", properties.getProperties().get(0).getValue());
        assertEquals("1433", properties.getProperties().get(1).getValue());
    }

    @Test
    void projectFileProviderWinsByPriority() throws Exception {
        IProject project = PlatformExtension.newProject("dbconfig");
        IFolder settings = project.getFolder(".settings");
        settings.create(true, true, null);
        // The project preference names the configuration file by a path relative to the project.
        settings.getFile("org.zenlevik.integration.data.persistence.prefs").create(stream("database.configuration.file=db/config.xml\n"), true, null);
        project.getFolder("db").create(true, true, null);
        // The file adds one HSQL provider with priority 5, its own dialect, and a url property
        // built from the ${URL} and ${user} placeholders.
        project.getFile("db/config.xml").create(stream("<providers><databaseConfigurationProvider vendor=\"HSQL\" priority=\"5\""
                + " dialect=\"my.HsqlDialect\"><dataSourceProperty name=\"url\" value=\"${URL}?u=${user}\"/>"
                + "</databaseConfigurationProvider></providers>"), true, null);
        IConnectionProfileAdapter hsql = profile("jdbc:hsqldb:mem:b", "", "HSQLDB");
        // Both the built-in HSQL provider and the project's provider match this profile.
        assertEquals(2, DatabaseConfigurationRegistry.getInstance().getConfigurationProviders(project, hsql, true).size());
        IDatabaseConfigurationProvider chosen = provider(project, hsql);
        // The project provider's dialect is returned, so its priority outranks the built-in
        // provider.
        assertEquals("my.HsqlDialect", chosen.getDialect());
        // Placeholders are filled from the profile: ${URL} becomes its JDBC URL and ${user}
        // becomes app.
        assertEquals("url=jdbc:hsqldb:mem:b?u=app;", chosen.getDataSourceProperties(hsql).getPropertyText());
    }

    private static ByteArrayInputStream stream(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }
}
