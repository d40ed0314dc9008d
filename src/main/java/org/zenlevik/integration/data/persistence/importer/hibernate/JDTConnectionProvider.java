package org.zenlevik.integration.data.persistence.importer.hibernate;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

import org.hibernate.HibernateException;
import org.hibernate.connection.ConnectionProviderFactory;
import org.hibernate.connection.DriverManagerConnectionProvider;
import org.hibernate.util.PropertiesHelper;
import org.hibernate.util.ReflectHelper;

/**
 * Hibernate Connection Provider that will use the Driver JAR location provided by the user in order
 * to load the JDBC Driver to make a database connection.
 * 
 * @see DriverManagerConnectionProvider
 */
public class JDTConnectionProvider extends DriverManagerConnectionProvider {
	
	/**
	 * Location where the JDBC Driver JAR(s) are.
	 */
	private String driverJarFileLocation = null;

	/**
	 * Identifier for the driver JAR(s) location string in Hibernate Config properties.
	 */
	public static final String DRIVER_JAR_FILE_LOCATION = "zenlevik.jdt.driver.jar.location";

	private ClassLoader originalClassloader = null;
	private ClassLoader driverClassLoader = null;
	private String driverClassName = null;

	private String url;
	private Properties connectionProps;
	private Integer isolation;
	private final ArrayList pool = new ArrayList();
	private int poolSize;
	private boolean autocommit;

	public JDTConnectionProvider() {
		super();
	}
	
	/**
	 * Set any needed configuration properties.
	 * @param props Properties to configure the class with
	 * @throws HibernateException when exception occur.
	 */
	@SuppressWarnings("unused")
	public void configure(Properties props) throws HibernateException {
		this.driverJarFileLocation = props
				.getProperty(JDTConnectionProvider.DRIVER_JAR_FILE_LOCATION);
		this.driverClassName = props
				.getProperty(org.hibernate.cfg.Environment.DRIVER);

		try {
			setContextClassLoaderToJarLoader();
			sub_configure(props);
		} catch (Exception e) {
			throw new HibernateException("Exception loading class loader to find driver:", e);
		} finally {
			restoreOriginalContextClassLoader();
		}
	}

	/**
	 * Set any needed configuration properties.
	 * @param props Properties to configure the class with
	 * @throws HibernateException when exception occur.
	 */
	public void sub_configure(Properties props) throws HibernateException {
		String driverClass = props
				.getProperty(org.hibernate.cfg.Environment.DRIVER);

		poolSize = PropertiesHelper.getInt(
				org.hibernate.cfg.Environment.POOL_SIZE, props, 20); // default
																		// pool
																		// size
																		// 20
		autocommit = PropertiesHelper.getBoolean(
				org.hibernate.cfg.Environment.AUTOCOMMIT, props, true);
		isolation = PropertiesHelper.getInteger(
				org.hibernate.cfg.Environment.ISOLATION, props);

		if (driverClass == null) {
			System.err
					.println("no JDBC Driver class was specified by property "
							+ org.hibernate.cfg.Environment.DRIVER);
		} else {
			try {
				Class.forName(driverClass);
			} catch (ClassNotFoundException cnfe) {
				try {
					ReflectHelper.classForName(driverClass);
				} catch (ClassNotFoundException e) {
					String msg = "JDBC Driver class not found: " + driverClass;
					System.err.println(msg);
					throw new HibernateException(msg, e);
				}
			}
		}

		url = props.getProperty(org.hibernate.cfg.Environment.URL);
		if (url == null) {
			String msg = "JDBC URL was not specified by property "
					+ org.hibernate.cfg.Environment.URL;
			System.err.println(msg);
			throw new HibernateException(msg);
		}
		connectionProps = ConnectionProviderFactory
				.getConnectionProperties(props);

	}

