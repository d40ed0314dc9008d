/*
 * Builds a small workspace model with one fault of each kind the persistence constraints check,
 * then runs EMF validation on it in batch and live modes. collect flattens each result tree into
 * "id: message" failures plus the set of constraint ids that passed. The model is built once in
 * the @BeforeAll method and shared through static fields. A test that changes it must put it back,
 * since test order is not fixed. The profiles system property is set before the stores are bound
 * and restored after all tests.
 */
package org.zenlevik.integration.data.persistence.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.zenlevik.test.ModelFiles.core;
import static org.zenlevik.test.ModelFiles.field;
import static org.zenlevik.test.ModelFiles.relationship;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.validation.model.ConstraintStatus;
import org.eclipse.emf.validation.model.EvaluationMode;
import org.eclipse.emf.validation.service.IValidator;
import org.eclipse.emf.validation.service.ModelValidationService;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.persistence.tools.ConnectionProfileFactory;
import org.zenlevik.extension.data.persistence.DataStoreBinding;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.FieldBinding;
import org.zenlevik.extension.data.persistence.MapAsType;
import org.zenlevik.extension.data.persistence.RelationshipBinding;
import org.zenlevik.integration.data.persistence.emitter.util.RelationshipEmitterUtils;
import org.zenlevik.integration.data.persistence.util.ColumnUtils;
import org.zenlevik.test.PlatformExtension;

/** The constraints declared in plugin.xml, run as the designer runs them, on a model with one fault of each kind. */
@ExtendWith(PlatformExtension.class)
class ValidationConstraintsTest {

    /**
     * The value System.setProperty returned, null when the property was unset; restore uses it to
     * put the old setting back.
     */
    private static String previousProfiles;
    private static IProject project;
    private static DataStore shop, archive;
    private static DataType customer;
    /**
     * The batch targets: the binding of each data type, followed by the three stores and their
     * bindings.
     */
    private static List<EObject> objects = new ArrayList<>();

    @BeforeAll
    static void model() throws Exception {
        File profiles = Files.createTempFile("profiles", ".properties").toFile();
        // Only shopdb and otherdb exist, so Billing's connection "gone" is unknown.
        Files.writeString(profiles.toPath(), "shopdb.url=jdbc:hsqldb:mem:shop\notherdb.url=jdbc:hsqldb:mem:other\n");
        previousProfiles = System.setProperty(ConnectionProfileFactory.PROFILES_FILE_SETTING, profiles.getPath());
        project = PlatformExtension.newProject("validation");
        // Shop (shopdb): Customer <-> Order, Customer -> Invoice; Billing (unknown connection): Invoice, Note -> Draft
        // (in no data store); Archive: no connection.
        store("Shop", "Customer", "Order");
        // Invoice lives in Billing, so Customer's invoices relationship crosses connections. Draft
        // is listed in no store, and Archive holds no types.
        store("Billing", "Invoice", "Note");
        store("Archive");
        // The field named "select" hits the reserved-word check. notes is the LOB whose length is
        // set too large. orders and customer form the two-way pair between Customer and Order.
        type("Customer", field("id", "IDENTIFIER") + field("notes", "LARGETEXT") + field("select", "TEXT")
                + relationship("orders", "MANY", "Order", "customer") + relationship("invoices", "MANY", "Invoice", null));
        type("Order", field("id", "IDENTIFIER") + field("memo", "LARGEDATA") + relationship("customer", "ONE", "Customer", "orders"));
        type("Invoice", field("id", "IDENTIFIER"));
        type("Note", field("id", "IDENTIFIER") + relationship("draft", "ONE", "Draft", null));
        type("Draft", field("id", "IDENTIFIER"));
        shop = (DataStore) load("Shop.datastore");
        archive = (DataStore) load("Archive.datastore");
        customer = (DataType) load("Customer.datatype");
        binding(shop).setConnectionName("shopdb");
        binding((DataStore) load("Billing.datastore")).setConnectionName("gone");
        // A blank name counts as no connection: the expected message is "not bound", not "does not
        // exist".
        binding(archive).setConnectionName(" ");
        // notes gets the maximum plus one, 2147483649 against 2147483648, and fails. memo gets
        // exactly the maximum and passes, so the limit is inclusive.
        fieldBinding(customer, "notes").getColumn().setLength(ColumnUtils.MAX_LOB_COLUMN_LENGTH.add(BigInteger.ONE));
        fieldBinding((DataType) load("Order.datatype"), "memo").getColumn().setLength(ColumnUtils.MAX_LOB_COLUMN_LENGTH);
        for (String name : new String[] { "Customer", "Order", "Invoice", "Note", "Draft" }) {
            DataTypeBinding binding = binding((DataType) load(name + ".datatype"));
            // Resetting every relationship to UNSET makes the owning side of the two-way pair
            // fail; only Order's customer is reported.
            for (RelationshipBinding relationship : binding.getRelationshipBindings()) relationship.setMapAsType(MapAsType.UNSET);
            objects.add(binding);
        }
        objects.addAll(List.of(shop, archive, load("Billing.datastore"), binding(shop), binding(archive), binding((DataStore) load("Billing.datastore"))));
    }

