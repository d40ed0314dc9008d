/*
 * Declares validation checks for a data-store binding: a no-argument validate() and one boolean
 * check per setting, covering the bound DataStore, connection and schema names, SQL display, pool
 * sizes and XA options.
 */
package org.zenlevik.extension.data.persistence.validation;

import org.zenlevik.core.model.data.DataStore;

public interface DataStoreBindingValidator {
	boolean validate();
	boolean validateDataStore(DataStore value);
	boolean validateConnectionName(String value);
	boolean validateShowSQL(boolean value);
	boolean validateAllowTableModifications(boolean value);
	boolean validateMinPoolSize(int value);
	boolean validateXaDataSourceEnabled(boolean value);
	boolean validateXaDataSourceClassName(String value);
	boolean validateMaxPoolSize(int value);
	boolean validateSchemaName(String value);
}
