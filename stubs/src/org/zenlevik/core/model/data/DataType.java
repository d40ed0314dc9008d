/* Stand-in for the host designer's model: a data type with its fields and relationships. */
package org.zenlevik.core.model.data;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.persistence.PersistenceException;

public interface DataType extends Core {

    EList<Field> getFields();

    EList<Relationship> getRelationships();

    Field getField(String name);

    Relationship getRelationship(String name);

    /** The data store of the project that holds this data type, or null. */
    DataStore getDataStore() throws PersistenceException;

    boolean getHasDataStore() throws PersistenceException;
}
