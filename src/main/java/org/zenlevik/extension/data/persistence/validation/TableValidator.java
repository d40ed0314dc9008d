/*
 * Declares a no-argument validate() and boolean checks of a table's name, schema, catalog and id.
 */
package org.zenlevik.extension.data.persistence.validation;

public interface TableValidator {
	boolean validate();
	boolean validateName(String value);
	boolean validateSchema(String value);
	boolean validateCatalog(String value);
	boolean validateId(String value);
}
