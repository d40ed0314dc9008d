/*
 * Integration tests for the persistence bindings on data types and data stores. Each test writes
 * model files into a fresh project through PlatformExtension and loads a core through its
 * reference key. It then asks the model extension manager for the binding and checks it. The tests
 * cover the table, column, fetch and cascade values of a new binding, and the data store flags
 * read from core preferences. They also cover the binding files saved beside each core and read
 * back, synchronization after fields change, undo inside an editing domain, and how owner sides
 * and map-as types are picked for relationships.
 */
package org.zenlevik.integration.data.persistence.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.zenlevik.test.ModelFiles.core;
import static org.zenlevik.test.ModelFiles.field;
import static org.zenlevik.test.ModelFiles.relationship;

import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.model.persistence.filesystem.ZenlevikResourceSet;
import org.zenlevik.core.preferences.CorePreferences;
import org.zenlevik.extension.data.persistence.CascadeType;
import org.zenlevik.extension.data.persistence.DataStoreBinding;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.FetchType;
import org.zenlevik.extension.data.persistence.FieldBinding;
import org.zenlevik.extension.data.persistence.MapAsType;
import org.zenlevik.extension.data.persistence.PersistenceFactory;
import org.zenlevik.extension.data.persistence.RelationshipBinding;
import org.zenlevik.extension.data.persistence.impl.RelationshipBindingImpl;
import org.zenlevik.integration.data.persistence.model.datatype.DataTypeBindingExtension;
import org.zenlevik.integration.data.persistence.model.datatype.DataTypeBindingHelper;
import org.zenlevik.integration.data.persistence.model.datatype.DefaultDataTypeBindingHelper;
import org.zenlevik.test.PlatformExtension;

@ExtendWith(PlatformExtension.class)
class BindingsTest {

    /**
     * Builds the file text with ModelFiles.core and writes it into the project's folder on disk,
     * returning its path; Files.writeString with no options creates the file or truncates an
     * existing one, so writing the same name twice leaves only the second body.
     */
    private static Path write(IProject project, String file, String kind, String name, String body) throws Exception {
        Path path = project.getLocation().toFile().toPath().resolve(file);
        Files.writeString(path, core(kind, name, body));
        return path;
    }

    /**
     * Turns the file URI into a reference key and dereferences it to get the loaded core; the
     * unchecked cast lets each caller choose the expected type, so a wrong choice shows up as a
     * ClassCastException at the caller's assignment, not here.
     */
    private static <T> T load(Path path) throws Exception {
        @SuppressWarnings("unchecked")
        T core = (T) ReferenceAdapterUtils.getKey(URI.createFileURI(path.toString())).dereference();
        return core;
    }

    /**
     * Looks the binding up by core and extension class; the cast is needed because the manager's
     * lookup is not generic.
     */
    private static DataTypeBinding binding(DataType type) {
        return (DataTypeBinding) ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(type, DataTypeBinding.class);
    }

    /** Customer (id, name, notes: a LOB) 1 - * Order (id, placed); Tag * - * Order. */
    private static DataType[] shop(String projectName) throws Exception {
        // All three files are written before any is loaded because each names the others in its
        // relationships; only Order is loaded, and Customer and Tag are reached through its
        // customer and tags targets, returned as customer, order, tag, the index order the tests
        // use.
        IProject project = PlatformExtension.newProject(projectName);
        // Customer has id, name and a LARGETEXT field notes, plus a MANY relationship whose
        // reverse is Order.customer, making Customer the many side of a one-to-many.
        write(project, "Customer.datatype", "DataType", "Customer", field("id", "IDENTIFIER") + field("name", "TEXT") + field("notes", "LARGETEXT")
                + relationship("orders", "MANY", "Order", "customer"));
        write(project, "Tag.datatype", "DataType", "Tag", field("label", "TEXT") + relationship("orders", "MANY", "Order", "tags"));
        Path order = write(project, "Order.datatype", "DataType", "Order", field("id", "IDENTIFIER") + field("placed", "DATE")
                + relationship("customer", "ONE", "Customer", "orders") + relationship("tags", "MANY", "Tag", "orders"));
        DataType orderType = load(order);
        return new DataType[] { orderType.getRelationship("customer").getTargetDataType(), orderType, orderType.getRelationship("tags").getTargetDataType() };
    }

