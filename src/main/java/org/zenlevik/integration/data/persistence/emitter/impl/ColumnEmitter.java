/*
 * Exposes the column attributes of a field to code generation. Each getter reads the Column held
 * by the FieldBinding model. getFieldBinding and getColumn return null when the model is not a
 * FieldBinding or has no column.
 */
package org.zenlevik.integration.data.persistence.emitter.impl;

import java.math.BigInteger;

import org.zenlevik.extension.data.persistence.Column;
import org.zenlevik.extension.data.persistence.FieldBinding;
import org.zenlevik.integration.data.persistence.emitter.IColumnEmitter;
import org.zenlevik.integration.java.generation.adapter.impl.JavaEmitter;

public class ColumnEmitter extends JavaEmitter implements IColumnEmitter {

	public ColumnEmitter() {
		super();
	}

	public ColumnEmitter(FieldBinding element) {
		super();
		setModel(element);
	}

	public FieldBinding getFieldBinding() {
		if (getElement() instanceof FieldBinding) {
			return (FieldBinding) getElement();
		}
		return null;
	}

	/**
	 * Get the column portion of the fieldBinding if it exists.
	 * @return
	 */
	public Column getColumn() {
		if (getFieldBinding() != null) {
			return getFieldBinding().getColumn();
		}
		return null;
	}

	/**
	 * The getters from here on dereference getColumn() directly. Before calling them, the model
	 * must be a FieldBinding that has a column.
	 */
	@Override
	public String getColumnDefinition() {
		return getColumn().getDefinition();
	}

	@Override
	public BigInteger getLength() {
		return getColumn().getLength();
	}

	@Override
	public String getName() {
		return getColumn().getName();
	}

	@Override
	public int getPrecision() {
		return getColumn().getPrecision();
	}

	@Override
	public int getScale() {
		return getColumn().getScale();
	}

	@Override
	public String getTable() {
		return getColumn().getTable();
	}

	@Override
	public boolean isInsertable() {
		return getColumn().isInsertable();
	}

	@Override
	public boolean isNullable() {
		return getColumn().isNullable();
	}

	@Override
	public boolean isUnique() {
		return getColumn().isUnique();
	}

	@Override
	public boolean isUpdatable() {
		return getColumn().isUpdatable();
	}

	@Override
	public boolean isUseDefault() {
		return getColumn().isUseDefault();
	}

}
