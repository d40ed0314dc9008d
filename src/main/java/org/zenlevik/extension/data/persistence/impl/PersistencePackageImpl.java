/*
 * Builds, at run time, the EMF metamodel for the persistence extension: eight classes
 * (DataTypeBinding, FieldBinding, RelationshipBinding, DataStoreBinding, Table, JoinColumn,
 * JoinTable, Column) and three enums. init() gets or creates the single package instance and
 * forces the packages it depends on to load. It then runs createPackageContents(), which creates
 * empty class, feature and enum objects in a fixed order. Next, initializePackageContents() fills
 * in their names, types, supertypes, bounds, defaults, keys, operations and enum literals, and the
 * package is then frozen. Each feature getter reads its feature by list position, so the getters
 * depend on the creation order in createPackageContents().
 */
package org.zenlevik.extension.data.persistence.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;
import org.zenlevik.core.model.ModelPackage;
import org.zenlevik.core.model.data.DataPackage;
import org.zenlevik.core.model.extension.ExtensionPackage;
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
 * An implementation of the model <b>Package</b>.
 */
public class PersistencePackageImpl extends EPackageImpl implements PersistencePackage {
    /**
     * Creates an instance of the model <b>Package</b>, registered with
     * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
     * package URI value.
     * <p>Note: the correct way to create the package is via the static
     * factory method {@link #init init()}, which also performs
     * initialization of the package, or returns the registered package,
     * if one already exists.
     *
     * @see org.eclipse.emf.ecore.EPackage.Registry
     * @see #init()
     */
    private PersistencePackageImpl() {
        // The string "data.persistence" is also the registry key read in init, the nsURI set at
        // 418 and the resource URI. All of these must stay identical, or init's lookups stop
        // finding this instance.
        super("data.persistence", PersistenceFactory.eINSTANCE);
    }

    /**
     * Static one-time guard for init(). The constructor is private, so init() is the only place
     * instances are made, and this flag decides whether it builds or just looks one up.
     */
    private static boolean isInited = false;

    public static PersistencePackage init() {
        // Second and later calls skip all building and return whatever the global registry holds
        // under "data.persistence". This relies on the first call's instance having been
        // registered under that key.
        if (isInited)
            return (PersistencePackage)EPackage.Registry.INSTANCE.getEPackage("data.persistence");

        // Obtain or create and register package
        PersistencePackageImpl thePersistencePackage = (PersistencePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("data.persistence") instanceof PersistencePackageImpl ?
                EPackage.Registry.INSTANCE.getEPackage("data.persistence") : new PersistencePackageImpl());

        // Set before the dependencies are touched and before anything is built. A call back into
        // init() during that work returns the registered instance instead of starting a second
        // build.
        isInited = true;

        // Initialize simple dependencies
        ModelPackage.eINSTANCE.eClass();
        // Reading eINSTANCE runs the package interface's static initialisation, so the package is
        // registered before initializePackageContents looks it up by URI. The eClass() call only
        // makes the access a statement.
        XMLTypePackage.eINSTANCE.eClass();

        // Create package meta-data objects
        thePersistencePackage.createPackageContents();

        // Initialize created meta-data
        thePersistencePackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        thePersistencePackage.freeze();

        // The instance returned here has been built, initialised and frozen. Later calls reach the
        // same object through the registry rather than through this variable.
        return thePersistencePackage;
    }

    /**
     * Like the other EClass and EEnum fields, this stays null until createPackageContents() runs.
     * Until then every getter that dereferences it throws a NullPointerException.
     */
    private EClass dataTypeBindingEClass = null;

    public EClass getDataTypeBinding() {
        return dataTypeBindingEClass;
    }

    public EReference getDataTypeBinding_FieldBindings() {
        // getEStructuralFeatures() lists only the features declared on this class, in creation
        // order. fieldBindings was created first at 339, so it sits at index 0. Features inherited
        // from CoreExtension are not counted.
        return (EReference)dataTypeBindingEClass.getEStructuralFeatures().get(0);
    }

