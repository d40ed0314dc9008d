package org.zenlevik.extension.data.persistence;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.zenlevik.extension.data.persistence.impl.PersistencePackageImpl;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * @see org.zenlevik.extension.data.persistence.PersistenceFactory
 */
public interface PersistencePackage extends EPackage {
	String eNAME = "persistence";

	String eNS_URI = "data.persistence";

	String eNS_PREFIX = "persistence";

	PersistencePackage eINSTANCE = PersistencePackageImpl.init();

	int DATA_TYPE_BINDING = 0;

	int DATA_TYPE_BINDING__NAME = 0;

	int DATA_TYPE_BINDING__DESCRIPTION = 1;

	int DATA_TYPE_BINDING__EXTERNAL_EQUIVALENCIES = 2;

	int DATA_TYPE_BINDING__EXTRINSICS = 3;

	int DATA_TYPE_BINDING__EXTENDED_CORE = 5;

	int DATA_TYPE_BINDING__FIELD_BINDINGS = 6;

	int DATA_TYPE_BINDING__RELATIONSHIP_BINDINGS = 7;

	int DATA_TYPE_BINDING__TABLE = 8;

	int DATA_TYPE_BINDING_FEATURE_COUNT = 9;

	int FIELD_BINDING = 1;

	int FIELD_BINDING__EXTERNAL_EQUIVALENCIES = 0;

	int FIELD_BINDING__EXTRINSICS = 1;

	int FIELD_BINDING__COLUMN = 2;

	int FIELD_BINDING__ID = 3;

	int FIELD_BINDING__FETCH_TYPE = 4;

	int FIELD_BINDING__OPTIONAL = 5;

	int FIELD_BINDING__TRANSIENT = 6;

	int FIELD_BINDING__FIELD = 7;

	int FIELD_BINDING_FEATURE_COUNT = 8;

	int RELATIONSHIP_BINDING = 2;

	int RELATIONSHIP_BINDING__EXTERNAL_EQUIVALENCIES = 0;

	int RELATIONSHIP_BINDING__EXTRINSICS = 1;

	int RELATIONSHIP_BINDING__FETCH_TYPE = 2;

	int RELATIONSHIP_BINDING__CASCADE_TYPES = 3;

	int RELATIONSHIP_BINDING__JOIN_TABLE = 4;

	int RELATIONSHIP_BINDING__MAPPED_BY = 5;

	int RELATIONSHIP_BINDING__USE_DEFAULT = 6;

	int RELATIONSHIP_BINDING__MAP_AS_TYPE = 7;

	int RELATIONSHIP_BINDING__ID = 8;

	int RELATIONSHIP_BINDING__OWNING_SIDE = 9;

	int RELATIONSHIP_BINDING__RELATIONSHIP = 10;

	int RELATIONSHIP_BINDING_FEATURE_COUNT = 11;

	int DATA_STORE_BINDING = 3;

	int DATA_STORE_BINDING__NAME = 0;

	int DATA_STORE_BINDING__DESCRIPTION = 1;

	int DATA_STORE_BINDING__EXTERNAL_EQUIVALENCIES = 2;

	int DATA_STORE_BINDING__EXTRINSICS = 3;

	int DATA_STORE_BINDING__EXTENDED_CORE = 5;

	int DATA_STORE_BINDING__CONNECTION_NAME = 6;

	int DATA_STORE_BINDING__SHOW_SQL = 7;

	int DATA_STORE_BINDING__ALLOW_TABLE_MODIFICATIONS = 8;

	int DATA_STORE_BINDING__MIN_POOL_SIZE = 9;

	int DATA_STORE_BINDING__XA_DATA_SOURCE_ENABLED = 10;

	int DATA_STORE_BINDING__XA_DATA_SOURCE_CLASS_NAME = 11;

	int DATA_STORE_BINDING__MAX_POOL_SIZE = 12;

	int DATA_STORE_BINDING_FEATURE_COUNT = 13;

	int TABLE = 4;

	int TABLE__EXTERNAL_EQUIVALENCIES = 0;

