/*
 * Declares a validation contract for a column description: a no-argument validate() plus one check
 * per column attribute, each taking a candidate value and answering with a boolean. The length
 * check has both BigInteger and int overloads.
 */
package org.zenlevik.extension.data.persistence.validation;

import java.math.BigInteger;

public interface ColumnValidator {
	boolean validate();
	boolean validateName(String value);
	boolean validateNullable(boolean value);
	boolean validateUnique(boolean value);
	boolean validateUpdatable(boolean value);
	boolean validateInsertable(boolean value);
	boolean validateScale(int value);
	boolean validateTable(String value);
	boolean validatePrecision(int value);
	boolean validateLength(BigInteger value);
	boolean validateLength(int value);
	boolean validateDefinition(String value);
	boolean validateUseDefault(boolean value);
	boolean validateId(String value);
	boolean validateType(String value);
}
