/*
 * Base holder for a persistence unit's connection details (profile, database, user, password,
 * vendor), its dialect, owning project and data types. Subclasses supply determineDialect, which
 * getDialect calls lazily while no dialect is set. Identity rests only on the unit name: equals
 * compares names and hashCode hashes the name, so units that differ in every other field still
 * count as equal.
 */
package org.zenlevik.integration.data.persistence.unit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.zenlevik.core.generation.Inspectable;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.data.DataType;

/**
 * Base class for various Java persistence units (e.g. JDBC, non-JDBC ones)
 * This object is used to hold info on persistence unit to be used with ORM (e.g. JPA),
 * that is created or referenced.
 * Two persistence units are equal when their names are equal.
 */
public abstract class PersistenceUnit implements Serializable, Inspectable {


  
  private static final long serialVersionUID = 1L;
  private String profileName = null;
  private String databaseName = null;
  private String userName = null;
  private String password = null;
  private String persistenceUnitName = null;
  private String databaseVendor = null;
  private String dialect = null;
  private Project project = null;
  /**
   * Stays null until setDataTypes or the first addDataType call.
   */
  private List<DataType> dataTypes = null;

  /**
   * Called only from getDialect while the cached dialect is null; a null result is not cached, so
   * the next read computes it again.
   */
  protected abstract String determineDialect();
  

  public List<DataType> getDataTypes() {
    return dataTypes;
  }

  public void setDataTypes(List<DataType> dataTypes) {
    this.dataTypes = dataTypes;
  }

  public void addDataType(DataType dt) {
    // Creates the list on first add; duplicates are appended, not filtered.
    if (dataTypes == null) {
      dataTypes = new ArrayList<DataType>();
    }
    dataTypes.add(dt);
  }
  
  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getProfileName() {
    return profileName;
  }

  public void setProfileName(String profileName) {
    this.profileName = profileName;
  }

  public String getDialect() {
    // Setting the dialect to null re-enables derivation on the next read.
    if (dialect == null) {
      dialect = determineDialect();
    }
    return dialect;
  }

  public void setDialect(String dialect) {
    this.dialect = dialect;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public String getDatabaseName() {
    return databaseName;
  }

  public void setDatabaseName(String databaseName) {
    this.databaseName = databaseName;
  }

  public String getPersistenceUnitName() {
    return persistenceUnitName;
  }

  public void setPersistenceUnitName(String persistenceUnitName) {
    this.persistenceUnitName = persistenceUnitName;
  }

  public String getDatabaseVendor() {
    return databaseVendor;
  }

  public void setDatabaseVendor(String databaseVendor) {
    this.databaseVendor = databaseVendor;
  }

  public Project getProject() {
    return project;
  }

  public void setProject(Project project) {
    this.project = project;
  }

  public int hashCode() {
    // Needs a non-null unit name, or this throws NullPointerException.
    return getPersistenceUnitName().hashCode();    
  }
  
  public boolean equals(Object o) {
    if (o != null && o instanceof PersistenceUnit) {
      PersistenceUnit equalCheck = (PersistenceUnit)o;
      // StringUtils.equals treats two null names as equal.
      return StringUtils.equals(getPersistenceUnitName(), equalCheck.getPersistenceUnitName());
    }
    return false;
  }
     
}