	int TABLE__EXTRINSICS = 1;

	int TABLE__NAME = 2;

	int TABLE__SCHEMA = 3;

	int TABLE__CATALOG = 4;

	int TABLE__ID = 5;

	int TABLE_FEATURE_COUNT = 6;

	int COLUMN = 7;

	int COLUMN__EXTERNAL_EQUIVALENCIES = 0;

	int COLUMN__EXTRINSICS = 1;

	int COLUMN__NAME = 2;

	int COLUMN__NULLABLE = 3;

	int COLUMN__UNIQUE = 4;

	int COLUMN__UPDATABLE = 5;

	int COLUMN__INSERTABLE = 6;

	int COLUMN__SCALE = 7;

	int COLUMN__TABLE = 8;

	int COLUMN__PRECISION = 9;

	int COLUMN__LENGTH = 10;

	int COLUMN__DEFINITION = 11;

	int COLUMN__USE_DEFAULT = 12;

	int COLUMN__ID = 13;

	int COLUMN__TYPE = 14;

	int COLUMN_FEATURE_COUNT = 15;

	int JOIN_COLUMN = 5;

	int JOIN_COLUMN__EXTERNAL_EQUIVALENCIES = 0;

	int JOIN_COLUMN__EXTRINSICS = 1;

	int JOIN_COLUMN__NAME = 2;

	int JOIN_COLUMN__NULLABLE = 3;

	int JOIN_COLUMN__UNIQUE = 4;

	int JOIN_COLUMN__UPDATABLE = 5;

	int JOIN_COLUMN__INSERTABLE = 6;

	int JOIN_COLUMN__SCALE = 7;

	int JOIN_COLUMN__TABLE = 8;

	int JOIN_COLUMN__PRECISION = 9;

	int JOIN_COLUMN__LENGTH = 10;

	int JOIN_COLUMN__DEFINITION = 11;

	int JOIN_COLUMN__USE_DEFAULT = 12;

	int JOIN_COLUMN__ID = 13;

	int JOIN_COLUMN__TYPE = 14;

	int JOIN_COLUMN__REFERENCED_COLUMN_NAME = 15;

	int JOIN_COLUMN_FEATURE_COUNT = 16;

	int JOIN_TABLE = 6;

	int JOIN_TABLE__EXTERNAL_EQUIVALENCIES = 0;

	int JOIN_TABLE__EXTRINSICS = 1;

	int JOIN_TABLE__NAME = 2;

	int JOIN_TABLE__SCHEMA = 3;

	int JOIN_TABLE__CATALOG = 4;

	int JOIN_TABLE__ID = 5;

	int JOIN_TABLE__JOIN_COLUMNS = 6;

	int JOIN_TABLE__INVERSE_JOIN_COLUMNS = 7;

	int JOIN_TABLE_FEATURE_COUNT = 8;

	int CASCADE_TYPE = 8;

	int FETCH_TYPE = 9;

	int MAP_AS_TYPE = 10;


	/**
	 * Returns the meta object for class '{@link org.zenlevik.extension.data.persistence.DataTypeBinding <em>Data Type Binding</em>}'.
	 * @return the meta object for class '<em>Data Type Binding</em>'.
	 * @see org.zenlevik.extension.data.persistence.DataTypeBinding
	 */
	EClass getDataTypeBinding();

	/**
	 * Returns the meta object for the reference '{@link org.zenlevik.extension.data.persistence.DataTypeBinding#getFieldBindings <em>Field Bindings</em>}'.
	 * @return the meta object for the reference '<em>Field Bindings</em>'.
	 * @see org.zenlevik.extension.data.persistence.DataTypeBinding#getFieldBindings()
	 * @see #getDataTypeBinding()
	 */
	EReference getDataTypeBinding_FieldBindings();

