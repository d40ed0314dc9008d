package org.zenlevik.integration.data.persistence.emitter;

import org.zenlevik.core.generation.IEmitter;

public interface ITableEmitter extends IEmitter {
	/**
	 * The name of the table. 
	 */
	public String getTableName();

	/**
	 * The catalog of the table. 
	 */
	public String getCatalogName();

	/**
	 * The schema of the table. 
	 */
	public String getSchemaName();

}
