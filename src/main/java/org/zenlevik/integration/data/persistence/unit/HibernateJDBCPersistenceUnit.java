package org.zenlevik.integration.data.persistence.unit;

import org.zenlevik.core.generation.Inspectable;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.persistence.tools.IConnectionProfileAdapter;
import org.zenlevik.integration.data.persistence.importer.hibernate.HibernateDialectProvider;

/**
 * This class represents PU that will be built off of JDBC connection profile.
 * Without a connection profile, default settings are used.
 */
public class HibernateJDBCPersistenceUnit extends JDBCPersistenceUnit implements Inspectable {

  private static final long serialVersionUID = 1L;
  private static final String UNKNOWN = "unknown";
  private static final String DEFAULT_USER = "root";
  private static final String DEFAULT_PASSWORD = "root";
  private static final String DEFAULT_DATABASE = "testdb";
  private static final String DEFAULT_URL = "jdbc:mysql://localhost:3306/testdb";
  private static final String DEFAULT_CLASS = "com.mysql.jdbc.Driver";
  private static final String DEFAULT_VENDOR = UNKNOWN;
  private static final String DEFAULT_DIALECT = "org.hibernate.dialect.MySQLDialect";
  
  // The db connection profile that will be used to setup PU with
  private IConnectionProfileAdapter profile;

  /**
   * Creates new PU definition
   * @param project project
   * @param puName pu name
   * @param profile datastore connection profile adapter
   */
  public HibernateJDBCPersistenceUnit(Project project, String puName, IConnectionProfileAdapter profile) {
    this.profile = profile;
    setProject(project);
    setPersistenceUnitName(puName);
    if (profile != null) {
      setupWithProfile(profile);
    } else {
      setupWithDefaults();
    }
  }

  /**
   * Sets up PU attributes from jdbc profile (e.g. user, password, vendor, dialect, etc.).
   * @param profile Datastore connection profile
   */
  private void setupWithProfile(IConnectionProfileAdapter profile) {    
    setUserName(profile.getUserName());
    setPassword(profile.getUserPassword());
    setDatabaseName(profile.getDatabaseName());
    setUrl(profile.getURL());
    setDriverClassName(profile.getDriverClassName());
    setDatabaseVendor(profile.getDatabaseVendor());
    setDialect(determineDialect());
  }

  /**
   * Sets up PU (e.g. user, dialect, etc.) with default settings.
   */
  private void setupWithDefaults() {
    setUserName(DEFAULT_USER);
    setPassword(DEFAULT_PASSWORD);
    setDatabaseName(DEFAULT_DATABASE);
    setUrl(DEFAULT_URL);
    setDriverClassName(DEFAULT_CLASS);
    setDatabaseVendor(DEFAULT_VENDOR);
    setDialect(determineDialect());
  }

  protected String determineDialect() {
    return profile != null ? HibernateDialectProvider.getHibernateDialect(getProject(), profile) : DEFAULT_DIALECT;
  } 
  
}