	/**
	 * Returns the meta object for the reference '{@link org.zenlevik.extension.data.persistence.DataTypeBinding#getRelationshipBindings <em>Relationship Bindings</em>}'.
	 * @return the meta object for the reference '<em>Relationship Bindings</em>'.
	 * @see org.zenlevik.extension.data.persistence.DataTypeBinding#getRelationshipBindings()
	 * @see #getDataTypeBinding()
	 */
	EReference getDataTypeBinding_RelationshipBindings();

	/**
	 * Returns the meta object for the reference '{@link org.zenlevik.extension.data.persistence.DataTypeBinding#getTable <em>Table</em>}'.
	 * @return the meta object for the reference '<em>Table</em>'.
	 * @see org.zenlevik.extension.data.persistence.DataTypeBinding#getTable()
	 * @see #getDataTypeBinding()
	 */
	EReference getDataTypeBinding_Table();

	/**
	 * Returns the meta object for class '{@link org.zenlevik.extension.data.persistence.FieldBinding <em>Field Binding</em>}'.
	 * @return the meta object for class '<em>Field Binding</em>'.
	 * @see org.zenlevik.extension.data.persistence.FieldBinding
	 */
	EClass getFieldBinding();

	/**
	 * Returns the meta object for the reference '{@link org.zenlevik.extension.data.persistence.FieldBinding#getField <em>Field</em>}'.
	 * @return the meta object for the reference '<em>Field</em>'.
	 * @see org.zenlevik.extension.data.persistence.FieldBinding#getField()
	 * @see #getFieldBinding()
	 */
	EReference getFieldBinding_Field();

	/**
	 * Returns the meta object for the reference '{@link org.zenlevik.extension.data.persistence.FieldBinding#getColumn <em>Column</em>}'.
	 * @return the meta object for the reference '<em>Column</em>'.
	 * @see org.zenlevik.extension.data.persistence.FieldBinding#getColumn()
	 * @see #getFieldBinding()
	 */
	EReference getFieldBinding_Column();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.FieldBinding#getId <em>Id</em>}'.
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see org.zenlevik.extension.data.persistence.FieldBinding#getId()
	 * @see #getFieldBinding()
	 */
	EAttribute getFieldBinding_Id();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.FieldBinding#getFetchType <em>Fetch Type</em>}'.
	 * @return the meta object for the attribute '<em>Fetch Type</em>'.
	 * @see org.zenlevik.extension.data.persistence.FieldBinding#getFetchType()
	 * @see #getFieldBinding()
	 */
	EAttribute getFieldBinding_FetchType();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.FieldBinding#isOptional <em>Optional</em>}'.
	 * @return the meta object for the attribute '<em>Optional</em>'.
	 * @see org.zenlevik.extension.data.persistence.FieldBinding#isOptional()
	 * @see #getFieldBinding()
	 */
	EAttribute getFieldBinding_Optional();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.FieldBinding#isTransient <em>Transient</em>}'.
	 * @return the meta object for the attribute '<em>Transient</em>'.
	 * @see org.zenlevik.extension.data.persistence.FieldBinding#isTransient()
	 * @see #getFieldBinding()
	 */
	EAttribute getFieldBinding_Transient();

	/**
	 * Returns the meta object for class '{@link org.zenlevik.extension.data.persistence.RelationshipBinding <em>Relationship Binding</em>}'.
	 * @return the meta object for class '<em>Relationship Binding</em>'.
	 * @see org.zenlevik.extension.data.persistence.RelationshipBinding
	 */
	EClass getRelationshipBinding();

	/**
	 * Returns the meta object for the reference '{@link org.zenlevik.extension.data.persistence.RelationshipBinding#getRelationship <em>Relationship</em>}'.
	 * @return the meta object for the reference '<em>Relationship</em>'.
	 * @see org.zenlevik.extension.data.persistence.RelationshipBinding#getRelationship()
	 * @see #getRelationshipBinding()
	 */
	EReference getRelationshipBinding_Relationship();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.RelationshipBinding#getFetchType <em>Fetch Type</em>}'.
	 * @return the meta object for the attribute '<em>Fetch Type</em>'.
	 * @see org.zenlevik.extension.data.persistence.RelationshipBinding#getFetchType()
	 * @see #getRelationshipBinding()
	 */
	EAttribute getRelationshipBinding_FetchType();

