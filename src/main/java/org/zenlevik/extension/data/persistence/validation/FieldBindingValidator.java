/*
 * Declares validation checks for a field binding: a no-argument validate() and one boolean check
 * per attribute, including the bound Field, its Column, fetch type, and optional and transient
 * flags.
 */
package org.zenlevik.extension.data.persistence.validation;

import org.zenlevik.core.model.data.Field;
import org.zenlevik.extension.data.persistence.Column;
import org.zenlevik.extension.data.persistence.FetchType;

public interface FieldBindingValidator {
	boolean validate();
	boolean validateField(Field value);
	boolean validateColumn(Column value);
	boolean validateId(String value);
	boolean validateFetchType(FetchType value);
	boolean validateOptional(boolean value);
	boolean validateTransient(boolean value);
	boolean validateName(String value);
}
