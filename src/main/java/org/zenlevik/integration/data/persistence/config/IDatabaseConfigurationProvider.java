/*
 * Describes one database configuration: driver and data-source classes, dialects, vendor, version,
 * default catalog and schema, a priority for ranking among candidates, and data-source properties
 * built for a connection profile.
 */
package org.zenlevik.integration.data.persistence.config;

import org.zenlevik.core.generation.Inspectable;
import org.zenlevik.core.persistence.tools.IConnectionProfileAdapter;

public interface IDatabaseConfigurationProvider extends Inspectable {
	DataSourceProperties getDataSourceProperties(IConnectionProfileAdapter connectionProfile);
	String getDataSourceClassName();
	String getDriverClassName();
	String getMetaDataDialect();
	String getDialect();
	String getVendor();
	String getVersion();
	int getPriority();
	String getDefaultCatalogName();
	String getDefaultSchemaName();
}