    @AfterAll
    static void restore() {
        if (previousProfiles == null) System.clearProperty(ConnectionProfileFactory.PROFILES_FILE_SETTING);
        else System.setProperty(ConnectionProfileFactory.PROFILES_FILE_SETTING, previousProfiles);
    }

    @Test
    void batchValidationReportsEachFaultAndPassesTheRest() {
        List<String> failures = new ArrayList<>();
        TreeSet<String> passed = new TreeSet<>();
        collect(batch(objects), failures, passed);
        assertEquals(List.of(
                "columnName: \"select\" is a reserved word of the database and cannot be the name of a Column.",
                "dataStoreHasValidConnection: Data store Archive is not bound to a connection.",
                "dataStoreHasValidConnection: Data store Billing is bound to the connection gone, which does not exist.",
                "lobColumnLength: The column length 2147483649 of the LOB field notes exceeds the maximum LOB column length 2147483648.",
                "relatedDataTypesUseSameDatabase: Related data type Draft is not in a data store on the connection gone of data store Billing.",
                "relatedDataTypesUseSameDatabase: Related data type Invoice is not in a data store on the connection shopdb of data store Shop.",
                "relationshipMappedAsMustBeSelected: Relationship customer owns a two-way relationship: select how it is mapped (\"map as\")."),
                failures.stream().sorted().toList());
        assertEquals(new TreeSet<>(Arrays.asList("columnName", "dataStoreHasValidConnection", "lobColumnLength",
                "relatedDataTypesUseSameDatabase", "relationshipMappedAsMustBeSelected")), passed);
    }

    @Test
    void ownerWithMapAsSelectedPasses() {
        RelationshipBinding owner = RelationshipEmitterUtils.getRelationshipOwnerBinding(customer.getRelationship("orders"));
        owner.setMapAsType(MapAsType.ONE_TO_MANY);
        try {
            List<String> failures = new ArrayList<>();
            collect(batch(List.of(owner)), failures, new TreeSet<>());
            assertEquals(List.of(), failures);
        } finally {
            owner.setMapAsType(MapAsType.UNSET);
        }
    }

    /**
     * A live validator runs on notifications, here SET notifications with no feature. The valid
     * Shop store yields nothing, and only the Archive binding fails its connection check.
     */
    @Test
    void liveValidationSkipsConstraintsThatDoNotRunLive() {
        IValidator live = ModelValidationService.getInstance().newValidator(EvaluationMode.LIVE);
        List<String> failures = new ArrayList<>();
        collect(live.validate(new ENotificationImpl((org.eclipse.emf.ecore.InternalEObject) shop, Notification.SET, null, null, null)), failures, new TreeSet<>());
        collect(live.validate(new ENotificationImpl((org.eclipse.emf.ecore.InternalEObject) binding(archive), Notification.SET, null, null, null)), failures, new TreeSet<>());
        assertEquals(List.of("dataStoreHasValidConnection: Data store Archive is not bound to a connection."), failures);
    }

    private static IStatus batch(List<? extends EObject> targets) {
        IValidator validator = ModelValidationService.getInstance().newValidator(EvaluationMode.BATCH);
        // Without this, a batch run would skip constraints declared as live, such as the
        // connection check.
        validator.setIncludeLiveConstraints(true);
        return validator.validate(targets);
    }

    /**
     * Recursive over the status tree; only ConstraintStatus nodes are recorded. The id keeps the
     * text after its last dot, so "a.b.columnName" becomes "columnName", and an id with no dot is
     * kept whole.
     */
    private static void collect(IStatus status, List<String> failures, TreeSet<String> passed) {
        if (status instanceof ConstraintStatus) {
            String id = ((ConstraintStatus) status).getConstraintId();
            id = id.substring(id.lastIndexOf('.') + 1);
            if (status.isOK()) passed.add(id);
            else failures.add(id + ": " + status.getMessage());
        }
        for (IStatus child : status.getChildren()) collect(child, failures, passed);
    }

    private static void store(String name, String... types) throws Exception {
        StringBuilder body = new StringBuilder();
        // Each href points at the root object of the type's own file, for example
        // "Order.datatype#/".
        for (String type : types) body.append("  <dataTypes href=\"").append(type).append(".datatype#/\"/>\n");
        write(name + ".datastore", core("DataStore", name, body.toString()));
    }

    private static void type(String name, String content) throws Exception {
        write(name + ".datatype", core("DataType", name, content));
    }

    private static void write(String file, String text) throws Exception {
        // create throws if the file already exists, so each name may be written only once per
        // project.
        project.getFile(file).create(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), true, null);
    }

    private static Core load(String file) throws Exception {
        return ReferenceAdapterUtils.getKey(project.getFile(file)).dereference();
    }

    private static DataStoreBinding binding(DataStore store) {
        return (DataStoreBinding) ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(store, DataStoreBinding.class);
    }

    private static DataTypeBinding binding(DataType type) {
        return (DataTypeBinding) ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(type, DataTypeBinding.class);
    }

    private static FieldBinding fieldBinding(DataType type, String field) {
        // Takes the first binding whose field has this name and throws NoSuchElementException when
        // there is none.
        return binding(type).getFieldBindings().stream().filter(b -> b.getField().getName().equals(field)).findFirst().get();
    }
}
