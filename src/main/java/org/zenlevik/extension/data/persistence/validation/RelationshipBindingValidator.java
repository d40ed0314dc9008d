/*
 * Declares validation checks for a relationship binding: a no-argument validate() and one boolean
 * check per attribute. They cover the bound Relationship, fetch type, cascade-type list,
 * JoinTable, mappedBy name, MapAsType, the owning-side and use-default flags, id and name.
 */
package org.zenlevik.extension.data.persistence.validation;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.extension.data.persistence.CascadeType;
import org.zenlevik.extension.data.persistence.FetchType;
import org.zenlevik.extension.data.persistence.JoinTable;
import org.zenlevik.extension.data.persistence.MapAsType;

public interface RelationshipBindingValidator {
	boolean validate();
	boolean validateRelationship(Relationship value);
	boolean validateFetchType(FetchType value);
	boolean validateCascadeTypes(EList<CascadeType> value);
	boolean validateJoinTable(JoinTable value);
	boolean validateMappedBy(String value);
	boolean validateUseDefault(boolean value);
	boolean validateMapAsType(MapAsType value);
	boolean validateId(String value);
	boolean validateOwningSide(boolean value);
	boolean validateName(String value);
}