    public EReference getDataTypeBinding_RelationshipBindings() {
        return (EReference)dataTypeBindingEClass.getEStructuralFeatures().get(1);
    }

    public EReference getDataTypeBinding_Table() {
        return (EReference)dataTypeBindingEClass.getEStructuralFeatures().get(2);
    }

    private EClass fieldBindingEClass = null;

    public EClass getFieldBinding() {
        return fieldBindingEClass;
    }

    public EReference getFieldBinding_Field() {
        // Index 5, not 0, even though this getter comes first: field is created last at 349, after
        // column and the four attributes. Moving a create call without changing these indices
        // would return the wrong feature or fail the cast.
        return (EReference)fieldBindingEClass.getEStructuralFeatures().get(5);
    }

    public EReference getFieldBinding_Column() {
        // column is the first feature created for FieldBinding at 344, so it is at index 0.
        return (EReference)fieldBindingEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getFieldBinding_Id() {
        return (EAttribute)fieldBindingEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getFieldBinding_FetchType() {
        return (EAttribute)fieldBindingEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getFieldBinding_Optional() {
        return (EAttribute)fieldBindingEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getFieldBinding_Transient() {
        return (EAttribute)fieldBindingEClass.getEStructuralFeatures().get(4);
    }

    private EClass relationshipBindingEClass = null;

    public EClass getRelationshipBinding() {
        return relationshipBindingEClass;
    }

    public EReference getRelationshipBinding_Relationship() {
        // relationship is created ninth, after eight other features at 352-359, so it is at index
        // 8.
        return (EReference)relationshipBindingEClass.getEStructuralFeatures().get(8);
    }

    public EAttribute getRelationshipBinding_FetchType() {
        return (EAttribute)relationshipBindingEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getRelationshipBinding_CascadeTypes() {
        return (EAttribute)relationshipBindingEClass.getEStructuralFeatures().get(1);
    }

    public EReference getRelationshipBinding_JoinTable() {
        return (EReference)relationshipBindingEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getRelationshipBinding_MappedBy() {
        return (EAttribute)relationshipBindingEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getRelationshipBinding_UseDefault() {
        return (EAttribute)relationshipBindingEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getRelationshipBinding_MapAsType() {
        return (EAttribute)relationshipBindingEClass.getEStructuralFeatures().get(5);
    }

    public EAttribute getRelationshipBinding_Id() {
        return (EAttribute)relationshipBindingEClass.getEStructuralFeatures().get(6);
    }

    public EAttribute getRelationshipBinding_OwningSide() {
        return (EAttribute)relationshipBindingEClass.getEStructuralFeatures().get(7);
    }

    private EClass dataStoreBindingEClass = null;

    public EClass getDataStoreBinding() {
        return dataStoreBindingEClass;
    }

    public EAttribute getDataStoreBinding_ConnectionName() {
        // DataStoreBinding's seven attributes are read by indices 0 to 6, in the order created at
        // 363-369. Inherited CoreExtension features do not shift them.
        return (EAttribute)dataStoreBindingEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getDataStoreBinding_ShowSQL() {
        return (EAttribute)dataStoreBindingEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getDataStoreBinding_AllowTableModifications() {
        return (EAttribute)dataStoreBindingEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getDataStoreBinding_MinPoolSize() {
        return (EAttribute)dataStoreBindingEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getDataStoreBinding_XaDataSourceEnabled() {
        return (EAttribute)dataStoreBindingEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getDataStoreBinding_XaDataSourceClassName() {
        return (EAttribute)dataStoreBindingEClass.getEStructuralFeatures().get(5);
    }

    public EAttribute getDataStoreBinding_MaxPoolSize() {
        return (EAttribute)dataStoreBindingEClass.getEStructuralFeatures().get(6);
    }

    private EClass tableEClass = null;

    public EClass getTable() {
        return tableEClass;
    }

    public EAttribute getTable_Name() {
        return (EAttribute)tableEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getTable_Schema() {
        return (EAttribute)tableEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getTable_Catalog() {
        return (EAttribute)tableEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getTable_Id() {
        return (EAttribute)tableEClass.getEStructuralFeatures().get(3);
    }

    private EClass joinColumnEClass = null;

    public EClass getJoinColumn() {
        return joinColumnEClass;
    }

    public EAttribute getJoinColumn_ReferencedColumnName() {
        // Index 0 is this class's own referencedColumnName. The thirteen Column features
        // JoinColumn inherits through the supertype added at 432 are not in its local list.
        return (EAttribute)joinColumnEClass.getEStructuralFeatures().get(0);
    }

    private EClass joinTableEClass = null;

    public EClass getJoinTable() {
        return joinTableEClass;
    }

    public EReference getJoinTable_JoinColumns() {
        // joinColumns is created first at 381, so it is at index 0. inverseJoinColumns, created
        // second, is at index 1.
        return (EReference)joinTableEClass.getEStructuralFeatures().get(0);
    }

    public EReference getJoinTable_InverseJoinColumns() {
        return (EReference)joinTableEClass.getEStructuralFeatures().get(1);
    }

    private EClass columnEClass = null;

    public EClass getColumn() {
        return columnEClass;
    }

    public EAttribute getColumn_Name() {
        return (EAttribute)columnEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getColumn_Nullable() {
        return (EAttribute)columnEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getColumn_Unique() {
        return (EAttribute)columnEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getColumn_Updatable() {
        return (EAttribute)columnEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getColumn_Insertable() {
        return (EAttribute)columnEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getColumn_Scale() {
        return (EAttribute)columnEClass.getEStructuralFeatures().get(5);
    }

    public EAttribute getColumn_Table() {
        return (EAttribute)columnEClass.getEStructuralFeatures().get(6);
    }

    public EAttribute getColumn_Precision() {
        return (EAttribute)columnEClass.getEStructuralFeatures().get(7);
    }

    public EAttribute getColumn_Length() {
        return (EAttribute)columnEClass.getEStructuralFeatures().get(8);
    }

    public EAttribute getColumn_Definition() {
        return (EAttribute)columnEClass.getEStructuralFeatures().get(9);
    }

    public EAttribute getColumn_UseDefault() {
        return (EAttribute)columnEClass.getEStructuralFeatures().get(10);
    }

    public EAttribute getColumn_Id() {
        // Column's thirteen attributes use indices 0 to 12, matching the creation order at
        // 385-397. id is twelfth, so it is at index 11.
        return (EAttribute)columnEClass.getEStructuralFeatures().get(11);
    }

    public EAttribute getColumn_Type() {
        return (EAttribute)columnEClass.getEStructuralFeatures().get(12);
    }

    private EEnum cascadeTypeEEnum = null;

    public EEnum getCascadeType() {
        return cascadeTypeEEnum;
    }

    private EEnum fetchTypeEEnum = null;

    public EEnum getFetchType() {
        return fetchTypeEEnum;
    }

    private EEnum mapAsTypeEEnum = null;

    public EEnum getMapAsType() {
        return mapAsTypeEEnum;
    }

    public PersistenceFactory getPersistenceFactory() {
        // Returns the factory given to the superclass constructor at 46, cast back to the
        // package's own factory interface.
        return (PersistenceFactory)getEFactoryInstance();
    }

    /**
     * Per-instance guard. Like isInitialized, it makes a repeated call return without building a
     * second set of classes.
     */
    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package.  This method is
     * guarded to have no affect on any invocation but its first.
     */
    public void createPackageContents() {
        // The flag is set before any work is done, so a repeated call never adds duplicate
        // features to the classes already created.
        if (isCreated) return;
        isCreated = true;

        // Create classes and their features
        dataTypeBindingEClass = createEClass(DATA_TYPE_BINDING);
        // Each createEReference or createEAttribute call adds to the owner's feature list in call
        // order. The index getters above are fixed to this order, so a reorder here must be
        // matched there.
        createEReference(dataTypeBindingEClass, DATA_TYPE_BINDING__FIELD_BINDINGS);
        createEReference(dataTypeBindingEClass, DATA_TYPE_BINDING__RELATIONSHIP_BINDINGS);
        createEReference(dataTypeBindingEClass, DATA_TYPE_BINDING__TABLE);

        // FieldBinding's features are not created in the order of their getters: column comes
        // first and field last, which gives column index 0 and field index 5.
        fieldBindingEClass = createEClass(FIELD_BINDING);
        createEReference(fieldBindingEClass, FIELD_BINDING__COLUMN);
        createEAttribute(fieldBindingEClass, FIELD_BINDING__ID);
        createEAttribute(fieldBindingEClass, FIELD_BINDING__FETCH_TYPE);
        createEAttribute(fieldBindingEClass, FIELD_BINDING__OPTIONAL);
        createEAttribute(fieldBindingEClass, FIELD_BINDING__TRANSIENT);
        createEReference(fieldBindingEClass, FIELD_BINDING__FIELD);

        // RelationshipBinding creates its eight attributes and its joinTable reference before
        // relationship, which ends up at index 8.
        relationshipBindingEClass = createEClass(RELATIONSHIP_BINDING);
        createEAttribute(relationshipBindingEClass, RELATIONSHIP_BINDING__FETCH_TYPE);
        createEAttribute(relationshipBindingEClass, RELATIONSHIP_BINDING__CASCADE_TYPES);
        createEReference(relationshipBindingEClass, RELATIONSHIP_BINDING__JOIN_TABLE);
        createEAttribute(relationshipBindingEClass, RELATIONSHIP_BINDING__MAPPED_BY);
        createEAttribute(relationshipBindingEClass, RELATIONSHIP_BINDING__USE_DEFAULT);
        createEAttribute(relationshipBindingEClass, RELATIONSHIP_BINDING__MAP_AS_TYPE);
        createEAttribute(relationshipBindingEClass, RELATIONSHIP_BINDING__ID);
        createEAttribute(relationshipBindingEClass, RELATIONSHIP_BINDING__OWNING_SIDE);
        createEReference(relationshipBindingEClass, RELATIONSHIP_BINDING__RELATIONSHIP);

        // DataStoreBinding has attributes only; its pool sizes, flags and names are typed and
        // given defaults later at 476-482.
        dataStoreBindingEClass = createEClass(DATA_STORE_BINDING);
        createEAttribute(dataStoreBindingEClass, DATA_STORE_BINDING__CONNECTION_NAME);
        createEAttribute(dataStoreBindingEClass, DATA_STORE_BINDING__SHOW_SQL);
        createEAttribute(dataStoreBindingEClass, DATA_STORE_BINDING__ALLOW_TABLE_MODIFICATIONS);
        createEAttribute(dataStoreBindingEClass, DATA_STORE_BINDING__MIN_POOL_SIZE);
        createEAttribute(dataStoreBindingEClass, DATA_STORE_BINDING__XA_DATA_SOURCE_ENABLED);
        createEAttribute(dataStoreBindingEClass, DATA_STORE_BINDING__XA_DATA_SOURCE_CLASS_NAME);
        createEAttribute(dataStoreBindingEClass, DATA_STORE_BINDING__MAX_POOL_SIZE);

        // Table's four attributes are created here. JoinTable inherits them through the supertype
        // added at 433, which is why JoinTable needs only two features of its own.
        tableEClass = createEClass(TABLE);
        createEAttribute(tableEClass, TABLE__NAME);
        createEAttribute(tableEClass, TABLE__SCHEMA);
        createEAttribute(tableEClass, TABLE__CATALOG);
        createEAttribute(tableEClass, TABLE__ID);

        // JoinColumn declares only one feature; everything else comes from Column as its
        // supertype.
        joinColumnEClass = createEClass(JOIN_COLUMN);
        createEAttribute(joinColumnEClass, JOIN_COLUMN__REFERENCED_COLUMN_NAME);

        joinTableEClass = createEClass(JOIN_TABLE);
        createEReference(joinTableEClass, JOIN_TABLE__JOIN_COLUMNS);
        createEReference(joinTableEClass, JOIN_TABLE__INVERSE_JOIN_COLUMNS);

        // Column has the largest feature list in the package, thirteen attributes with indices 0
        // to 12. Their order must match getColumn_Name through getColumn_Type.
        columnEClass = createEClass(COLUMN);
        createEAttribute(columnEClass, COLUMN__NAME);
        createEAttribute(columnEClass, COLUMN__NULLABLE);
        createEAttribute(columnEClass, COLUMN__UNIQUE);
        createEAttribute(columnEClass, COLUMN__UPDATABLE);
        createEAttribute(columnEClass, COLUMN__INSERTABLE);
        createEAttribute(columnEClass, COLUMN__SCALE);
        createEAttribute(columnEClass, COLUMN__TABLE);
        createEAttribute(columnEClass, COLUMN__PRECISION);
        createEAttribute(columnEClass, COLUMN__LENGTH);
        createEAttribute(columnEClass, COLUMN__DEFINITION);
        createEAttribute(columnEClass, COLUMN__USE_DEFAULT);
        createEAttribute(columnEClass, COLUMN__ID);
        createEAttribute(columnEClass, COLUMN__TYPE);

        // Create enums
        cascadeTypeEEnum = createEEnum(CASCADE_TYPE);
        // The enums are created empty here. Their literals are added only during
        // initializePackageContents at 517-535.
        fetchTypeEEnum = createEEnum(FETCH_TYPE);
        mapAsTypeEEnum = createEEnum(MAP_AS_TYPE);
    }

    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model.  This
     * method is guarded to have no affect on any invocation but its first.
     */
    public void initializePackageContents() {
        if (isInitialized) return;
        // Set first, so a repeated call cannot add supertypes, keys, operations or literals a
        // second time.
        isInitialized = true;

        // Initialize package
        setName("persistence");
        setNsPrefix("persistence");
        // The namespace URI matches the registry key used in init(). The name and prefix are the
        // shorter "persistence".
        setNsURI("data.persistence");

        // Obtain other dependent packages
        ExtensionPackage theExtensionPackage = (ExtensionPackage)EPackage.Registry.INSTANCE.getEPackage("model.extension");
        XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);
        ModelPackage theModelPackage = (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("model");
        // Unlike ModelPackage and XMLTypePackage, the extension and data packages are not touched
        // in init(). They must already be obtainable from the global registry under these URIs, or
        // the supertype and reference setup below has nothing to work with.
        DataPackage theDataPackage = (DataPackage)EPackage.Registry.INSTANCE.getEPackage("model.data");

        // Add supertypes to classes
        dataTypeBindingEClass.getESuperTypes().add(theExtensionPackage.getCoreExtension());
        // FieldBinding, RelationshipBinding, Table and Column extend ZenlevikElement from the core
        // model, while DataTypeBinding and DataStoreBinding extend CoreExtension.
        fieldBindingEClass.getESuperTypes().add(theModelPackage.getZenlevikElement());
        relationshipBindingEClass.getESuperTypes().add(theModelPackage.getZenlevikElement());
        dataStoreBindingEClass.getESuperTypes().add(theExtensionPackage.getCoreExtension());
        tableEClass.getESuperTypes().add(theModelPackage.getZenlevikElement());
        // JoinColumn extends Column within this package. It gets name, nullable, id and the rest,
        // and only adds referencedColumnName.
        joinColumnEClass.getESuperTypes().add(getColumn());
        // JoinTable extends Table. This is what lets the joinTable reference at 467 be keyed by
        // Table's id attribute.
        joinTableEClass.getESuperTypes().add(getTable());
        columnEClass.getESuperTypes().add(theModelPackage.getZenlevikElement());

        // Initialize classes and features; add operations and parameters
        initEClass(dataTypeBindingEClass, DataTypeBinding.class, "DataTypeBinding", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Upper bound -1 means unbounded. The list is a containment (IS_COMPOSITE), so a
        // DataTypeBinding owns its field bindings, and contained objects are not resolved as
        // proxies.
        initEReference(getDataTypeBinding_FieldBindings(), getFieldBinding(), null, "fieldBindings", null, 0, -1, DataTypeBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Registers FieldBinding's id as the key attribute for objects in this list, so EMF can
        // identify them by id.
        getDataTypeBinding_FieldBindings().getEKeys().add(getFieldBinding_Id());
        initEReference(getDataTypeBinding_RelationshipBindings(), getRelationshipBinding(), null, "relationshipBindings", null, 0, -1, DataTypeBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        getDataTypeBinding_RelationshipBindings().getEKeys().add(getRelationshipBinding_Id());
        // Lower and upper bound 1: every DataTypeBinding must own exactly one Table, keyed by the
        // table's name on the next line.
        initEReference(getDataTypeBinding_Table(), getTable(), null, "table", null, 1, 1, DataTypeBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        getDataTypeBinding_Table().getEKeys().add(getTable_Name());

        // First "add" overload: no return type (null) and a single required FieldBinding
        // parameter.
        EOperation op = addEOperation(dataTypeBindingEClass, null, "add", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, getFieldBinding(), "aFieldBinding", 1, 1, IS_UNIQUE, IS_ORDERED);

        // Second "add" overload with the same name. It takes an optional int index before the
        // required binding and differs from the first only by its parameter list.
        op = addEOperation(dataTypeBindingEClass, null, "add", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, theXMLTypePackage.getInt(), "index", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, getFieldBinding(), "aFieldBinding", 1, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(fieldBindingEClass, FieldBinding.class, "FieldBinding", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getFieldBinding_Column(), getColumn(), null, "column", null, 0, 1, FieldBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        getFieldBinding_Column().getEKeys().add(getColumn_Id());
        // id is the class's ID attribute (IS_ID) and defaults to the empty string. It is the same
        // attribute used as the key of fieldBindings at 439.
        initEAttribute(getFieldBinding_Id(), theXMLTypePackage.getString(), "id", "", 0, 1, FieldBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The default literal "UNSET" must name a literal of FetchType; that literal is added at
        // 528.
        initEAttribute(getFieldBinding_FetchType(), getFetchType(), "fetchType", "UNSET", 0, 1, FieldBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // XMLType boolean maps to primitive boolean, so with no default literal an unset optional
        // reads as false.
        initEAttribute(getFieldBinding_Optional(), theXMLTypePackage.getBoolean(), "optional", null, 0, 1, FieldBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFieldBinding_Transient(), theXMLTypePackage.getBoolean(), "transient", "false", 0, 1, FieldBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Not a containment, and it resolves proxies, so the referenced Field from the data
        // package can live in another resource.
        initEReference(getFieldBinding_Field(), theDataPackage.getField(), null, "field", null, 0, 1, FieldBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // isSized is declared with a boolean result and no parameters.
        addEOperation(fieldBindingEClass, theXMLTypePackage.getBoolean(), "isSized", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(relationshipBindingEClass, RelationshipBinding.class, "RelationshipBinding", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getRelationshipBinding_FetchType(), getFetchType(), "fetchType", "UNSET", 0, 1, RelationshipBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Many-valued CascadeType list (0..-1). IS_UNIQUE keeps the same literal from appearing
        // twice.
        initEAttribute(getRelationshipBinding_CascadeTypes(), getCascadeType(), "cascadeTypes", "UNSET", 0, -1, RelationshipBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getRelationshipBinding_JoinTable(), getJoinTable(), null, "joinTable", null, 0, 1, RelationshipBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Keyed by Table's id, which JoinTable inherits through the supertype at 433.
        getRelationshipBinding_JoinTable().getEKeys().add(getTable_Id());
        initEAttribute(getRelationshipBinding_MappedBy(), theXMLTypePackage.getString(), "mappedBy", null, 0, 1, RelationshipBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRelationshipBinding_UseDefault(), theXMLTypePackage.getBoolean(), "useDefault", null, 0, 1, RelationshipBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Defaults to the UNSET literal, added last to MapAsType at 535.
        initEAttribute(getRelationshipBinding_MapAsType(), getMapAsType(), "mapAsType", "UNSET", 0, 1, RelationshipBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // ID attribute defaulting to "", and the key of relationshipBindings at 441.
        initEAttribute(getRelationshipBinding_Id(), theXMLTypePackage.getString(), "id", "", 0, 1, RelationshipBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRelationshipBinding_OwningSide(), theXMLTypePackage.getBoolean(), "owningSide", null, 0, 1, RelationshipBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // A cross-reference to the data package's Relationship that resolves proxies and is not
        // owned by the binding.
        initEReference(getRelationshipBinding_Relationship(), theDataPackage.getRelationship(), null, "relationship", null, 0, 1, RelationshipBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(dataStoreBindingEClass, DataStoreBinding.class, "DataStoreBinding", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getDataStoreBinding_ConnectionName(), theXMLTypePackage.getString(), "connectionName", null, 0, 1, DataStoreBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDataStoreBinding_ShowSQL(), theXMLTypePackage.getBoolean(), "showSQL", null, 0, 1, DataStoreBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // allowTableModifications defaults to true, unlike the other boolean flags of this class.
        initEAttribute(getDataStoreBinding_AllowTableModifications(), theXMLTypePackage.getBoolean(), "allowTableModifications", "true", 0, 1, DataStoreBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Pool size defaults: minPoolSize 1 here and maxPoolSize 10 at 482, both plain ints.
        initEAttribute(getDataStoreBinding_MinPoolSize(), theXMLTypePackage.getInt(), "minPoolSize", "1", 0, 1, DataStoreBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDataStoreBinding_XaDataSourceEnabled(), theXMLTypePackage.getBoolean(), "xaDataSourceEnabled", null, 0, 1, DataStoreBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDataStoreBinding_XaDataSourceClassName(), theXMLTypePackage.getString(), "xaDataSourceClassName", null, 0, 1, DataStoreBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDataStoreBinding_MaxPoolSize(), theXMLTypePackage.getInt(), "maxPoolSize", "10", 0, 1, DataStoreBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // getDataStore is declared as an operation with no parameters that returns the data
        // package's DataStore type.
        addEOperation(dataStoreBindingEClass, theDataPackage.getDataStore(), "getDataStore", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(tableEClass, Table.class, "Table", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getTable_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTable_Schema(), theXMLTypePackage.getString(), "schema", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTable_Catalog(), theXMLTypePackage.getString(), "catalog", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Table's id is not an ID attribute, unlike the id of FieldBinding, RelationshipBinding
        // and Column.
        initEAttribute(getTable_Id(), theXMLTypePackage.getString(), "id", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(joinColumnEClass, JoinColumn.class, "JoinColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getJoinColumn_ReferencedColumnName(), theXMLTypePackage.getString(), "referencedColumnName", null, 0, 1, JoinColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(joinTableEClass, JoinTable.class, "JoinTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getJoinTable_JoinColumns(), getJoinColumn(), null, "joinColumns", null, 0, -1, JoinTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Join columns are keyed by the name attribute they inherit from Column.
        getJoinTable_JoinColumns().getEKeys().add(getColumn_Name());
        initEReference(getJoinTable_InverseJoinColumns(), getJoinColumn(), null, "inverseJoinColumns", null, 0, -1, JoinTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Inverse join columns use the same JoinColumn type and the same name key as joinColumns;
        // only the feature differs.
        getJoinTable_InverseJoinColumns().getEKeys().add(getColumn_Name());

        initEClass(columnEClass, Column.class, "Column", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getColumn_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Column flag defaults: nullable true, unique false, updatable true and insertable true.
        initEAttribute(getColumn_Nullable(), theXMLTypePackage.getBoolean(), "nullable", "true", 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getColumn_Unique(), theXMLTypePackage.getBoolean(), "unique", "false", 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getColumn_Updatable(), theXMLTypePackage.getBoolean(), "updatable", "true", 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getColumn_Insertable(), theXMLTypePackage.getBoolean(), "insertable", "true", 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // scale defaults to 0. precision at 509 has no literal and, as a primitive int, reads as 0
        // when unset.
        initEAttribute(getColumn_Scale(), theXMLTypePackage.getInt(), "scale", "0", 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getColumn_Table(), theXMLTypePackage.getString(), "table", null, 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getColumn_Precision(), theXMLTypePackage.getInt(), "precision", null, 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // length uses XMLType unsignedLong, which maps to BigInteger rather than int, with default
        // "0".
        initEAttribute(getColumn_Length(), theXMLTypePackage.getUnsignedLong(), "length", "0", 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getColumn_Definition(), theXMLTypePackage.getString(), "definition", null, 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getColumn_UseDefault(), theXMLTypePackage.getBoolean(), "useDefault", "true", 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Column's id is an ID attribute, and JoinColumn inherits that ID attribute through its
        // supertype.
        initEAttribute(getColumn_Id(), theXMLTypePackage.getString(), "id", null, 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // type is a plain string defaulting to "FIELD", not an enum, so the model itself does not
        // limit its values.
        initEAttribute(getColumn_Type(), theXMLTypePackage.getString(), "type", "FIELD", 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Initialize enums and add enum literals
        initEEnum(cascadeTypeEEnum, CascadeType.class, "CascadeType");
        // The order of these calls sets each literal's position in the enum's literal list. UNSET
        // is added last, and it is the default used by cascadeTypes.
        addEEnumLiteral(cascadeTypeEEnum, CascadeType.ALL);
        addEEnumLiteral(cascadeTypeEEnum, CascadeType.PERSIST);
        addEEnumLiteral(cascadeTypeEEnum, CascadeType.MERGE);
        addEEnumLiteral(cascadeTypeEEnum, CascadeType.REMOVE);
        addEEnumLiteral(cascadeTypeEEnum, CascadeType.REFRESH);
        addEEnumLiteral(cascadeTypeEEnum, CascadeType.UNSET);

        initEEnum(fetchTypeEEnum, FetchType.class, "FetchType");
        // FetchType has LAZY, EAGER and UNSET. UNSET is the default for the fetchType attribute of
        // both FieldBinding and RelationshipBinding.
        addEEnumLiteral(fetchTypeEEnum, FetchType.LAZY);
        addEEnumLiteral(fetchTypeEEnum, FetchType.EAGER);
        addEEnumLiteral(fetchTypeEEnum, FetchType.UNSET);

        initEEnum(mapAsTypeEEnum, MapAsType.class, "MapAsType");
        // The four relationship kinds, followed by UNSET as the default for mapAsType.
        addEEnumLiteral(mapAsTypeEEnum, MapAsType.ONE_TO_ONE);
        addEEnumLiteral(mapAsTypeEEnum, MapAsType.ONE_TO_MANY);
        addEEnumLiteral(mapAsTypeEEnum, MapAsType.MANY_TO_ONE);
        addEEnumLiteral(mapAsTypeEEnum, MapAsType.MANY_TO_MANY);
        addEEnumLiteral(mapAsTypeEEnum, MapAsType.UNSET);

        // Create resource
        createResource("data.persistence");
    }

} // PersistencePackageImpl
