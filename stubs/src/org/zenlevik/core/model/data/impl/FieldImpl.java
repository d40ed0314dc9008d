/* Stand-in for the host designer's model: implementation of a field. */
package org.zenlevik.core.model.data.impl;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.zenlevik.core.model.data.DataPackage;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.data.FieldType;
import org.zenlevik.core.model.impl.ZenlevikElementImpl;

public class FieldImpl extends ZenlevikElementImpl implements Field {

    @Override
    protected EClass eStaticClass() {
        return ((DataPackage) EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI)).getField();
    }

    public String getName() {
        return (String) get("name");
    }

    public void setName(String value) {
        set("name", value);
    }

    public FieldType getDataType() {
        return (FieldType) get("dataType");
    }

    public void setDataType(FieldType value) {
        set("dataType", value);
    }

    public boolean isPrimaryKey() {
        return (Boolean) get("primaryKey");
    }

    public void setPrimaryKey(boolean value) {
        set("primaryKey", value);
    }

    public boolean isCollection() {
        return (Boolean) get("collection");
    }

    public void setCollection(boolean value) {
        set("collection", value);
    }

    public BigInteger getLength() {
        return (BigInteger) get("length");
    }

    public void setLength(BigInteger value) {
        set("length", value);
    }

    public DataType getParentDataType() {
        return eContainer() instanceof DataType ? (DataType) eContainer() : null;
    }

    @Override
    public String toString() {
        return "Field " + getName();
    }
}
