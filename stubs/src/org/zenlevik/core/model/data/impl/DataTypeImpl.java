/* Stand-in for the host designer's model: implementation of a data type. */
package org.zenlevik.core.model.data.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.data.DataPackage;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.impl.CoreImpl;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.util.ModelUtils;

public class DataTypeImpl extends CoreImpl implements DataType {

    @Override
    protected EClass eStaticClass() {
        return ((DataPackage) EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI)).getDataType();
    }

    @SuppressWarnings("unchecked")
    public EList<Field> getFields() {
        return (EList<Field>) get("fields");
    }

    @SuppressWarnings("unchecked")
    public EList<Relationship> getRelationships() {
        return (EList<Relationship>) get("relationships");
    }

    public Field getField(String name) {
        for (Field field : getFields()) {
            if (field.getName() != null && field.getName().equals(name)) return field;
        }
        return null;
    }

    public Relationship getRelationship(String name) {
        for (Relationship relationship : getRelationships()) {
            if (relationship.getName() != null && relationship.getName().equals(name)) return relationship;
        }
        return null;
    }

    public DataStore getDataStore() throws PersistenceException {
        Project project = ModelUtils.getProject(this);
        if (project == null) return null;
        for (DataStore store : project.getDataStores()) {
            for (DataType type : store.getDataTypes()) {
                if (ModelUtils.representSameObject(type, this)) return store;
            }
        }
        return null;
    }

    public boolean getHasDataStore() throws PersistenceException {
        return getDataStore() != null;
    }
}