	/**
	 * Returns the meta object for the attribute list '{@link org.zenlevik.extension.data.persistence.RelationshipBinding#getCascadeTypes <em>Cascade Types</em>}'.
	 * @return the meta object for the attribute list '<em>Cascade Types</em>'.
	 * @see org.zenlevik.extension.data.persistence.RelationshipBinding#getCascadeTypes()
	 * @see #getRelationshipBinding()
	 */
	EAttribute getRelationshipBinding_CascadeTypes();

	/**
	 * Returns the meta object for the reference '{@link org.zenlevik.extension.data.persistence.RelationshipBinding#getJoinTable <em>Join Table</em>}'.
	 * @return the meta object for the reference '<em>Join Table</em>'.
	 * @see org.zenlevik.extension.data.persistence.RelationshipBinding#getJoinTable()
	 * @see #getRelationshipBinding()
	 */
	EReference getRelationshipBinding_JoinTable();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.RelationshipBinding#getMappedBy <em>Mapped By</em>}'.
	 * @return the meta object for the attribute '<em>Mapped By</em>'.
	 * @see org.zenlevik.extension.data.persistence.RelationshipBinding#getMappedBy()
	 * @see #getRelationshipBinding()
	 */
	EAttribute getRelationshipBinding_MappedBy();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.RelationshipBinding#isUseDefault <em>Use Default</em>}'.
	 * @return the meta object for the attribute '<em>Use Default</em>'.
	 * @see org.zenlevik.extension.data.persistence.RelationshipBinding#isUseDefault()
	 * @see #getRelationshipBinding()
	 */
	EAttribute getRelationshipBinding_UseDefault();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.RelationshipBinding#getMapAsType <em>Map As Type</em>}'.
	 * @return the meta object for the attribute '<em>Map As Type</em>'.
	 * @see org.zenlevik.extension.data.persistence.RelationshipBinding#getMapAsType()
	 * @see #getRelationshipBinding()
	 */
	EAttribute getRelationshipBinding_MapAsType();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.RelationshipBinding#getId <em>Id</em>}'.
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see org.zenlevik.extension.data.persistence.RelationshipBinding#getId()
	 * @see #getRelationshipBinding()
	 */
	EAttribute getRelationshipBinding_Id();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.RelationshipBinding#isOwningSide <em>Owning Side</em>}'.
	 * @return the meta object for the attribute '<em>Owning Side</em>'.
	 * @see org.zenlevik.extension.data.persistence.RelationshipBinding#isOwningSide()
	 * @see #getRelationshipBinding()
	 */
	EAttribute getRelationshipBinding_OwningSide();

