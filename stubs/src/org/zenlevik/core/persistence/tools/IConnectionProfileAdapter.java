// Stand-in for the host's connection profile adapter (a named JDBC connection).
package org.zenlevik.core.persistence.tools;

import java.net.MalformedURLException;
import java.sql.Connection;
import java.util.List;

public interface IConnectionProfileAdapter {
    String getName();
    String getUserName();
    String getUserPassword();
    String getDatabaseName();
    String getURL();
    String getDriverClassName();
    String getDatabaseVendor();
    ClassLoader getDriverClassLoader() throws MalformedURLException;
    boolean isConnected();
    void connect();
    void disconnect();
    Connection getConnection();
    boolean supportsCatalogs();
    boolean supportsSchemas();
    List<ICatalogAdapter> getCatalogs();
    List<ISchemaAdapter> getSchemas();
}
