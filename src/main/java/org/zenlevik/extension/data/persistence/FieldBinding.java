/*
 * Links a model Field to its Column and records per-field mapping options: id, fetch type, and the
 * optional and transient flags.
 */
package org.zenlevik.extension.data.persistence;

import org.zenlevik.core.model.ZenlevikElement;
import org.zenlevik.core.model.data.Field;

public interface FieldBinding extends ZenlevikElement {

	public Field getField();

	public void setField(Field field);

	public Column getColumn();

	public void setColumn(Column column);

	public String getId();

	public void setId(String id);

	public FetchType getFetchType();

	public void setFetchType(FetchType fetchType);

	public boolean isOptional();

	public void setOptional(boolean isOptional);

	public boolean isTransient();

	public void setTransient(boolean isTransient);

	/**
	 * Unlike the other flags, this one has no setter.
	 */
	public boolean isSized();

}