    @Test
    void dataTypeGetsTableColumnPerFieldAndBindingPerRelationship() throws Exception {
        // Index 0 of the shop array is Customer.
        DataType customer = shop("bind")[0];
        DataTypeBinding binding = binding(customer);
        // A new binding names its table after the data type and points back at that type as its
        // extended core.
        assertEquals("Customer", binding.getTable().getName());
        assertSame(customer, binding.getExtendedCore());
        // One field binding per field, so id, name and notes give three.
        assertEquals(3, binding.getFieldBindings().size());
        for (Field field : customer.getFields()) {
            FieldBinding fieldBinding = DefaultDataTypeBindingHelper.getFieldBinding(binding, field);
            assertEquals(field.getName(), fieldBinding.getColumn().getName());
            // Every field binding starts out EAGER.
            assertEquals(FetchType.EAGER, fieldBinding.getFetchType());
        }
        // The LARGETEXT field notes gets a column length of 1048576; the lengths of the other
        // columns are not checked here.
        assertEquals(new BigInteger("1048576"), DefaultDataTypeBindingHelper.getFieldBinding(binding, customer.getField("notes")).getColumn().getLength());
        RelationshipBinding orders = DefaultDataTypeBindingHelper.getRelationshipBinding(binding, customer.getRelationship("orders"));
        // Customer has only the orders relationship, so there is exactly one relationship binding;
        // List equality also fixes the cascade order as PERSIST, MERGE, REFRESH.
        assertEquals(1, binding.getRelationshipBindings().size());
        assertEquals(FetchType.LAZY, orders.getFetchType());
        assertEquals(List.of(CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH), orders.getCascadeTypes());
        // The core reaches the very same binding through getExtension, not a copy.
        assertSame(binding, customer.getExtension(DataTypeBinding.class));
    }

    @Test
    void dataStoreBindingTakesConnectionAndFlagsFromPreferences() throws Exception {
        // The store binding takes its connection name and SQL logging flag from core preferences,
        // so both are set before the extension manager is asked for it.
        IProject project = PlatformExtension.newProject("store");
        DataStore store = load(write(project, "Shop.datastore", "DataStore", "Shop", ""));
        CorePreferences.INSTANCE.setValue("preferences.deployer.defaultDatasourceConnection", "shopdb");
        CorePreferences.INSTANCE.setValue("preferences.deployer.logSql", "true");
        try {
            DataStoreBinding binding = (DataStoreBinding) ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(store, DataStoreBinding.class);
            assertEquals("Shop", binding.getName());
            assertEquals("shopdb", binding.getConnectionName());
            assertTrue(binding.isShowSQL());
            // No preference for table modifications is set, so that flag stays false.
            assertFalse(binding.isAllowTableModifications());
            assertSame(store, binding.getDataStore());
        } finally {
            // Setting both preferences back to null in finally keeps these values out of later
            // tests that create store bindings, even when an assertion fails.
            CorePreferences.INSTANCE.setValue("preferences.deployer.defaultDatasourceConnection", null);
            CorePreferences.INSTANCE.setValue("preferences.deployer.logSql", null);
        }
    }