	/**
	 * Returns the meta object for class '{@link org.zenlevik.extension.data.persistence.DataStoreBinding <em>Data Store Binding</em>}'.
	 * @return the meta object for class '<em>Data Store Binding</em>'.
	 * @see org.zenlevik.extension.data.persistence.DataStoreBinding
	 */
	EClass getDataStoreBinding();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.DataStoreBinding#getConnectionName <em>Connection Name</em>}'.
	 * @return the meta object for the attribute '<em>Connection Name</em>'.
	 * @see org.zenlevik.extension.data.persistence.DataStoreBinding#getConnectionName()
	 * @see #getDataStoreBinding()
	 */
	EAttribute getDataStoreBinding_ConnectionName();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.DataStoreBinding#isShowSQL <em>Show SQL</em>}'.
	 * @return the meta object for the attribute '<em>Show SQL</em>'.
	 * @see org.zenlevik.extension.data.persistence.DataStoreBinding#isShowSQL()
	 * @see #getDataStoreBinding()
	 */
	EAttribute getDataStoreBinding_ShowSQL();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.DataStoreBinding#isAllowTableModifications <em>Allow Table Modifications</em>}'.
	 * @return the meta object for the attribute '<em>Allow Table Modifications</em>'.
	 * @see org.zenlevik.extension.data.persistence.DataStoreBinding#isAllowTableModifications()
	 * @see #getDataStoreBinding()
	 */
	EAttribute getDataStoreBinding_AllowTableModifications();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.DataStoreBinding#getMinPoolSize <em>Min Pool Size</em>}'.
	 * @return the meta object for the attribute '<em>Min Pool Size</em>'.
	 * @see org.zenlevik.extension.data.persistence.DataStoreBinding#getMinPoolSize()
	 * @see #getDataStoreBinding()
	 */
	EAttribute getDataStoreBinding_MinPoolSize();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.DataStoreBinding#isXaDataSourceEnabled <em>Xa Data Source Enabled</em>}'.
	 * @return the meta object for the attribute '<em>Xa Data Source Enabled</em>'.
	 * @see org.zenlevik.extension.data.persistence.DataStoreBinding#isXaDataSourceEnabled()
	 * @see #getDataStoreBinding()
	 */
	EAttribute getDataStoreBinding_XaDataSourceEnabled();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.DataStoreBinding#getXaDataSourceClassName <em>Xa Data Source Class Name</em>}'.
	 * @return the meta object for the attribute '<em>Xa Data Source Class Name</em>'.
	 * @see org.zenlevik.extension.data.persistence.DataStoreBinding#getXaDataSourceClassName()
	 * @see #getDataStoreBinding()
	 */
	EAttribute getDataStoreBinding_XaDataSourceClassName();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.DataStoreBinding#getMaxPoolSize <em>Max Pool Size</em>}'.
	 * @return the meta object for the attribute '<em>Max Pool Size</em>'.
	 * @see org.zenlevik.extension.data.persistence.DataStoreBinding#getMaxPoolSize()
	 * @see #getDataStoreBinding()
	 */
	EAttribute getDataStoreBinding_MaxPoolSize();

	/**
	 * Returns the meta object for class '{@link org.zenlevik.extension.data.persistence.Table <em>Table</em>}'.
	 * @return the meta object for class '<em>Table</em>'.
	 * @see org.zenlevik.extension.data.persistence.Table
	 */
	EClass getTable();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.Table#getName <em>Name</em>}'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see org.zenlevik.extension.data.persistence.Table#getName()
	 * @see #getTable()
	 */
	EAttribute getTable_Name();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.Table#getSchema <em>Schema</em>}'.
	 * @return the meta object for the attribute '<em>Schema</em>'.
	 * @see org.zenlevik.extension.data.persistence.Table#getSchema()
	 * @see #getTable()
	 */
	EAttribute getTable_Schema();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.Table#getCatalog <em>Catalog</em>}'.
	 * @return the meta object for the attribute '<em>Catalog</em>'.
	 * @see org.zenlevik.extension.data.persistence.Table#getCatalog()
	 * @see #getTable()
	 */
	EAttribute getTable_Catalog();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.Table#getId <em>Id</em>}'.
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see org.zenlevik.extension.data.persistence.Table#getId()
	 * @see #getTable()
	 */
	EAttribute getTable_Id();

	/**
	 * Returns the meta object for class '{@link org.zenlevik.extension.data.persistence.JoinColumn <em>Join Column</em>}'.
	 * @return the meta object for class '<em>Join Column</em>'.
	 * @see org.zenlevik.extension.data.persistence.JoinColumn
	 */
	EClass getJoinColumn();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.JoinColumn#getReferencedColumnName <em>Referenced Column Name</em>}'.
	 * @return the meta object for the attribute '<em>Referenced Column Name</em>'.
	 * @see org.zenlevik.extension.data.persistence.JoinColumn#getReferencedColumnName()
	 * @see #getJoinColumn()
	 */
	EAttribute getJoinColumn_ReferencedColumnName();

	/**
	 * Returns the meta object for class '{@link org.zenlevik.extension.data.persistence.JoinTable <em>Join Table</em>}'.
	 * @return the meta object for class '<em>Join Table</em>'.
	 * @see org.zenlevik.extension.data.persistence.JoinTable
	 */
	EClass getJoinTable();

