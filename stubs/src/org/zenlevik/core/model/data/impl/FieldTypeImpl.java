/* Stand-in for the host designer's model: implementation of a field type. */
package org.zenlevik.core.model.data.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.zenlevik.core.model.data.DataPackage;
import org.zenlevik.core.model.data.FieldType;
import org.zenlevik.core.model.impl.ZenlevikElementImpl;
import org.zenlevik.core.model.type.PrimitiveType;

public class FieldTypeImpl extends ZenlevikElementImpl implements FieldType {

    @Override
    protected EClass eStaticClass() {
        return ((DataPackage) EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI)).getFieldType();
    }

    public PrimitiveType getType() {
        return (PrimitiveType) get("type");
    }

    public void setType(PrimitiveType value) {
        set("type", value);
    }

    public PrimitiveType getRawType() {
        return getType();
    }
}