    @Test
    void bindingsAreSavedBesideTheCoreAndLoadedBackAndSynchronizedOnTheNextLoad() throws Exception {
        DataType customer = shop("save")[0];
        DataTypeBinding binding = binding(customer);
        // The store binding is requested and its result thrown away only so that it exists and its
        // file can be read below.
        DataStore store = load(write(PlatformExtension.newProject("savestore"), "Shop.datastore", "DataStore", "Shop", ""));
        ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(store, DataStoreBinding.class);
        // A new ResourceSetImpl, apart from the one the cores came from, shows the bindings were
        // written to disk and not just held in memory; XMI factories for datatype and datastore
        // let references from the binding files to their cores resolve in this set.
        ResourceSet other = new ResourceSetImpl();
        other.getResourceFactoryRegistry().getExtensionToFactoryMap().put("datatype", new XMIResourceFactoryImpl());
        other.getResourceFactoryRegistry().getExtensionToFactoryMap().put("datastore", new XMIResourceFactoryImpl());
        // The binding file shares the core's base name with the extension datatypebinding, so
        // Customer.datatype gives Customer.datatypebinding in the same folder.
        URI uri = customer.eResource().getURI().trimFileExtension().appendFileExtension("datatypebinding");
        DataTypeBinding loaded = (DataTypeBinding) other.getResource(uri, true).getContents().get(0);
        assertEquals("Customer", loaded.getTable().getName());
        // Field bindings keep the field order of the data type.
        assertEquals(List.of("id", "name", "notes"), loaded.getFieldBindings().stream().map(b -> b.getField().getName()).toList());
        assertEquals("orders", loaded.getRelationshipBindings().get(0).getRelationship().getName());
        URI storeUri = store.eResource().getURI().trimFileExtension().appendFileExtension("datastorebinding");
        assertEquals("Shop", ((DataStoreBinding) other.getResource(storeUri, true).getContents().get(0)).getDataStore().getName());

        // the next run: the binding is read from its file and synchronized with the changed data type
        Resource resource = binding.eResource();
        resource.unload();
        ZenlevikResourceSet.getResourceSet().getResources().remove(resource);
        // Removing name and saving the core leaves the stored binding one field behind, so the
        // next lookup has to synchronize it.
        customer.getFields().remove(customer.getField("name"));
        customer.save();
        DataTypeBinding again = binding(customer);
        assertEquals(List.of("id", "notes"), again.getFieldBindings().stream().map(b -> b.getColumn().getName()).toList());
        // The id field binding keeps the id it had on disk, so the loaded binding was updated in
        // place and not rebuilt.
        assertEquals(loaded.getFieldBindings().get(0).getId(), again.getFieldBindings().get(0).getId());
        // The synchronized binding is written back, so the file no longer mentions a column called
        // name.
        assertFalse(Files.readString(Path.of(uri.toFileString())).contains("name='name'"));
    }

    @Test
    void synchronizationFollowsAddedRemovedAndRenamedFields() throws Exception {
        DataType customer = shop("sync")[0];
        DataTypeBinding binding = binding(customer);
        // Kept to check later that the renamed field still has this same binding object.
        FieldBinding nameBinding = DefaultDataTypeBindingHelper.getFieldBinding(binding, customer.getField("name"));
        // Three changes at once: notes is removed, name is renamed to fullName, and a new field
        // email is appended.
        customer.getFields().remove(customer.getField("notes"));
        customer.getField("name").setName("fullName");
        // The new field is created reflectively from id's EClass and given id's data type.
        Field email = (Field) EcoreUtil.create(customer.getField("id").eClass());
        email.setName("email");
        email.setDataType(customer.getField("id").getDataType());
        customer.getFields().add(email);
        // With true as the third argument, synchronize only reports that work is needed: it
        // returns true, yet the three old field bindings are still there.
        assertTrue(DefaultDataTypeBindingHelper.synchronize(binding, customer, true));
        assertEquals(3, binding.getFieldBindings().size());
        // Running the extension's synchronizeCoreExtension is what applies the changes.
        new DataTypeBindingExtension().synchronizeCoreExtension(customer, binding);
        assertEquals(List.of("id", "fullName", "email"), binding.getFieldBindings().stream().map(b -> b.getField().getName()).toList());
        // the renamed field keeps its binding and column
        assertSame(nameBinding, binding.getFieldBindings().get(1));
        // The column keeps the old name name while its field is now fullName, so renaming a field
        // does not rename its column.
        assertEquals("name", nameBinding.getColumn().getName());
        // A newly added field gets a column named after it.
        assertEquals("email", binding.getFieldBindings().get(2).getColumn().getName());
        // Once everything matches, the read-only check finds nothing to do and returns false.
        assertFalse(DefaultDataTypeBindingHelper.synchronize(binding, customer, true));
    }

