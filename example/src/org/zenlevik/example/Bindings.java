/*
 * Prints the persistence binding of each loaded data store and data type, looked up through the
 * model extension manager by binding class. A store line shows its connection name and two flags.
 * A type line shows its table, its field-to-column mappings and its relationship mappings. Each
 * line names the binding by the last segment of the URI of the resource it lives in, so every
 * binding is expected to belong to a resource.
 */
package org.zenlevik.example;

import java.util.ArrayList;
import java.util.List;

import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.extension.data.persistence.DataStoreBinding;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.FieldBinding;
import org.zenlevik.extension.data.persistence.RelationshipBinding;

/** generate: the designer creates (or loads), synchronizes and saves the binding of every data store and data type. */
final class Bindings {

    private Bindings() {
    }

    static void run(Main.Model model, String arg) throws Exception {
        for (DataStore store : model.dataStores) {
            // The manager returns a generic extension, which is cast to the requested binding
            // class.
            DataStoreBinding binding = (DataStoreBinding) ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(store, DataStoreBinding.class);
            System.out.println("Binding " + binding.eResource().getURI().lastSegment() + ": data store " + store.getName() + ", connection "
                    + binding.getConnectionName() + ", show SQL " + binding.isShowSQL() + ", table modifications " + binding.isAllowTableModifications());
        }
        for (DataType type : model.dataTypes) {
            DataTypeBinding binding = (DataTypeBinding) ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(type, DataTypeBinding.class);
            List<String> columns = new ArrayList<>();
            for (FieldBinding field : binding.getFieldBindings()) {
                // The column length is appended in parentheses only when it is non-null and its
                // signum is not zero. So length 40 gives "name->NAME(40) LAZY", while length 0 or
                // none gives "id->ID EAGER".
                columns.add(field.getField().getName() + "->" + field.getColumn().getName() + (field.getColumn().getLength() == null || field.getColumn().getLength().signum() == 0 ? "" : "(" + field.getColumn().getLength() + ")")
                        + " " + field.getFetchType());
            }
            List<String> relationships = new ArrayList<>();
            for (RelationshipBinding relationship : binding.getRelationshipBindings()) {
                // Each relationship prints as its name, its map-as type, its fetch type and the
                // cascade types list as text.
                relationships.add(relationship.getRelationship().getName() + " " + relationship.getMapAsType() + " " + relationship.getFetchType()
                        + " cascade " + relationship.getCascadeTypes());
            }
            System.out.println("Binding " + binding.eResource().getURI().lastSegment() + ": data type " + type.getName() + ", table "
                    + binding.getTable().getName() + ", columns " + columns + ", relationships " + relationships);
        }
    }
}