	/**
	 * Returns the meta object for the reference '{@link org.zenlevik.extension.data.persistence.JoinTable#getJoinColumns <em>Join Columns</em>}'.
	 * @return the meta object for the reference '<em>Join Columns</em>'.
	 * @see org.zenlevik.extension.data.persistence.JoinTable#getJoinColumns()
	 * @see #getJoinTable()
	 */
	EReference getJoinTable_JoinColumns();

	/**
	 * Returns the meta object for the reference '{@link org.zenlevik.extension.data.persistence.JoinTable#getInverseJoinColumns <em>Inverse Join Columns</em>}'.
	 * @return the meta object for the reference '<em>Inverse Join Columns</em>'.
	 * @see org.zenlevik.extension.data.persistence.JoinTable#getInverseJoinColumns()
	 * @see #getJoinTable()
	 */
	EReference getJoinTable_InverseJoinColumns();

	/**
	 * Returns the meta object for class '{@link org.zenlevik.extension.data.persistence.Column <em>Column</em>}'.
	 * @return the meta object for class '<em>Column</em>'.
	 * @see org.zenlevik.extension.data.persistence.Column
	 */
	EClass getColumn();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.Column#getName <em>Name</em>}'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see org.zenlevik.extension.data.persistence.Column#getName()
	 * @see #getColumn()
	 */
	EAttribute getColumn_Name();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.Column#isNullable <em>Nullable</em>}'.
	 * @return the meta object for the attribute '<em>Nullable</em>'.
	 * @see org.zenlevik.extension.data.persistence.Column#isNullable()
	 * @see #getColumn()
	 */
	EAttribute getColumn_Nullable();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.Column#isUnique <em>Unique</em>}'.
	 * @return the meta object for the attribute '<em>Unique</em>'.
	 * @see org.zenlevik.extension.data.persistence.Column#isUnique()
	 * @see #getColumn()
	 */
	EAttribute getColumn_Unique();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.Column#isUpdatable <em>Updatable</em>}'.
	 * @return the meta object for the attribute '<em>Updatable</em>'.
	 * @see org.zenlevik.extension.data.persistence.Column#isUpdatable()
	 * @see #getColumn()
	 */
	EAttribute getColumn_Updatable();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.Column#isInsertable <em>Insertable</em>}'.
	 * @return the meta object for the attribute '<em>Insertable</em>'.
	 * @see org.zenlevik.extension.data.persistence.Column#isInsertable()
	 * @see #getColumn()
	 */
	EAttribute getColumn_Insertable();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.Column#getScale <em>Scale</em>}'.
	 * @return the meta object for the attribute '<em>Scale</em>'.
	 * @see org.zenlevik.extension.data.persistence.Column#getScale()
	 * @see #getColumn()
	 */
	EAttribute getColumn_Scale();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.Column#getTable <em>Table</em>}'.
	 * @return the meta object for the attribute '<em>Table</em>'.
	 * @see org.zenlevik.extension.data.persistence.Column#getTable()
	 * @see #getColumn()
	 */
	EAttribute getColumn_Table();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.Column#getPrecision <em>Precision</em>}'.
	 * @return the meta object for the attribute '<em>Precision</em>'.
	 * @see org.zenlevik.extension.data.persistence.Column#getPrecision()
	 * @see #getColumn()
	 */
	EAttribute getColumn_Precision();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.Column#getLength <em>Length</em>}'.
	 * @return the meta object for the attribute '<em>Length</em>'.
	 * @see org.zenlevik.extension.data.persistence.Column#getLength()
	 * @see #getColumn()
	 */
	EAttribute getColumn_Length();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.Column#getDefinition <em>Definition</em>}'.
	 * @return the meta object for the attribute '<em>Definition</em>'.
	 * @see org.zenlevik.extension.data.persistence.Column#getDefinition()
	 * @see #getColumn()
	 */
	EAttribute getColumn_Definition();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.Column#isUseDefault <em>Use Default</em>}'.
	 * @return the meta object for the attribute '<em>Use Default</em>'.
	 * @see org.zenlevik.extension.data.persistence.Column#isUseDefault()
	 * @see #getColumn()
	 */
	EAttribute getColumn_UseDefault();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.Column#getId <em>Id</em>}'.
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see org.zenlevik.extension.data.persistence.Column#getId()
	 * @see #getColumn()
	 */
	EAttribute getColumn_Id();

