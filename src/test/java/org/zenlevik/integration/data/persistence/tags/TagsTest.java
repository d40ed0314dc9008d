package org.zenlevik.integration.data.persistence.tags;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.TagLibraryManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.core.model.data.DataPackage;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.data.FieldType;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.persistence.filesystem.ZenlevikResourceSet;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.test.PlatformExtension;

@ExtendWith(PlatformExtension.class)
class TagsTest {

    static final DataPackage DATA = (DataPackage) EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI);

    /** Writes the data types (and, if stored, a data store holding them) as files of a new project. */
    static void save(boolean stored, DataType... types) throws Exception {
        ZenlevikResourceSet.getResourceSet();
        IProject project = PlatformExtension.newProject("tags");
        List<Resource> resources = new ArrayList<>();
        DataStore store = (DataStore) EcoreUtil.create(DATA.getDataStore());
        store.setName("Store");
        for (DataType type : types) {
            resources.add(resource(project, type.getName() + ".datatype", type));
            store.getDataTypes().add(type);
        }
        if (stored) resources.add(resource(project, "Store.datastore", store));
        for (Resource resource : resources) resource.save(null);
        project.refreshLocal(IResource.DEPTH_INFINITE, null);
    }

    static Resource resource(IProject project, String name, EObject content) {
        Resource resource = ZenlevikResourceSet.getResourceSet().createResource(URI.createFileURI(new File(project.getLocation().toFile(), name).getPath()));
        resource.getContents().add(content);
        return resource;
    }

    static DataType type(String name) {
        DataType type = (DataType) EcoreUtil.create(DATA.getDataType());
        type.setName(name);
        return type;
    }

    static Field field(DataType type, String name, PrimitiveType primitive, boolean key) {
        Field field = (Field) EcoreUtil.create(DATA.getField());
        FieldType fieldType = (FieldType) EcoreUtil.create(DATA.getFieldType());
        fieldType.setType(primitive);
        field.setName(name);
        field.setDataType(fieldType);
        field.setPrimaryKey(key);
        type.getFields().add(field);
        return field;
    }

    static Relationship relate(DataType from, String name, Cardinality cardinality, DataType to) {
        Relationship relationship = (Relationship) EcoreUtil.create(DATA.getRelationship());
        relationship.setName(name);
        relationship.setCardinality(cardinality);
        relationship.setTargetDataType(to);
        from.getRelationships().add(relationship);
        return relationship;
    }

    /** Runs the tag with $dataType, $field and $relationship set, and answers what it wrote. */
    static String run(String tag, DataType type, Object element, String... attributes) {
        JET2Context context = new JET2Context();
        context.setVariable("dataType", type);
        context.setVariable("field", element);
        context.setVariable("relationship", element);
        JET2Writer out = new JET2Writer();
        TagLibraryManager.run(context, out, "jpa:" + tag, attributes);
        return out.toString();
    }

    @Test
    void generatesTheAnnotationsOfAnEntity() throws Exception {
        DataType order = type("Order");
        Field id = field(order, "id", PrimitiveType.IDENTIFIER, true);
        field(order, "number", PrimitiveType.INTEGER, true);
        Field placed = field(order, "placed", PrimitiveType.DATE, false);
        Field notes = field(order, "notes", PrimitiveType.LARGETEXT, false);
        save(true, order);
        assertEquals("@Entity", run("entity", order, null, "select", "$dataType"));
        assertEquals("@IdClass(OrderKey.class)", run("idClass", order, null, "select", "$dataType"));
        assertEquals("@Id", run("id", order, id, "select", "$field"));
        assertEquals("@Temporal(TemporalType.DATE)", run("temporal", order, placed, "select", "$field"));
        assertEquals("@Lob", run("lob", order, notes, "select", "$field", "dataType", "$dataType"));
    }
}
