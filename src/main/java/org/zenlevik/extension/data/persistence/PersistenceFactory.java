/*
 * Creates the persistence model objects, with one method per binding, table and column type, and
 * exposes the matching package.
 */
package org.zenlevik.extension.data.persistence;

import org.eclipse.emf.ecore.EFactory;
import org.zenlevik.extension.data.persistence.impl.PersistenceFactoryImpl;

public interface PersistenceFactory extends EFactory {

	/**
	 * Set once by PersistenceFactoryImpl.init() when this interface is initialized.
	 */
	PersistenceFactory eINSTANCE = PersistenceFactoryImpl.init();

	DataTypeBinding createDataTypeBinding();

	FieldBinding createFieldBinding();

	RelationshipBinding createRelationshipBinding();

	DataStoreBinding createDataStoreBinding();

	Table createTable();

	JoinColumn createJoinColumn();

	JoinTable createJoinTable();

	Column createColumn();

	PersistencePackage getPersistencePackage();

}