    @Test
    void inAnEditingDomainSynchronizationIsAnUndoableCommand() throws Exception {
        DataType customer = shop("domain")[0];
        // Only the command stack of this domain matters to the test; the empty
        // ComposedAdapterFactory is enough to build it.
        AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(new ComposedAdapterFactory(), new BasicCommandStack());
        DataTypeBindingExtension extension = new DataTypeBindingExtension();
        // Created straight from the extension and not through the manager, so it starts with no
        // field bindings, as the check after undo confirms.
        DataTypeBinding binding = (DataTypeBinding) extension.createCoreExtension(customer);
        // Putting the binding into a resource of the domain's resource set ties it to the domain,
        // so synchronizeCoreExtension runs through that domain's command stack.
        domain.getResourceSet().createResource(URI.createURI("memory:/Customer.datatypebinding")).getContents().add(binding);
        extension.synchronizeCoreExtension(customer, binding);
        assertEquals(3, binding.getFieldBindings().size());
        // One undo takes the binding from three field bindings back to zero, so the whole
        // synchronization ran as a single command on this stack.
        domain.getCommandStack().undo();
        assertEquals(0, binding.getFieldBindings().size());
    }

    @Test
    void unsetFetchTypeOfAFieldBecomesEager() throws Exception {
        DataType customer = shop("fetch")[0];
        DataTypeBinding binding = binding(customer);
        FieldBinding id = binding.getFieldBindings().get(0);
        // UNSET marks a fetch type that has not been chosen.
        id.setFetchType(FetchType.UNSET);
        // The read-only pass counts the UNSET value as a needed change but leaves it as it is.
        assertTrue(DefaultDataTypeBindingHelper.synchronize(binding, customer, true));
        assertEquals(FetchType.UNSET, id.getFetchType());
        // The two-argument overload does the synchronization and turns UNSET into EAGER.
        DefaultDataTypeBindingHelper.synchronize(binding, customer);
        assertEquals(FetchType.EAGER, id.getFetchType());
    }

