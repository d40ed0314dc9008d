/*
 * Emits the fetch and optional settings of a basic field from a FieldBinding model. An explicit
 * fetch type on the binding is written as "FetchType." plus its literal. Without one, the default
 * comes from the field's primitive type: large data, picture and large text fields are lazy, and
 * all others are eager.
 */
package org.zenlevik.integration.data.persistence.emitter.impl;

import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.extension.data.persistence.FetchType;
import org.zenlevik.extension.data.persistence.FieldBinding;
import org.zenlevik.integration.data.persistence.emitter.IBasicEmitter;
import org.zenlevik.integration.data.persistence.emitter.JPAConstants;
import org.zenlevik.integration.java.generation.adapter.impl.JavaEmitter;

public class BasicEmitter extends JavaEmitter implements IBasicEmitter, JPAConstants {

	public BasicEmitter() {
		super();
	}

	public BasicEmitter(FieldBinding element) {
		super();
		setModel(element);
	}

	/**
	 * Returns null when the model is not a FieldBinding.
	 */
	public FieldBinding getFieldBinding() {
		if (getElement() instanceof FieldBinding) {
			return (FieldBinding) getElement();
		}
		return null;
	}

	@Override
	public boolean getOptional() {
		return getFieldBinding().isOptional();
	}

	@Override
	public String getFetch() {
		// A null fetch type and UNSET both mean no choice was made, so the default rule applies.
		if (getFieldBinding().getFetchType() == null || getFieldBinding().getFetchType() == FetchType.UNSET) {
			return deriveDefaultFetchType(getFieldBinding());
		}
		return new StringBuilder(FETCH_TYPE).append(".").append(getFieldBinding().getFetchType().getLiteral()).toString();
	}

	
	/**
	 * Returns null when the binding or its field is missing. For example, a LARGETEXT field yields
	 * "FetchType." followed by LAZY's name, and a plain text field yields the EAGER literal.
	 */
	public String deriveDefaultFetchType(FieldBinding binding) {
		if (binding == null ||
				binding.getField() == null) {
			return null;
		}
		
		// If field is a Lob set to Lazy
		PrimitiveType fieldType = binding.getField().getDataType().getType();
		if (fieldType  == PrimitiveType.LARGEDATA || 
				fieldType  == PrimitiveType.PICTURE || 
				fieldType  == PrimitiveType.LARGETEXT) {
			return new StringBuilder(FETCH_TYPE).append(".").append(FetchType.LAZY.getName()).toString();
		} else {
			return new StringBuilder(FETCH_TYPE).append(".").append(FetchType.EAGER.getLiteral()).toString();
		}
	}

}
