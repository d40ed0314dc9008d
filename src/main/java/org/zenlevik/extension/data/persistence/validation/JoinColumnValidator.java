/*
 * Declares a no-argument validate() and a boolean check of the referenced column name.
 */
package org.zenlevik.extension.data.persistence.validation;

public interface JoinColumnValidator {
	boolean validate();
	boolean validateReferencedColumnName(String value);
}