    @Test
    void singleSideOwnsAOneToManyAndMapAsTypesFollowTheCardinalities() throws Exception {
        DataType[] types = shop("owner");
        DataType customer = types[0], order = types[1], tag = types[2];
        DataTypeBinding customerBinding = binding(customer), orderBinding = binding(order), tagBinding = binding(tag);
        RelationshipBinding customerOfOrder = DefaultDataTypeBindingHelper.getRelationshipBinding(orderBinding, order.getRelationship("customer"));
        RelationshipBinding ordersOfCustomer = DefaultDataTypeBindingHelper.getRelationshipBinding(customerBinding, customer.getRelationship("orders"));
        // In a one-to-many the single side owns, so asking from either end returns the binding of
        // Order.customer.
        assertSame(customerOfOrder, DefaultDataTypeBindingHelper.getRelationshipOwnerBinding(customerBinding, customer.getRelationship("orders")));
        assertSame(customerOfOrder, DefaultDataTypeBindingHelper.getRelationshipOwnerBinding(orderBinding, order.getRelationship("customer")));
        // The ONE end is mapped as MANY_TO_ONE and the MANY end as ONE_TO_MANY.
        assertEquals(MapAsType.MANY_TO_ONE, customerOfOrder.getMapAsType());
        assertEquals(MapAsType.ONE_TO_MANY, ordersOfCustomer.getMapAsType());
        RelationshipBinding tags = DefaultDataTypeBindingHelper.getRelationshipBinding(orderBinding, order.getRelationship("tags"));
        RelationshipBinding ordersOfTag = DefaultDataTypeBindingHelper.getRelationshipBinding(tagBinding, tag.getRelationship("orders"));
        assertEquals(MapAsType.MANY_TO_MANY, tags.getMapAsType());
        assertEquals(MapAsType.MANY_TO_MANY, ordersOfTag.getMapAsType());
        // Neither end of a many-to-many is single, so the owner is the binding with the greater
        // id, and the test picks the expected one by the same comparison.
        RelationshipBinding higher = tags.getId().compareTo(ordersOfTag.getId()) > 0 ? tags : ordersOfTag;
        assertSame(higher, DefaultDataTypeBindingHelper.getRelationshipOwnerBinding(tagBinding, tag.getRelationship("orders")));
        // a mappedBy marks the side that does not own
        higher.setMappedBy("orders");
        // Once the higher side has a mappedBy, asking from Order's end returns the other binding
        // as owner.
        assertSame(higher == tags ? ordersOfTag : tags, DefaultDataTypeBindingHelper.getRelationshipOwnerBinding(orderBinding, order.getRelationship("tags")));
        // The owner that results carries no mappedBy of its own.
        assertNull(DefaultDataTypeBindingHelper.getRelationshipOwnerBinding(orderBinding, order.getRelationship("tags")).getMappedBy());
    }

    @Test
    void readOnlySynchronizationReportsMapAsAndRelationshipChangesWithoutMakingThem() throws Exception {
        DataType[] types = shop("readonly");
        DataType customer = types[0], order = types[1];
        RelationshipBinding customerOfOrder = DefaultDataTypeBindingHelper.getRelationshipBinding(binding(order), order.getRelationship("customer"));
        // Clearing Order.customer's map-as type puts the pair out of step; a read-only synchronize
        // of Customer reports a change and still leaves the value UNSET.
        customerOfOrder.setMapAsType(MapAsType.UNSET);
        assertTrue(DefaultDataTypeBindingHelper.synchronize(binding(customer), customer, true));
        assertEquals(MapAsType.UNSET, customerOfOrder.getMapAsType());
        // Restored so that the next check sees only the new relationship as a change.
        customerOfOrder.setMapAsType(MapAsType.MANY_TO_ONE);
        // a new two-way relationship that has no bindings yet
        Relationship favourite = (Relationship) EcoreUtil.create(customer.getRelationship("orders").eClass());
        Relationship favouriteOf = (Relationship) EcoreUtil.create(favourite.eClass());
        favourite.setName("favourite");
        favourite.setCardinality(Cardinality.ONE);
        favourite.setTargetDataType(order);
        favourite.setReverseRelationship(favouriteOf);
        favouriteOf.setName("favouriteOf");
        favouriteOf.setCardinality(Cardinality.ONE);
        favouriteOf.setTargetDataType(customer);
        favouriteOf.setReverseRelationship(favourite);
        customer.getRelationships().add(0, favourite);
        order.getRelationships().add(favouriteOf);
        // DefaultDataTypeBindingHelper and DataTypeBindingHelper both report the missing bindings
        // in read-only mode, and neither adds one, so favourite still has no binding afterwards.
        assertTrue(DefaultDataTypeBindingHelper.synchronize(binding(customer), customer, true));
        assertTrue(DataTypeBindingHelper.synchronize(binding(customer), customer, true));
        assertNull(DefaultDataTypeBindingHelper.getRelationshipBinding(binding(customer), favourite));
        // A binding made straight from the factory, with nothing set, gives an empty display
        // string.
        assertEquals("", ((RelationshipBindingImpl) PersistenceFactory.eINSTANCE.createRelationshipBinding()).getDisplayString());
    }
}
