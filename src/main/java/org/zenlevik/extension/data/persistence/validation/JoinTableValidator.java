/*
 * Declares a no-argument validate() and boolean checks of a join table's join-column and inverse
 * join-column lists.
 */
package org.zenlevik.extension.data.persistence.validation;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.extension.data.persistence.JoinColumn;

public interface JoinTableValidator {
	boolean validate();
	boolean validateJoinColumns(EList<JoinColumn> value);
	boolean validateInverseJoinColumns(EList<JoinColumn> value);
}
