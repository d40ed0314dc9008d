/*
 * Describes a persisted column as a model element: its name, owning table, nullability,
 * uniqueness, insert and update permissions, numeric precision and scale, length, definition text,
 * id and type.
 */
package org.zenlevik.extension.data.persistence;

import java.math.BigInteger;

import org.zenlevik.core.model.ZenlevikElement;
import org.zenlevik.core.model.annotation.ZenlevikInjectedMethod;
import org.zenlevik.core.model.registry.ZenlevikType;

public interface Column extends ZenlevikElement {

	public String getName();

	public void setName(String name);

	public boolean isNullable();

	public void setNullable(boolean isNullable);

	public boolean isUnique();

	public void setUnique(boolean isUnique);

	public boolean isUpdatable();

	public void setUpdatable(boolean isUpdatable);

	public boolean isInsertable();

	public void setInsertable(boolean isInsertable);

	public int getScale();

	public void setScale(int scale);

	public String getTable();

	public void setTable(String table);

	public int getPrecision();

	public void setPrecision(int precision);

	/**
	 * Length is a BigInteger, while precision and scale are plain ints.
	 */
	public BigInteger getLength();

	public void setLength(BigInteger length);

	public String getDefinition();

	public void setDefinition(String definition);

	public boolean isUseDefault();

	public void setUseDefault(boolean useDefault);

	public String getId();

	public void setId(String id);

	public String getType();

	public void setType(String type);

	/**
	 * Overloads the String setter with one that takes a ZenlevikType, and is marked with
	 * ZenlevikInjectedMethod.
	 */
	@ZenlevikInjectedMethod
	public void setType(ZenlevikType type);

}
