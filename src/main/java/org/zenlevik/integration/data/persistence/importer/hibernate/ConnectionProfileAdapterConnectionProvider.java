/*
 * Supplies Hibernate with a single cached JDBC connection whose driver is loaded through a
 * connection profile's class loader. configure must run first: it reads the driver class, profile
 * name, URL, autocommit and isolation settings. getConnection swaps the thread's context class
 * loader to the profile's driver loader, instantiates the driver directly and connects. The
 * swapped loader stays in place while the connection is open. closeConnection, or a failure in
 * getConnection, puts the original loader back, and closeConnection also clears the cached
 * connection.
 */
package org.zenlevik.integration.data.persistence.importer.hibernate;

import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.hibernate.HibernateException;
import org.hibernate.connection.ConnectionProviderFactory;
import org.hibernate.connection.DriverManagerConnectionProvider;
import org.hibernate.util.PropertiesHelper;
import org.hibernate.util.ReflectHelper;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.persistence.tools.ConnectionProfileFactoryRegistry;
import org.zenlevik.core.persistence.tools.IConnectionProfileAdapter;

public class ConnectionProfileAdapterConnectionProvider extends DriverManagerConnectionProvider {

	// Reference to the original classloader so that we can replace it back again 
	private ClassLoader originalClassloader = null;
	
	/**
	 * Looked up from the connection profile on the first getConnection and reused afterwards; null
	 * means the profile supplied no loader.
	 */
	private ClassLoader driverClassLoader = null;
	private String connectionProfileName = null; 
	private String driverClassName = null; 
	
	private Properties connectionProps;
	/**
	 * Shared by both getConnection methods, so repeated calls return the same open connection
	 * until closeConnection clears it.
	 */
	private Connection connection;
	private boolean autocommit;
	private Integer isolation;
	private String url;

	public void configure(Properties props) throws HibernateException {
        driverClassName = props.getProperty("hibernate.connection.driver_class"); //$NON-NLS-1$
        connectionProfileName = props.getProperty("zenlevik.connectionprofile.name"); //$NON-NLS-1$
        autocommit = PropertiesHelper.getBoolean("hibernate.connection.autocommit", props, true); //$NON-NLS-1$
        isolation = PropertiesHelper.getInteger("hibernate.connection.isolation", props); //$NON-NLS-1$
        url = props.getProperty("hibernate.connection.url"); //$NON-NLS-1$
        // A missing URL is rejected here, so a connection is never attempted without one.
        if (url == null) {
        	String msg = "JDBC URL was not specified by property hibernate.connection.url"; //$NON-NLS-1$
        	ZenlevikCorePlugin.getDefault().debug(msg);
        	throw new HibernateException(msg);
        }
        connectionProps = ConnectionProviderFactory.getConnectionProperties(props);
        // Only the MySQL driver gets nullCatalogMeansCurrent set to false; other drivers receive
        // the connection properties unchanged.
        if (StringUtils.equals(driverClassName, "com.mysql.jdbc.Driver")) { //$NON-NLS-1$
        	connectionProps.setProperty("nullCatalogMeansCurrent", "false"); //$NON-NLS-1$ //$NON-NLS-2$
        }
	}

	@SuppressWarnings("nls")
    public Connection getConnection() throws SQLException {
		try {
			// The class loader swap and driver creation happen only when nothing is cached yet.
			if (connection == null) {
				setContextClassLoader();
				
				// We have to create a real driver instance ourselves
				Driver d = (Driver) ReflectHelper.classForName(driverClassName).newInstance();
				connection = getConnection(d);
			}
		} catch (Exception e) {
			restoreOriginalContextClassLoader();
        	ZenlevikCorePlugin.getDefault().debug("Exception getting connection: " + e);
        	throw new HibernateException("Exception loading class loader to find driver:"
        			, e);
		}
		return connection;
	}

	private Connection getConnection(Driver d)
			throws SQLException {
		if (connection == null) {
			connection = d.connect( url, connectionProps );

			try {
				if (isolation!=null) connection.setTransactionIsolation( isolation.intValue() );
				if ( connection.getAutoCommit()!=autocommit ) connection.setAutoCommit(autocommit);
			} catch (SQLException e) {
				connection.close();
				connection = null;
				throw e;
			}
		}
		return connection;
	}

	private ClassLoader getDriverClassLoader() throws MalformedURLException {
		IConnectionProfileAdapter connectionProfile = ConnectionProfileFactoryRegistry.getInstance()
            .getConnectionProfileFactory().buildConnectionProfile(connectionProfileName);
		return	connectionProfile.getDriverClassLoader();
	}

	
	private void setContextClassLoader() throws Exception {
		// The profile is queried only once; later calls reuse the cached loader.
		if (driverClassLoader == null) {
			driverClassLoader = getDriverClassLoader();
		}
		// Only set contextclassloader if we have a classloader to set
		if (driverClassLoader != null) {
			// The current loader is remembered so restoreOriginalContextClassLoader can put it
			// back.
			originalClassloader = Thread.currentThread().getContextClassLoader();
			Thread.currentThread().setContextClassLoader(driverClassLoader);
		}
	}

	@Override
	public void close() {
		super.close();
	}
	
	@Override
	public void closeConnection(Connection connection) throws SQLException {
		// The loader is restored before delegating, and the cache is then cleared so the next
		// getConnection builds a fresh connection.
		restoreOriginalContextClassLoader();
		super.closeConnection(connection);
		this.connection = null;
	}

	private void restoreOriginalContextClassLoader() {
		// When no driver loader was ever obtained, the context loader was never changed, so
		// nothing is restored.
		if (driverClassLoader != null) {
			// Only restore classloader if we replaced it
			Thread.currentThread().setContextClassLoader(originalClassloader);
		}
	}

}
