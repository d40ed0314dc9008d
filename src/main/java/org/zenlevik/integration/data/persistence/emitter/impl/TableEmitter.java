/*
 * Reads the table name, catalog and schema for a DataType model. These come from the Table of the
 * DataTypeBinding that the model extension manager holds for that data type. Every getter returns
 * null when there is no binding or no table.
 */
package org.zenlevik.integration.data.persistence.emitter.impl;

import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.Table;
import org.zenlevik.integration.data.persistence.emitter.ITableEmitter;
import org.zenlevik.integration.java.generation.adapter.impl.JavaEmitter;

public class TableEmitter extends JavaEmitter implements ITableEmitter {

	public TableEmitter() {
		super();
	}

	public TableEmitter(DataType element) {
		super();
		setModel(element);
	}

	/**
	 * Returns null when the model is not a DataType.
	 */
	public DataType getDataType() {
		if (getElement() instanceof DataType) {
			return (DataType) getElement();
		}
		return null;
	}

	private DataTypeBinding getDataTypeBinding() {
		// Each call looks up the extension again; getTable calls this twice, and each name getter
		// calls getTable twice.
		return (DataTypeBinding) ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(getDataType(), DataTypeBinding.class);
	}

	public Table getTable() {
		if (getDataTypeBinding() != null) {
			return getDataTypeBinding().getTable();
		}
		return null;
	}

	@Override
	public String getTableName() {
		if (getTable() != null) {
			return getTable().getName();
		}
		return null;
	}

	@Override
	public String getCatalogName() {
		if (getTable() != null) {
			return getTable().getCatalog();
		}
		return null;
	}

	@Override
	public String getSchemaName() {
		if (getTable() != null) {
			return getTable().getSchema();
		}
		return null;
	}
}
