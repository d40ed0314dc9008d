/*
 * Integration tests for the jpa tag library, which writes data types with persistence bindings as
 * JPA annotation text, and for the relationship and column helpers behind it. Each test builds
 * data types in memory with the static helpers and saves them as files of a new project, which
 * gives them bindings through the extension manager. It then edits those bindings and runs a tag
 * by name through TagLibraryManager with $dataType, $field and $relationship set, comparing the
 * text written. The cases cover entity, table, id class, column, basic, temporal, lob and
 * relationship annotations, and LOB column definitions per database vendor. They also cover owner
 * and join rules for relationships, and a data type whose store is never saved, for which nothing
 * is written.
 */
package org.zenlevik.integration.data.persistence.tags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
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
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.persistence.filesystem.ZenlevikResourceSet;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.core.persistence.tools.ConnectionProfileFactory;
import org.zenlevik.extension.data.persistence.Column;
import org.zenlevik.extension.data.persistence.DataStoreBinding;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.FetchType;
import org.zenlevik.extension.data.persistence.FieldBinding;
import org.zenlevik.extension.data.persistence.JoinColumn;
import org.zenlevik.extension.data.persistence.MapAsType;
import org.zenlevik.extension.data.persistence.PersistenceFactory;
import org.zenlevik.extension.data.persistence.RelationshipBinding;
import org.zenlevik.integration.data.persistence.emitter.util.RelationshipEmitterUtils;
import org.zenlevik.integration.data.persistence.model.datatype.DefaultDataTypeBindingHelper;
import org.zenlevik.integration.data.persistence.util.ColumnUtils;
import org.zenlevik.test.PlatformExtension;
import org.zenlevik.test.ModelFiles;

@ExtendWith(PlatformExtension.class)
class TagsTest {

