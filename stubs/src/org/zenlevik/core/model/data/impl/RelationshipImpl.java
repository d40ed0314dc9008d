/* Stand-in for the host designer's model: implementation of a relationship. */
package org.zenlevik.core.model.data.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.core.model.data.DataPackage;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.impl.ZenlevikElementImpl;

public class RelationshipImpl extends ZenlevikElementImpl implements Relationship {

    @Override
    protected EClass eStaticClass() {
        return ((DataPackage) EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI)).getRelationship();
    }

    public String getName() {
        return (String) get("name");
    }

    public void setName(String value) {
        set("name", value);
    }

    public Cardinality getCardinality() {
        return (Cardinality) get("cardinality");
    }

    public void setCardinality(Cardinality value) {
        set("cardinality", value);
    }

    public DataType getTargetDataType() {
        return (DataType) get("targetDataType");
    }

    public void setTargetDataType(DataType value) {
        set("targetDataType", value);
    }

    public Relationship getReverseRelationship() {
        return (Relationship) get("reverseRelationship");
    }

    public void setReverseRelationship(Relationship value) {
        set("reverseRelationship", value);
    }

    public DataType getParentDataType() {
        return eContainer() instanceof DataType ? (DataType) eContainer() : null;
    }

    public String getDisplayString() {
        return getName();
    }

    @Override
    public String toString() {
        return "Relationship " + getName();
    }
}
