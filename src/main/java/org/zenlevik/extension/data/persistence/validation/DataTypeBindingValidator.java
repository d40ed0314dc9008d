/*
 * Declares validation checks for a data-type binding: a no-argument validate() and boolean checks
 * of its field-binding list, relationship-binding list and Table.
 */
package org.zenlevik.extension.data.persistence.validation;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.extension.data.persistence.FieldBinding;
import org.zenlevik.extension.data.persistence.RelationshipBinding;
import org.zenlevik.extension.data.persistence.Table;

public interface DataTypeBindingValidator {
	boolean validate();
	boolean validateFieldBindings(EList<FieldBinding> value);
	boolean validateRelationshipBindings(EList<RelationshipBinding> value);
	boolean validateTable(Table value);
}
