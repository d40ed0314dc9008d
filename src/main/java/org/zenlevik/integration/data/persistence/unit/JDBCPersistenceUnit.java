/*
 * Holds the JDBC-level settings of a persistence unit on top of the shared base fields: connection
 * URL, driver class, SQL logging, table-modification permission, connection pool bounds and XA
 * data source options. Every member is a plain accessor except the max pool size read, which never
 * reports less than the min pool size.
 */
package org.zenlevik.integration.data.persistence.unit;

import org.zenlevik.core.generation.Inspectable;

/**
 * Data encapsulation for JDBC specific persistence unit object.
 */
public abstract class JDBCPersistenceUnit extends PersistenceUnit implements Inspectable {

  // JDBC base properties
  private String url          = null;
  private String driverClassName = null; 
  private boolean showSQL = false;
  /**
   * Table modifications are allowed unless a caller turns them off.
   */
  private boolean allowTableMods = true;
  /**
   * Pool bounds default to 1 and 10 until set.
   */
  private int minPoolSize = 1;
  private int maxPoolSize = 10;
  // XA entries
  private boolean xaDataSourceEnabled = false;
  private String xaDataSourceClassName = null;
  
  public JDBCPersistenceUnit() {
    super();
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getDriverClassName() {
    return driverClassName;
  }

  public void setDriverClassName(String driverClassName) {
    this.driverClassName = driverClassName;
  }

  public boolean isShowSQL() {
    return showSQL;
  }

  public void setShowSQL(boolean showSQL) {
    this.showSQL = showSQL;
  }

  public boolean isAllowTableMods() {
    return allowTableMods;
  }

  public void setAllowTableMods(boolean allowTableMods) {
    this.allowTableMods = allowTableMods;
  }

  public int getMinPoolSize() {
    return minPoolSize;
  }

  public void setMinPoolSize(int minPoolSize) {
    this.minPoolSize = minPoolSize;
  }

  public int getMaxPoolSize() {
    // Clamps the result to the min without changing the stored value; for example, min 5 and max 3
    // returns 5.
    return maxPoolSize >= minPoolSize ? maxPoolSize : minPoolSize;
  }

  public void setMaxPoolSize(int maxPoolSize) {
    this.maxPoolSize = maxPoolSize;
  }

  public boolean isXaDataSourceEnabled() {
    return xaDataSourceEnabled;
  }

  public void setXaDataSourceEnabled(boolean xaDataSourceEnabled) {
    this.xaDataSourceEnabled = xaDataSourceEnabled;
  }

  public String getXaDataSourceClassName() {
    return xaDataSourceClassName;
  }

  public void setXaDataSourceClassName(String xaDataSourceClassName) {
    this.xaDataSourceClassName = xaDataSourceClassName;
  }

}
