/*
 * Creates the model objects of the persistence package and converts its enum data types to and
 * from text. The static init returns the factory registered for the package URI and builds a fresh
 * instance only if none is registered or the lookup throws. create and the two string conversions
 * dispatch on the classifier ID and throw IllegalArgumentException for any classifier outside
 * their switch. create routes each class to its typed createX method, which builds the
 * implementation object.
 */
package org.zenlevik.extension.data.persistence.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.zenlevik.extension.data.persistence.CascadeType;
import org.zenlevik.extension.data.persistence.Column;
import org.zenlevik.extension.data.persistence.DataStoreBinding;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.FetchType;
import org.zenlevik.extension.data.persistence.FieldBinding;
import org.zenlevik.extension.data.persistence.JoinColumn;
import org.zenlevik.extension.data.persistence.JoinTable;
import org.zenlevik.extension.data.persistence.MapAsType;
import org.zenlevik.extension.data.persistence.PersistenceFactory;
import org.zenlevik.extension.data.persistence.PersistencePackage;
import org.zenlevik.extension.data.persistence.RelationshipBinding;
import org.zenlevik.extension.data.persistence.Table;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class PersistenceFactoryImpl extends EFactoryImpl implements PersistenceFactory {

	public static PersistenceFactory init() {
		try {
			// Looks the factory up under the key "data.persistence". A registered factory is
			// returned first, so callers share that instance.
			PersistenceFactory thePersistenceFactory = (PersistenceFactory)EPackage.Registry.INSTANCE.getEFactory("data.persistence");
			if (thePersistenceFactory != null) {
				return thePersistenceFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// This fallback instance is not put into the registry here.
		return new PersistenceFactoryImpl();
	}

	public PersistenceFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Classifier IDs come from PersistencePackage. A class without a case here makes create
		// throw.
		switch (eClass.getClassifierID()) {
			case PersistencePackage.DATA_TYPE_BINDING: return createDataTypeBinding();
			case PersistencePackage.FIELD_BINDING: return createFieldBinding();
			case PersistencePackage.RELATIONSHIP_BINDING: return createRelationshipBinding();
			case PersistencePackage.DATA_STORE_BINDING: return createDataStoreBinding();
			case PersistencePackage.TABLE: return createTable();
			case PersistencePackage.JOIN_COLUMN: return createJoinColumn();
			case PersistencePackage.JOIN_TABLE: return createJoinTable();
			case PersistencePackage.COLUMN: return createColumn();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case PersistencePackage.CASCADE_TYPE:
				// Turns the text into an enum value through the enum's own get method and returns
				// that result as is; the same applies to the other two enums.
				return CascadeType.get(initialValue);
			case PersistencePackage.FETCH_TYPE:
				return FetchType.get(initialValue);
			case PersistencePackage.MAP_AS_TYPE:
				return MapAsType.get(initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case PersistencePackage.CASCADE_TYPE:
			case PersistencePackage.FETCH_TYPE:
			case PersistencePackage.MAP_AS_TYPE:
				// Null stays null; any other value is written in its toString form.
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public DataTypeBinding createDataTypeBinding() {
		DataTypeBindingImpl dataTypeBinding = new DataTypeBindingImpl();
		// The only create method here that fills in a child: each new data type binding starts
		// with its own fresh Table from createTable.
		dataTypeBinding.setTable(createTable());
		return dataTypeBinding;
	}

	public FieldBinding createFieldBinding() {
		FieldBindingImpl fieldBinding = new FieldBindingImpl();
		return fieldBinding;
	}

	public RelationshipBinding createRelationshipBinding() {
		RelationshipBindingImpl relationshipBinding = new RelationshipBindingImpl();
		return relationshipBinding;
	}

	public DataStoreBinding createDataStoreBinding() {
		DataStoreBindingImpl dataStoreBinding = new DataStoreBindingImpl();
		return dataStoreBinding;
	}

	public Table createTable() {
		TableImpl table = new TableImpl();
		return table;
	}

	public JoinColumn createJoinColumn() {
		JoinColumnImpl joinColumn = new JoinColumnImpl();
		return joinColumn;
	}

	public JoinTable createJoinTable() {
		JoinTableImpl joinTable = new JoinTableImpl();
		return joinTable;
	}

	public Column createColumn() {
		ColumnImpl column = new ColumnImpl();
		return column;
	}

	public PersistencePackage getPersistencePackage() {
		// Casts the factory's package to the typed persistence package interface.
		return (PersistencePackage)getEPackage();
	}

} //PersistenceFactoryImpl