    /**
     * Fetched once from the global package registry; every model element in these tests is created
     * reflectively from this package's classes.
     */
    static final DataPackage DATA = (DataPackage) EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI);

    /** Writes the data types (and, if stored, a data store holding them) as files of a new project. */
    static DataStore save(boolean stored, DataType... types) throws Exception {
        // Called only for its side effect; the returned resource set is not used.
        ZenlevikResourceSet.getResourceSet();
        IProject project = PlatformExtension.newProject("tags");
        List<Resource> resources = new ArrayList<>();
        // The store is built and given every type in both cases, but it gets a file only when
        // stored is true; each type is put into its own .datatype resource before it is added to
        // the store.
        DataStore store = (DataStore) EcoreUtil.create(DATA.getDataStore());
        store.setName("Store");
        for (DataType type : types) {
            resources.add(ModelFiles.resource(project, type.getName() + ".datatype", type));
            store.getDataTypes().add(type);
        }
        if (stored) resources.add(ModelFiles.resource(project, "Store.datastore", store));
        // Saving happens only after every type and the store are linked, so each file is written
        // with its final references; null means default save options.
        for (Resource resource : resources) resource.save(null);
        // Refreshing the project lets the workspace see the files just written to disk.
        project.refreshLocal(IResource.DEPTH_INFINITE, null);
        return store;
    }

    static DataTypeBinding binding(DataType type) {
        return (DataTypeBinding) ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(type, DataTypeBinding.class);
    }

    /**
     * Goes from the field to its parent type's binding and on to the field binding's column, so
     * edits made to this column are the ones the column tag later reads.
     */
    static Column column(Field field) {
        return DefaultDataTypeBindingHelper.getFieldBinding(binding(field.getParentDataType()), field).getColumn();
    }

    static RelationshipBinding relationshipBinding(Relationship relationship) {
        return DefaultDataTypeBindingHelper.getRelationshipBinding(binding(relationship.getParentDataType()), relationship);
    }

    /**
     * Makes a two-way relationship with one end on each type, each naming the other as reverse,
     * and returns the near end; relate(customer, "orders", MANY, order, "customer", ONE) gives
     * Customer.orders and Order.customer.
     */
    static Relationship relate(DataType from, String name, Cardinality cardinality, DataType to, String reverse, Cardinality reverseCardinality) {
        Relationship near = relate(from, name, cardinality, to);
        Relationship far = relate(to, reverse, reverseCardinality, from);
        near.setReverseRelationship(far);
        far.setReverseRelationship(near);
        return near;
    }

    static DataType type(String name) {
        DataType type = (DataType) EcoreUtil.create(DATA.getDataType());
        type.setName(name);
        return type;
    }

    /**
     * Each field gets its own FieldType holding the primitive, key sets the primary key flag, and
     * the field is appended, so field order follows call order.
     */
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

    /**
     * One-way form: only from gets the relationship, and no reverse is set.
     */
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
        // $field and $relationship both hold the same element, so one helper serves field and
        // relationship tags, with the select attribute naming the variable the tag reads.
        JET2Context context = new JET2Context();
        context.setVariable("dataType", type);
        context.setVariable("field", element);
        context.setVariable("relationship", element);
        JET2Writer out = new JET2Writer();
        // The tag name gets the jpa prefix; attributes come as name, value pairs, such as select,
        // $field.
        TagLibraryManager.run(context, out, "jpa:" + tag, attributes);
        return out.toString();
    }

    @Test
    void generatesTheAnnotationsOfAnEntity() throws Exception {
        DataType customer = type("Customer");
        field(customer, "id", PrimitiveType.IDENTIFIER, true);
        DataType order = type("Order");
        // Order has two key fields, region and number, so it gets an id class, OrderKey; Customer
        // has a single key and gets none.
        Field region = field(order, "region", PrimitiveType.TEXT, true);
        field(order, "number", PrimitiveType.INTEGER, true);
        Field placed = field(order, "placed", PrimitiveType.DATE, false);
        Field notes = field(order, "notes", PrimitiveType.LARGETEXT, false);
        Field at = field(order, "at", PrimitiveType.TIME, false);
        Relationship orders = relate(customer, "orders", Cardinality.MANY, order, "customer", Cardinality.ONE);
        save(true, customer, order);
        assertEquals("@Entity", run("entity", order, null, "select", "$dataType"));
        assertEquals("@Table(name=\"Order\")", run("table", order, null, "select", "$dataType"));
        assertEquals("@IdClass(OrderKey.class)", run("idClass", order, null, "select", "$dataType"));
        assertEquals("", run("idClass", customer, null, "select", "$dataType"));
        assertEquals("@Id", run("id", order, region, "select", "$field"));
        assertEquals("@Column(name=\"placed\")", run("column", order, placed, "select", "$field", "dataType", "$dataType"));
        // The default EAGER fetch is still written out inside @Basic.
        assertEquals("@Basic(fetch=FetchType.EAGER)", run("basic", order, placed, "select", "$field", "dataType", "$dataType"));
        assertEquals("@Temporal(TemporalType.DATE)", run("temporal", order, placed, "select", "$field"));
        assertEquals("@Temporal(TemporalType.TIME)", run("temporal", order, at, "select", "$field"));
        assertEquals("@Lob", run("lob", order, notes, "select", "$field", "dataType", "$dataType"));
        // notes is not transient, so the transient tag writes nothing for it.
        assertEquals("", run("transient", order, notes, "select", "$field", "dataType", "$dataType"));
        String cascade = "cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH}, fetch = FetchType.LAZY";
        // Customer.orders is the MANY end and gets @OneToMany with mappedBy naming its reverse,
        // customer; Order.customer gets @ManyToOne with the same cascades and LAZY fetch but no
        // mappedBy.
        assertEquals("@OneToMany(mappedBy=\"customer\", " + cascade + ")", run("relationshipType", customer, orders, "select", "$relationship"));
        assertEquals("@ManyToOne(" + cascade + ")", run("relationshipType", order, orders.getReverseRelationship(), "select", "$relationship"));
        // isRelationshipOwner writes no text but sets the variable named by var, here the string
        // false, since the MANY end of a one-to-many does not own it.
        JET2Context context = new JET2Context();
        context.setVariable("r", orders);
        TagLibraryManager.run(context, new JET2Writer(), "jpa:isRelationshipOwner", "select", "$r", "var", "owner");
        assertEquals("false", context.getVariable("owner"));
    }

    @Test
    void columnAndBasicWriteOnlyAttributesOffTheirDefaultsInStackOrder() throws Exception {
        DataType type = type("Item");
        Field code = field(type, "code", PrimitiveType.TEXT, false);
        Field label = field(type, "label", PrimitiveType.TEXT, false);
        Field price = field(type, "price", PrimitiveType.DECIMAL, false);
        save(true, type);
        // Every column attribute of code is moved off its default, to check that each is then
        // written.
        Column column = column(code);
        column.setName("CODE");
        column.setLength(BigInteger.valueOf(100));
        column.setNullable(false);
        column.setInsertable(false);
        column.setUnique(true);
        column.setTable("ITEMS");
        // label's length 255 is left out of the output, and so is price's length 100, while
        // price's scale and precision are written.
        column(label).setLength(BigInteger.valueOf(255));
        column(price).setLength(BigInteger.valueOf(100));
        column(price).setPrecision(10);
        column(price).setScale(2);
        // Attributes come out in the tag's fixed order, name, length, unique, table, nullable,
        // insertable, not in the order the setters were called.
        assertEquals("@Column(name=\"CODE\", length=100, unique=true, table=\"ITEMS\", nullable=false, insertable=false)",
                run("column", type, code, "select", "$field", "dataType", "$dataType"));
        assertEquals("@Column(name=\"label\")", run("column", type, label, "select", "$field", "dataType", "$dataType"));
        assertEquals("@Column(name=\"price\", scale=2, precision=10)", run("column", type, price, "select", "$field", "dataType", "$dataType"));
        FieldBinding binding = DefaultDataTypeBindingHelper.getFieldBinding(binding(type), code);
        binding.setOptional(true);
        binding.setTransient(true);
        binding.setFetchType(FetchType.LAZY);
        // Once transient is set, the basic tag writes @Transient directly before @Basic, and the
        // optional flag and LAZY fetch that were set appear inside @Basic.
        assertEquals("@Transient@Basic(optional=true, fetch=FetchType.LAZY)", run("basic", type, code, "select", "$field", "dataType", "$dataType"));
        assertEquals("@Transient", run("transient", type, code, "select", "$field", "dataType", "$dataType"));
    }

    @Test
    void lobColumnDefinitionFollowsTheDialectAndLength() throws Exception {
        // A temporary profiles file defines four connection profiles, each with a url and a vendor
        // of its own name, for example MySql.url=jdbc:x:MySql and MySql.vendor=MySql.
        File profiles = File.createTempFile("profiles", ".properties");
        StringBuilder text = new StringBuilder();
        for (String vendor : new String[] { "MySql", "Derby", "DB2", "HSQL" }) {
            text.append(vendor).append(".url=jdbc:x:").append(vendor).append("\n").append(vendor).append(".vendor=").append(vendor).append("\n");
        }
        Files.writeString(profiles.toPath(), text);
        // The system property points ConnectionProfileFactory at this file; clearing it in finally
        // keeps later tests from reading these profiles.
        System.setProperty(ConnectionProfileFactory.PROFILES_FILE_SETTING, profiles.getPath());
        try {
            DataStore store = save(true, type("Doc"));
            DataStoreBinding binding = (DataStoreBinding) ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(store, DataStoreBinding.class);
            // No connection name is chosen yet, so no profile is found and the lookup throws
            // JET2TagException.
            assertThrows(JET2TagException.class, () -> ColumnUtils.getColumnDefinitionForLob(PrimitiveType.LARGETEXT, BigInteger.ZERO, store));
            binding.setConnectionName("MySql");
            // For MySql the type follows primitive and length: LARGETEXT gives MEDIUMTEXT at
            // length zero and LONGTEXT at 100 or 16777216, PICTURE and LARGEDATA give BLOB at 100
            // and 257, PICTURE at 65536 gives MEDIUMBLOB, and TEXT at 16777219 gives LONGBLOB.
            assertEquals("MEDIUMTEXT", ColumnUtils.getColumnDefinitionForLob(PrimitiveType.LARGETEXT, BigInteger.ZERO, store));
            assertEquals("LONGTEXT", ColumnUtils.getColumnDefinitionForLob(PrimitiveType.LARGETEXT, BigInteger.valueOf(100), store));
            assertEquals("BLOB", ColumnUtils.getColumnDefinitionForLob(PrimitiveType.PICTURE, BigInteger.valueOf(100), store));
            assertEquals("BLOB", ColumnUtils.getColumnDefinitionForLob(PrimitiveType.LARGEDATA, BigInteger.valueOf(257), store));
            assertEquals("LONGBLOB", ColumnUtils.getColumnDefinitionForLob(PrimitiveType.TEXT, new BigInteger("16777219"), store));
            assertEquals("MEDIUMBLOB", ColumnUtils.getColumnDefinitionForLob(PrimitiveType.PICTURE, BigInteger.valueOf(65536), store));
            assertEquals("LONGTEXT", ColumnUtils.getColumnDefinitionForLob(PrimitiveType.LARGETEXT, BigInteger.valueOf(16777216), store));
            binding.setConnectionName("Derby");
            // Derby writes the length into CLOB(500); DB2 at length zero writes BLOB(1048576).
            assertEquals("CLOB(500)", ColumnUtils.getColumnDefinitionForLob(PrimitiveType.LARGETEXT, BigInteger.valueOf(500), store));
            binding.setConnectionName("DB2");
            assertEquals("BLOB(1048576)", ColumnUtils.getColumnDefinitionForLob(PrimitiveType.PICTURE, BigInteger.ZERO, store));
            binding.setConnectionName("HSQL");
            // HSQL yields no LOB definition, only null, while a connection name absent from the
            // profiles file throws.
            assertNull(ColumnUtils.getColumnDefinitionForLob(PrimitiveType.PICTURE, BigInteger.ZERO, store));
            binding.setConnectionName("missing");
            assertThrows(JET2TagException.class, () -> ColumnUtils.getColumnDefinitionForLob(PrimitiveType.PICTURE, BigInteger.ZERO, store));
        } finally {
            System.clearProperty(ConnectionProfileFactory.PROFILES_FILE_SETTING);
        }
    }

    @Test
    void ownerMappedByJoinColumnsAndJoinTableFollowTheRelationships() throws Exception {
        DataType customer = type("Customer");
        DataType order = type("Order");
        DataType product = type("Product");
        // Customer.orders and Order.customer form a one-to-many, Order.products and Product.orders
        // a many-to-many, and Product.maker is a one-way ONE relationship with no reverse.
        Relationship orders = relate(customer, "orders", Cardinality.MANY, order, "customer", Cardinality.ONE);
        Relationship products = relate(order, "products", Cardinality.MANY, product, "orders", Cardinality.MANY);
        Relationship oneWay = relate(product, "maker", Cardinality.ONE, customer);
        save(true, customer, order, product);
        Relationship toCustomer = orders.getReverseRelationship();
        // The ONE end Order.customer owns and emits join columns, while the MANY end
        // Customer.orders emits a mappedBy clause.
        assertFalse(RelationshipEmitterUtils.isRelationshipOwner(orders));
        assertTrue(RelationshipEmitterUtils.isRelationshipOwner(toCustomer));
        assertTrue(RelationshipEmitterUtils.emitMappedByClause(orders));
        assertTrue(RelationshipEmitterUtils.emitJoinColumns(toCustomer, false));
        // a map-as type left unset follows the cardinalities
        relationshipBinding(orders).setMapAsType(MapAsType.UNSET);
        relationshipBinding(toCustomer).setMapAsType(MapAsType.UNSET);
        assertTrue(RelationshipEmitterUtils.emitMappedByClause(orders));
        assertTrue(RelationshipEmitterUtils.emitJoinColumns(toCustomer, false));
        // A many-to-one owner uses join columns, not a join table.
        assertFalse(RelationshipEmitterUtils.emitJoinTable(toCustomer, true));
        // A one-way ONE relationship maps as OneToOne by default.
        assertEquals("OneToOne", RelationshipEmitterUtils.deriveDefaultRelationshipType(oneWay));
        JET2Context context = new JET2Context();
        context.setVariable("r", oneWay);
        // The reverse of a one-way relationship selects nothing, and the tag then leaves owner
        // unset instead of setting it to false.
        TagLibraryManager.run(context, new JET2Writer(), "jpa:isRelationshipOwner", "select", "$r/reverseRelationship", "var", "owner");
        assertFalse(context.hasVariable("owner"));
        // A mappedBy on Product.orders makes Order.products the owning side of the many-to-many.
        relationshipBinding(products.getReverseRelationship()).setMappedBy("products");
        assertTrue(RelationshipEmitterUtils.isOwningSideOfManyToMany(products));
        assertTrue(RelationshipEmitterUtils.isNonOwningSideOfManyToMany(products.getReverseRelationship()));
        // The owning side emits a join table when the second argument is true and not when it is
        // false.
        assertTrue(RelationshipEmitterUtils.emitJoinTable(products, true));
        assertFalse(RelationshipEmitterUtils.emitJoinTable(products, false));

        RelationshipBinding binding = relationshipBinding(products);
        // While useDefault is on, the joinTable tag writes nothing; once it is off, the table name
        // and the inverse join column set below are written.
        assertEquals("", run("joinTable", order, products, "select", "$relationship"));
        binding.setUseDefault(false);
        binding.getJoinTable().setName("ORDER_PRODUCT");
        JoinColumn inverse = PersistenceFactory.eINSTANCE.createJoinColumn();
        inverse.setName("PRODUCT_ID");
        inverse.setReferencedColumnName("id");
        inverse.setNullable(false);
        binding.getJoinTable().getInverseJoinColumns().add(inverse);
        assertEquals("@JoinTable( name=\"ORDER_PRODUCT\",inverseJoinColumns={@JoinColumn(name=\"PRODUCT_ID\",referencedColumnName=\"id\",nullable=false)})",
                run("joinTable", order, products, "select", "$relationship"));
        // A many-to-one keeps its join columns in the binding's join table, and they are written
        // once useDefault is off; the mappedBy end Customer.orders writes none.
        RelationshipBinding manyToOne = relationshipBinding(toCustomer);
        manyToOne.setUseDefault(false);
        JoinColumn key = PersistenceFactory.eINSTANCE.createJoinColumn();
        key.setName("CUSTOMER_ID");
        manyToOne.getJoinTable().getJoinColumns().add(key);
        assertEquals("@JoinColumns({@JoinColumn(name=\"CUSTOMER_ID\")})", run("joinColumns", order, toCustomer, "select", "$relationship"));
        assertEquals("", run("joinColumns", customer, orders, "select", "$relationship"));
    }

    @Test
    void nothingIsWrittenForADataTypeWithoutDataStore() throws Exception {
        DataType type = type("Loose");
        // A LARGETEXT key, a DATETIME key and a self relationship would each give annotations for
        // a type in a saved store.
        Field id = field(type, "id", PrimitiveType.LARGETEXT, true);
        Field when = field(type, "when", PrimitiveType.DATETIME, true);
        Relationship self = relate(type, "parent", Cardinality.ONE, type);
        // With stored false the store gets no file, so every tag, from entity to joinColumns,
        // writes nothing and the joined output is empty.
        save(false, type);
        assertEquals("", run("entity", type, null, "select", "$dataType") + run("table", type, null, "select", "$dataType")
                + run("idClass", type, null, "select", "$dataType") + run("column", type, id, "select", "$field", "dataType", "$dataType")
                + run("basic", type, id, "select", "$field", "dataType", "$dataType") + run("lob", type, id, "select", "$field", "dataType", "$dataType")
                + run("temporal", type, when, "select", "$field") + run("relationshipType", type, self, "select", "$relationship")
                + run("joinColumns", type, self, "select", "$relationship"));
    }
}
