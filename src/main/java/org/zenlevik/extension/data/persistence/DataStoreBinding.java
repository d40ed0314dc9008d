/*
 * Attaches connection settings to a data store as a core extension: the connection name, an SQL
 * display flag, a table-modification flag, connection pool bounds and XA data source options.
 */
package org.zenlevik.extension.data.persistence;

import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.extension.CoreExtension;

public interface DataStoreBinding extends CoreExtension {

	/**
	 * The data store can only be read here; no setter is declared for it.
	 */
	public DataStore getDataStore();

	public String getConnectionName();

	public void setConnectionName(String connectionName);

	public boolean isShowSQL();

	public void setShowSQL(boolean isShowSQL);

	public boolean isAllowTableModifications();

	public void setAllowTableModifications(boolean isAllowTableModifications);

	public int getMinPoolSize();

	public void setMinPoolSize(int minPoolSize);

	public boolean isXaDataSourceEnabled();

	public void setXaDataSourceEnabled(boolean isXaDataSourceEnabled);

	public String getXaDataSourceClassName();

	public void setXaDataSourceClassName(String xaDataSourceName);

	public int getMaxPoolSize();

	public void setMaxPoolSize(int maxPoolSize);

}
