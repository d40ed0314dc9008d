/* Stand-in for the host designer's data model package. */
package org.zenlevik.core.model.data.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EcorePackage;
import org.zenlevik.core.model.StubPackageImpl;
import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.core.model.data.DataPackage;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.data.FieldType;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.impl.ModelPackageImpl;
import org.zenlevik.core.model.type.PrimitiveType;

public class DataPackageImpl extends StubPackageImpl implements DataPackage {

    private EClass dataStore;
    private EClass dataType;
    private EClass field;
    private EClass fieldType;
    private EClass relationship;

    private DataPackageImpl() {
        super("data", eNS_URI);
    }

    public static DataPackageImpl create(ModelPackageImpl model) {
        DataPackageImpl data = new DataPackageImpl();
        EcorePackage ecore = EcorePackage.eINSTANCE;
        EEnum primitiveType = data.enumType("PrimitiveType", PrimitiveType.class, PrimitiveType.values());
        EEnum cardinality = data.enumType("Cardinality", Cardinality.class, Cardinality.values());
        data.dataStore = data.cls("DataStore", DataStore.class, DataStoreImpl::new, model.getCore());
        data.dataType = data.cls("DataType", DataType.class, DataTypeImpl::new, model.getCore());
        data.fieldType = data.cls("FieldType", FieldType.class, FieldTypeImpl::new, model.getZenlevikElement());
        data.attr(data.fieldType, "type", primitiveType, 1);
        data.field = data.cls("Field", Field.class, FieldImpl::new, model.getZenlevikElement());
        data.attr(data.field, "name", ecore.getEString(), 1);
        data.ref(data.field, "dataType", data.fieldType, true, 1);
        data.attr(data.field, "primaryKey", ecore.getEBoolean(), 1);
        data.attr(data.field, "collection", ecore.getEBoolean(), 1);
        data.attr(data.field, "length", ecore.getEBigInteger(), 1);
        data.relationship = data.cls("Relationship", Relationship.class, RelationshipImpl::new, model.getZenlevikElement());
        data.attr(data.relationship, "name", ecore.getEString(), 1);
        data.attr(data.relationship, "cardinality", cardinality, 1);
        data.ref(data.relationship, "targetDataType", data.dataType, false, 1);
        data.ref(data.relationship, "reverseRelationship", data.relationship, false, 1);
        data.ref(data.dataType, "fields", data.field, true, -1, "name");
        data.ref(data.dataType, "relationships", data.relationship, true, -1, "name");
        data.ref(data.dataStore, "dataTypes", data.dataType, false, -1);
        return data;
    }

    public EClass getDataStore() {
        return dataStore;
    }

    public EClass getDataType() {
        return dataType;
    }

    public EClass getField() {
        return field;
    }

    public EClass getFieldType() {
        return fieldType;
    }

    public EClass getRelationship() {
        return relationship;
    }
}