	/**
	 * Returns the meta object for the attribute '{@link org.zenlevik.extension.data.persistence.Column#getType <em>Type</em>}'.
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see org.zenlevik.extension.data.persistence.Column#getType()
	 * @see #getColumn()
	 */
	EAttribute getColumn_Type();

	/**
	 * Returns the meta object for enum '{@link org.zenlevik.extension.data.persistence.CascadeType <em>Cascade Type</em>}'.
	 * @return the meta object for enum '<em>Cascade Type</em>'.
	 * @see org.zenlevik.extension.data.persistence.CascadeType
	 */
	EEnum getCascadeType();

	/**
	 * Returns the meta object for enum '{@link org.zenlevik.extension.data.persistence.FetchType <em>Fetch Type</em>}'.
	 * @return the meta object for enum '<em>Fetch Type</em>'.
	 * @see org.zenlevik.extension.data.persistence.FetchType
	 */
	EEnum getFetchType();

	/**
	 * Returns the meta object for enum '{@link org.zenlevik.extension.data.persistence.MapAsType <em>Map As Type</em>}'.
	 * @return the meta object for enum '<em>Map As Type</em>'.
	 * @see org.zenlevik.extension.data.persistence.MapAsType
	 */
	EEnum getMapAsType();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	PersistenceFactory getPersistenceFactory();

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 */
	interface Literals {
		EClass DATA_TYPE_BINDING = eINSTANCE.getDataTypeBinding();

		EReference DATA_TYPE_BINDING__FIELD_BINDINGS = eINSTANCE.getDataTypeBinding_FieldBindings();

		EReference DATA_TYPE_BINDING__RELATIONSHIP_BINDINGS = eINSTANCE.getDataTypeBinding_RelationshipBindings();

		EReference DATA_TYPE_BINDING__TABLE = eINSTANCE.getDataTypeBinding_Table();

		EClass FIELD_BINDING = eINSTANCE.getFieldBinding();

		EReference FIELD_BINDING__FIELD = eINSTANCE.getFieldBinding_Field();

		EReference FIELD_BINDING__COLUMN = eINSTANCE.getFieldBinding_Column();

		EAttribute FIELD_BINDING__ID = eINSTANCE.getFieldBinding_Id();

		EAttribute FIELD_BINDING__FETCH_TYPE = eINSTANCE.getFieldBinding_FetchType();

		EAttribute FIELD_BINDING__OPTIONAL = eINSTANCE.getFieldBinding_Optional();

		EAttribute FIELD_BINDING__TRANSIENT = eINSTANCE.getFieldBinding_Transient();

		EClass RELATIONSHIP_BINDING = eINSTANCE.getRelationshipBinding();

		EReference RELATIONSHIP_BINDING__RELATIONSHIP = eINSTANCE.getRelationshipBinding_Relationship();

		EAttribute RELATIONSHIP_BINDING__FETCH_TYPE = eINSTANCE.getRelationshipBinding_FetchType();

		EAttribute RELATIONSHIP_BINDING__CASCADE_TYPES = eINSTANCE.getRelationshipBinding_CascadeTypes();

		EReference RELATIONSHIP_BINDING__JOIN_TABLE = eINSTANCE.getRelationshipBinding_JoinTable();

		EAttribute RELATIONSHIP_BINDING__MAPPED_BY = eINSTANCE.getRelationshipBinding_MappedBy();

		EAttribute RELATIONSHIP_BINDING__USE_DEFAULT = eINSTANCE.getRelationshipBinding_UseDefault();

