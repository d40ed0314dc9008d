/*
 * Resolves the JPA relationship settings for a Relationship model. The binding is looked up
 * through RelationshipEmitterUtils. Each interface getter delegates to an overload that takes a
 * binding, so the same rule can be applied to any binding. Explicit values on the binding take
 * precedence. Otherwise mappedBy comes from the reverse relationship's display string when the
 * utilities say a mappedBy clause is emitted, and fetch defaults from cardinality. Cascade types
 * become "CascadeType.<literal>" strings.
 */
package org.zenlevik.integration.data.persistence.emitter.impl;

import java.util.List;

import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.extension.data.persistence.CascadeType;
import org.zenlevik.extension.data.persistence.FetchType;
import org.zenlevik.extension.data.persistence.RelationshipBinding;
import org.zenlevik.integration.data.persistence.emitter.IRelationshipEmitter;
import org.zenlevik.integration.data.persistence.emitter.JPAConstants;
import org.zenlevik.integration.data.persistence.emitter.util.RelationshipEmitterUtils;
import org.zenlevik.integration.data.persistence.model.datatype.DefaultDataTypeBindingHelper;
import org.zenlevik.integration.java.generation.adapter.impl.JavaEmitter;

public class RelationshipEmitter extends JavaEmitter implements IRelationshipEmitter, JPAConstants {

	public RelationshipEmitter() {
		super();
	}

	public RelationshipEmitter(Relationship element) {
		super();
		setModel(element);
	}

	@Override
	public String getRelationshipType() {
		return RelationshipEmitterUtils.getRelationshipType(getRelationship());
	}

	@Override
	public String getMappedBy() {
		return getMappedBy(getRelationshipBinding());
	}

	/**
	 * A null binding gives null. Only a null mappedBy triggers derivation, so any non-null value
	 * is returned unchanged.
	 */
	public String getMappedBy(RelationshipBinding binding) {
		if (binding == null) { 
			return null;
		}

		if (binding.getMappedBy() == null) {
			return deriveMappedBy(binding);
		}
		
		return binding.getMappedBy();
	}

	/**
	 * The binding argument is not read here; derivation uses this emitter's own relationship.
	 */
	protected String deriveMappedBy(RelationshipBinding binding) {
		String mappedBy = null;
		if (RelationshipEmitterUtils.emitMappedByClause(getRelationship())) {
			// The reverse relationship is dereferenced only after emitMappedByClause has returned
			// true.
			mappedBy = getRelationship().getReverseRelationship().getDisplayString();
		}
		
		return mappedBy;
	}

	@Override
	public String[] getCascadeList() {
		return getCascadeList(getRelationshipBinding());
	}

	/**
	 * CascadeList is an array of enumerated flags indicating operations that are cascaded to the
	 * associated entity. 
	 * @param binding
	 * @return
	 */
	public String[] getCascadeList(RelationshipBinding binding) {
		// A null binding or an empty cascade list gives null rather than an empty array.
		if (binding == null ||
				binding.getCascadeTypes().size() <= 0) {
			return null;
		}

		List<CascadeType> cascadeTypes= binding.getCascadeTypes();
		String[] cascades = new String[cascadeTypes.size()];
		int i = 0;
		// Order follows the binding's list. For example, two cascade types produce a two-element
		// array, with each entry "CascadeType." plus that type's literal.
		for (CascadeType cascadeType : cascadeTypes) {
			cascades[i] = new StringBuilder(CASCADE_TYPE).append(".").append(cascadeType.getLiteral()).toString();
			i++;
		}

		return cascades;
	}

	@Override
	public String getFetch() {
		return getFetch(getRelationshipBinding());
	}

	public String getFetch(RelationshipBinding binding) {
		// A null binding falls through to deriveDefaultFetchType, which also returns null for it,
		// so the result is null.
		if (binding == null || binding.getFetchType() == null || binding.getFetchType() == FetchType.UNSET) {
			return deriveDefaultFetchType(binding);
		}
		return new StringBuilder(FETCH_TYPE).append(".").append(binding.getFetchType().getLiteral()).toString();
	}

	public String deriveDefaultFetchType(RelationshipBinding binding) {
		if (binding == null || binding.getRelationship() == null) {
			return null;
		}
		// Only MANY cardinality defaults to lazy; every other cardinality defaults to eager.
		if (binding.getRelationship().getCardinality() == Cardinality.MANY) {
			return new StringBuilder(FETCH_TYPE).append(".").append(FetchType.LAZY.getName()).toString();
		} else {
			return new StringBuilder(FETCH_TYPE).append(".").append(FetchType.EAGER.getLiteral()).toString();
		}
	}

	public Relationship getRelationship() {
		// An unchecked cast, so a model that is not a Relationship throws ClassCastException.
		return (Relationship) getElement();
	}

	/**
	 * Get the relationshipBinding for this relationship.
	 * @return
	 */
	public RelationshipBinding getRelationshipBinding() {
		return RelationshipEmitterUtils.getRelationshipBinding(getRelationship());
	}
	
	/**
	 * Unlike getRelationshipBinding, this finds the owner's binding. It goes through the
	 * DataTypeBinding of the relationship's parent data type and asks DefaultDataTypeBindingHelper
	 * for the owner binding.
	 */
	public RelationshipBinding getRelationshipOwnerBinding() {
		return DefaultDataTypeBindingHelper.getRelationshipOwnerBinding(
				RelationshipEmitterUtils.getDataTypeBinding(getRelationship().getParentDataType()), getRelationship());
	}
}
