/* Stand-in for the host's JPT connection profile: a connection profile seen through JPT (delegates to it). */
package org.zenlevik.core.jpt;

import java.net.MalformedURLException;
import java.sql.Connection;
import java.util.List;

import org.zenlevik.core.persistence.tools.ICatalogAdapter;
import org.zenlevik.core.persistence.tools.IConnectionProfileAdapter;
import org.zenlevik.core.persistence.tools.ISchemaAdapter;

public class JPTConnectionProfile implements IConnectionProfileAdapter {

    private final IConnectionProfileAdapter profile;

    public JPTConnectionProfile(IConnectionProfileAdapter profile) {
        this.profile = profile;
    }

    public String getName() { return profile.getName(); }
    public String getUserName() { return profile.getUserName(); }
    public String getUserPassword() { return profile.getUserPassword(); }
    public String getDatabaseName() { return profile.getDatabaseName(); }
    public String getURL() { return profile.getURL(); }
    public String getDriverClassName() { return profile.getDriverClassName(); }
    public String getDatabaseVendor() { return profile.getDatabaseVendor(); }
    public ClassLoader getDriverClassLoader() throws MalformedURLException { return profile.getDriverClassLoader(); }
    public boolean isConnected() { return profile.isConnected(); }
    public void connect() { profile.connect(); }
    public void disconnect() { profile.disconnect(); }
    public Connection getConnection() { return profile.getConnection(); }
    public boolean supportsCatalogs() { return profile.supportsCatalogs(); }
    public boolean supportsSchemas() { return profile.supportsSchemas(); }
    public List<ICatalogAdapter> getCatalogs() { return profile.getCatalogs(); }
    public List<ISchemaAdapter> getSchemas() { return profile.getSchemas(); }
}
