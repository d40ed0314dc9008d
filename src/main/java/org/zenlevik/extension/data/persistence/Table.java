package org.zenlevik.extension.data.persistence;

import org.zenlevik.core.model.ZenlevikElement;

/**
 * A representation of the model object '<em><b>Table</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link org.zenlevik.extension.data.persistence.Table#getName <em>Name</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.Table#getSchema <em>Schema</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.Table#getCatalog <em>Catalog</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.Table#getId <em>Id</em>}</li>
 * </ul>
 *
 * @see org.zenlevik.extension.data.persistence.PersistencePackage#getTable()
 */
public interface Table extends ZenlevikElement {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see org.zenlevik.extension.data.persistence.PersistencePackage#getTable_Name()
	 */
	String getName();

	/**
	 * Sets the value of the '{@link org.zenlevik.extension.data.persistence.Table#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Schema</b></em>' attribute.
	 * @return the value of the '<em>Schema</em>' attribute.
	 * @see #setSchema(String)
	 * @see org.zenlevik.extension.data.persistence.PersistencePackage#getTable_Schema()
	 */
	String getSchema();

	/**
	 * Sets the value of the '{@link org.zenlevik.extension.data.persistence.Table#getSchema <em>Schema</em>}' attribute.
	 * @param value the new value of the '<em>Schema</em>' attribute.
	 * @see #getSchema()
	 */
	void setSchema(String value);

	/**
	 * Returns the value of the '<em><b>Catalog</b></em>' attribute.
	 * @return the value of the '<em>Catalog</em>' attribute.
	 * @see #setCatalog(String)
	 * @see org.zenlevik.extension.data.persistence.PersistencePackage#getTable_Catalog()
	 */
	String getCatalog();

	/**
	 * Sets the value of the '{@link org.zenlevik.extension.data.persistence.Table#getCatalog <em>Catalog</em>}' attribute.
	 * @param value the new value of the '<em>Catalog</em>' attribute.
	 * @see #getCatalog()
	 */
	void setCatalog(String value);

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #setId(String)
	 * @see org.zenlevik.extension.data.persistence.PersistencePackage#getTable_Id()
	 */
	String getId();

	/**
	 * Sets the value of the '{@link org.zenlevik.extension.data.persistence.Table#getId <em>Id</em>}' attribute.
	 * @param value the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 */
	void setId(String value);

}
