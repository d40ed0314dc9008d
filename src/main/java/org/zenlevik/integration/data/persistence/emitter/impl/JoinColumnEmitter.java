/*
 * Exposes the name and referenced column name of a JoinColumn model. Both return null when the
 * model is not a JoinColumn.
 */
package org.zenlevik.integration.data.persistence.emitter.impl;

import org.zenlevik.extension.data.persistence.JoinColumn;
import org.zenlevik.integration.data.persistence.emitter.IJoinColumnEmitter;
import org.zenlevik.integration.java.generation.adapter.impl.JavaEmitter;

public class JoinColumnEmitter extends JavaEmitter implements IJoinColumnEmitter {

	public JoinColumnEmitter() {
		super();
	}

	public JoinColumnEmitter(JoinColumn column) {
		super();
		setModel(column);
	}

	@Override
	public String getJoinColumnName() {
		if (getJoinColumn() != null) {
			return getJoinColumn().getName();
		}
		return null;
	}

	@Override
	public String getReferencedColumnName() {
		if (getJoinColumn() != null) {
			return getJoinColumn().getReferencedColumnName();
		}
		return null;
	}
	
	/**
	 * An instanceof check, not a cast, so a model of any other type yields null.
	 */
	public JoinColumn getJoinColumn() {
		if (getElement() instanceof JoinColumn) {
			return (JoinColumn) getElement();
		}
		return null;
	}

}
