package org.zenlevik.extension.data.persistence;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.ZenlevikElement;
import org.zenlevik.core.model.data.Relationship;

/**
 * A representation of the model object '<em><b>Relationship Binding</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link org.zenlevik.extension.data.persistence.RelationshipBinding#getRelationship <em>Relationship</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.RelationshipBinding#getFetchType <em>Fetch Type</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.RelationshipBinding#getCascadeTypes <em>Cascade Types</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.RelationshipBinding#getJoinTable <em>Join Table</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.RelationshipBinding#getMappedBy <em>Mapped By</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.RelationshipBinding#isUseDefault <em>Use Default</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.RelationshipBinding#getMapAsType <em>Map As Type</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.RelationshipBinding#getId <em>Id</em>}</li>
 *   <li>{@link org.zenlevik.extension.data.persistence.RelationshipBinding#isOwningSide <em>Owning Side</em>}</li>
 * </ul>
 *
 * @see org.zenlevik.extension.data.persistence.PersistencePackage#getRelationshipBinding()
 */
public interface RelationshipBinding extends ZenlevikElement {
	/**
	 * Returns the value of the '<em><b>Relationship</b></em>' reference.
	 * @return the value of the '<em>Relationship</em>' reference.
	 * @see #setRelationship(Relationship)
	 * @see org.zenlevik.extension.data.persistence.PersistencePackage#getRelationshipBinding_Relationship()
	 */
	Relationship getRelationship();

	/**
	 * Sets the value of the '{@link org.zenlevik.extension.data.persistence.RelationshipBinding#getRelationship <em>Relationship</em>}' reference.
	 * @param value the new value of the '<em>Relationship</em>' reference.
	 * @see #getRelationship()
	 */
	void setRelationship(Relationship value);

	/**
	 * Returns the value of the '<em><b>Fetch Type</b></em>' attribute.
	 * The literals are from the enumeration {@link org.zenlevik.extension.data.persistence.FetchType}.
	 * @return the value of the '<em>Fetch Type</em>' attribute.
	 * @see org.zenlevik.extension.data.persistence.FetchType
	 * @see #setFetchType(FetchType)
	 * @see org.zenlevik.extension.data.persistence.PersistencePackage#getRelationshipBinding_FetchType()
	 */
	FetchType getFetchType();

	/**
	 * Sets the value of the '{@link org.zenlevik.extension.data.persistence.RelationshipBinding#getFetchType <em>Fetch Type</em>}' attribute.
	 * @param value the new value of the '<em>Fetch Type</em>' attribute.
	 * @see org.zenlevik.extension.data.persistence.FetchType
	 * @see #getFetchType()
	 */
	void setFetchType(FetchType value);

	/**
	 * Returns the value of the '<em><b>Cascade Types</b></em>' attribute list.
	 * The list contents are of type {@link org.zenlevik.extension.data.persistence.CascadeType}.
	 * @return the value of the '<em>Cascade Types</em>' attribute list.
	 * @see org.zenlevik.extension.data.persistence.CascadeType
	 * @see org.zenlevik.extension.data.persistence.PersistencePackage#getRelationshipBinding_CascadeTypes()
	 */
	EList<CascadeType> getCascadeTypes();

	/**
	 * Returns the value of the '<em><b>Join Table</b></em>' reference.
	 * @return the value of the '<em>Join Table</em>' reference.
	 * @see #setJoinTable(JoinTable)
	 * @see org.zenlevik.extension.data.persistence.PersistencePackage#getRelationshipBinding_JoinTable()
	 */
	JoinTable getJoinTable();

	/**
	 * Sets the value of the '{@link org.zenlevik.extension.data.persistence.RelationshipBinding#getJoinTable <em>Join Table</em>}' reference.
	 * @param value the new value of the '<em>Join Table</em>' reference.
	 * @see #getJoinTable()
	 */
	void setJoinTable(JoinTable value);

	/**
	 * Returns the value of the '<em><b>Mapped By</b></em>' attribute.
	 * @return the value of the '<em>Mapped By</em>' attribute.
	 * @see #setMappedBy(String)
	 * @see org.zenlevik.extension.data.persistence.PersistencePackage#getRelationshipBinding_MappedBy()
	 */
	String getMappedBy();

	/**
	 * Sets the value of the '{@link org.zenlevik.extension.data.persistence.RelationshipBinding#getMappedBy <em>Mapped By</em>}' attribute.
	 * @param value the new value of the '<em>Mapped By</em>' attribute.
	 * @see #getMappedBy()
	 */
	void setMappedBy(String value);

	/**
	 * Returns the value of the '<em><b>Use Default</b></em>' attribute.
	 * @return the value of the '<em>Use Default</em>' attribute.
	 * @see #setUseDefault(boolean)
	 * @see org.zenlevik.extension.data.persistence.PersistencePackage#getRelationshipBinding_UseDefault()
	 */
	boolean isUseDefault();

	/**
	 * Sets the value of the '{@link org.zenlevik.extension.data.persistence.RelationshipBinding#isUseDefault <em>Use Default</em>}' attribute.
	 * @param value the new value of the '<em>Use Default</em>' attribute.
	 * @see #isUseDefault()
	 */
	void setUseDefault(boolean value);

	/**
	 * Returns the value of the '<em><b>Map As Type</b></em>' attribute.
	 * The literals are from the enumeration {@link org.zenlevik.extension.data.persistence.MapAsType}.
	 * @return the value of the '<em>Map As Type</em>' attribute.
	 * @see org.zenlevik.extension.data.persistence.MapAsType
	 * @see #setMapAsType(MapAsType)
	 * @see org.zenlevik.extension.data.persistence.PersistencePackage#getRelationshipBinding_MapAsType()
	 */
	MapAsType getMapAsType();

	/**
	 * Sets the value of the '{@link org.zenlevik.extension.data.persistence.RelationshipBinding#getMapAsType <em>Map As Type</em>}' attribute.
	 * @param value the new value of the '<em>Map As Type</em>' attribute.
	 * @see org.zenlevik.extension.data.persistence.MapAsType
	 * @see #getMapAsType()
	 */
	void setMapAsType(MapAsType value);

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #setId(String)
	 * @see org.zenlevik.extension.data.persistence.PersistencePackage#getRelationshipBinding_Id()
	 */
	String getId();

	/**
	 * Sets the value of the '{@link org.zenlevik.extension.data.persistence.RelationshipBinding#getId <em>Id</em>}' attribute.
	 * @param value the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 */
	void setId(String value);

	/**
	 * Returns the value of the '<em><b>Owning Side</b></em>' attribute.
	 * @return the value of the '<em>Owning Side</em>' attribute.
	 * @see #setOwningSide(boolean)
	 * @see org.zenlevik.extension.data.persistence.PersistencePackage#getRelationshipBinding_OwningSide()
	 */
	boolean isOwningSide();

	/**
	 * Sets the value of the '{@link org.zenlevik.extension.data.persistence.RelationshipBinding#isOwningSide <em>Owning Side</em>}' attribute.
	 * @param value the new value of the '<em>Owning Side</em>' attribute.
	 * @see #isOwningSide()
	 */
	void setOwningSide(boolean value);

}