		EAttribute RELATIONSHIP_BINDING__MAP_AS_TYPE = eINSTANCE.getRelationshipBinding_MapAsType();

		EAttribute RELATIONSHIP_BINDING__ID = eINSTANCE.getRelationshipBinding_Id();

		EAttribute RELATIONSHIP_BINDING__OWNING_SIDE = eINSTANCE.getRelationshipBinding_OwningSide();

		EClass DATA_STORE_BINDING = eINSTANCE.getDataStoreBinding();

		EAttribute DATA_STORE_BINDING__CONNECTION_NAME = eINSTANCE.getDataStoreBinding_ConnectionName();

		EAttribute DATA_STORE_BINDING__SHOW_SQL = eINSTANCE.getDataStoreBinding_ShowSQL();

		EAttribute DATA_STORE_BINDING__ALLOW_TABLE_MODIFICATIONS = eINSTANCE.getDataStoreBinding_AllowTableModifications();

		EAttribute DATA_STORE_BINDING__MIN_POOL_SIZE = eINSTANCE.getDataStoreBinding_MinPoolSize();

		EAttribute DATA_STORE_BINDING__XA_DATA_SOURCE_ENABLED = eINSTANCE.getDataStoreBinding_XaDataSourceEnabled();

		EAttribute DATA_STORE_BINDING__XA_DATA_SOURCE_CLASS_NAME = eINSTANCE.getDataStoreBinding_XaDataSourceClassName();

		EAttribute DATA_STORE_BINDING__MAX_POOL_SIZE = eINSTANCE.getDataStoreBinding_MaxPoolSize();

		EClass TABLE = eINSTANCE.getTable();

		EAttribute TABLE__NAME = eINSTANCE.getTable_Name();

		EAttribute TABLE__SCHEMA = eINSTANCE.getTable_Schema();

		EAttribute TABLE__CATALOG = eINSTANCE.getTable_Catalog();

		EAttribute TABLE__ID = eINSTANCE.getTable_Id();

		EClass JOIN_COLUMN = eINSTANCE.getJoinColumn();

		EAttribute JOIN_COLUMN__REFERENCED_COLUMN_NAME = eINSTANCE.getJoinColumn_ReferencedColumnName();

		EClass JOIN_TABLE = eINSTANCE.getJoinTable();

		EReference JOIN_TABLE__JOIN_COLUMNS = eINSTANCE.getJoinTable_JoinColumns();

		EReference JOIN_TABLE__INVERSE_JOIN_COLUMNS = eINSTANCE.getJoinTable_InverseJoinColumns();

		EClass COLUMN = eINSTANCE.getColumn();

		EAttribute COLUMN__NAME = eINSTANCE.getColumn_Name();

		EAttribute COLUMN__NULLABLE = eINSTANCE.getColumn_Nullable();

		EAttribute COLUMN__UNIQUE = eINSTANCE.getColumn_Unique();

		EAttribute COLUMN__UPDATABLE = eINSTANCE.getColumn_Updatable();

		EAttribute COLUMN__INSERTABLE = eINSTANCE.getColumn_Insertable();

		EAttribute COLUMN__SCALE = eINSTANCE.getColumn_Scale();

		EAttribute COLUMN__TABLE = eINSTANCE.getColumn_Table();

		EAttribute COLUMN__PRECISION = eINSTANCE.getColumn_Precision();

		EAttribute COLUMN__LENGTH = eINSTANCE.getColumn_Length();

		EAttribute COLUMN__DEFINITION = eINSTANCE.getColumn_Definition();

		EAttribute COLUMN__USE_DEFAULT = eINSTANCE.getColumn_UseDefault();

		EAttribute COLUMN__ID = eINSTANCE.getColumn_Id();

		EAttribute COLUMN__TYPE = eINSTANCE.getColumn_Type();

		EEnum CASCADE_TYPE = eINSTANCE.getCascadeType();

		EEnum FETCH_TYPE = eINSTANCE.getFetchType();

		EEnum MAP_AS_TYPE = eINSTANCE.getMapAsType();

	}

}