	/**
	 * Grab a connection
	 * @return a JDBC connection
	 * @throws SQLException when cannot connect
	 */
	public Connection getConnection() throws SQLException {
		try {
			setContextClassLoaderToJarLoader();
			Driver d = (Driver) ReflectHelper.classForName(
					driverClassName).newInstance();
			return getConnection(d);
		} catch (Exception e) {
			System.err.println("Exception getting connection: " + e);
			e.printStackTrace();
			throw new HibernateException("Exception loading class loader to find driver:", e);
		} finally {
			restoreOriginalContextClassLoader();
		}

	}

	/**
	 * Grab a connection
	 * @return a JDBC connection
	 * @throws SQLException when cannot connect
	 */
	public Connection getConnection(Driver d) throws SQLException {
		synchronized (pool) {
			if (!pool.isEmpty()) {
				int last = pool.size() - 1;
				Connection pooled = (Connection) pool.remove(last);
				if (isolation != null)
					pooled.setTransactionIsolation(isolation.intValue());
				if (pooled.getAutoCommit() != autocommit)
					pooled.setAutoCommit(autocommit);
				return pooled;
			}
		}
		Connection conn = d.connect(url, connectionProps);
		if (isolation != null)
			conn.setTransactionIsolation(isolation.intValue());
		if (conn.getAutoCommit() != autocommit)
			conn.setAutoCommit(autocommit);

		return conn;
	}

	/**
	 * Create a ClassLoader from the configured driver JAR location string.
	 * 
	 * @exception MalformedURLException
	 *                when the string does not constitute a valid URL
	 */
	public ClassLoader getDriverClassLoader() throws MalformedURLException {
		
		// If the driverJarFileLocation has not yet been set then this method
		// call is premature.
		if (driverJarFileLocation == null){
			return null;
		}

		// loop through the jarLocations String and create a URL array out of it
		String[] jarStrings = getJarListAsArray(driverJarFileLocation);
		URL jars[] = new URL[jarStrings.length];
		
		for (int i = 0, length = jars.length; i < length; i++) {
			try {
				File jarFile = new File(jarStrings[i]);
				jars[i] = jarFile.toURL();
			} catch (MalformedURLException e) {
				System.err.println("Exception Creating Driver Class Loader:"
						+ e);
				e.printStackTrace();
				throw e;
			}
		}
		// create a new ClassLoader using the URL[] (as jars) that were just
		// created
		return URLClassLoader.newInstance(jars, Thread.currentThread()
				.getContextClassLoader());
	}

	/**
	 * Splits a String of jar locations that are separated by commas and/or
	 * semicolons
	 * 
	 * @return array of jar locations
	 */
	public String[] getJarListAsArray(String jarList) {
		String[] paths = parseString(jarList, ",;"); //$NON-NLS-N$
		return paths;
	}

	/**
	 * Parses a String and splits the string based on the provided list of
	 * tokens and returns an array of the individual elements
	 * 
	 * @param str_list
	 *            String of elements
	 * @param token
	 *            Token used for separating the elements of the string
	 * @return String array of the individual elements
	 */
	private String[] parseString(String str_list, String token) {
		StringTokenizer tk = new StringTokenizer(str_list, token);
		String[] pieces = new String[tk.countTokens()];
		int index = 0;
		while (tk.hasMoreTokens()) {
			pieces[index++] = tk.nextToken();
		}
		return pieces;
	}

	/**
	 * This method is used to swap the current thread's context class loader
	 * with one that will look in the JAR file(s) provided by the user.
	 * @exception Exception - When the JDBC driver jars are not valid.
	 */
	public void setContextClassLoaderToJarLoader() throws Exception {
		if (driverClassLoader == null) { // Only get the driver loader once, this
											// sets the parent class loader to
											// defined on first call.
			// This will set the parent class loader to the current context
			// class loader
			driverClassLoader = this.getDriverClassLoader();
		}

		if (driverClassLoader != null) {
			originalClassloader = Thread.currentThread()
					.getContextClassLoader();
			Thread.currentThread().setContextClassLoader(driverClassLoader);
		}
	}

	/**
	 * This method is used to restore the original context class loader.
	 */
	public void restoreOriginalContextClassLoader() {
		if (driverClassLoader != null) {
			Thread.currentThread().setContextClassLoader(originalClassloader);
		}
	}

}
