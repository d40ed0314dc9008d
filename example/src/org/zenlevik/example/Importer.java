/*
 * Handles two commands on one data store chosen by exact name. "import" asks the first registered
 * data type importer for types, adds any that the store does not already represent, prints each
 * one and saves the store's resource. Any other command takes the inputs path. There, the first
 * registered input provider is given the store, and the first catalog is chosen when catalogs are
 * supported. The first schema that has tables becomes current, and each input is listed with its
 * fields. Finally, data types are generated into the project and printed.
 */
package org.zenlevik.example;

import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Display;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.importer.datatype.IDataTypeImporter;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.persistence.tools.IConnectionProfileAdapter;
import org.zenlevik.core.persistence.tools.ISchemaAdapter;
import org.zenlevik.core.provider.datatype.IDataTypeInput;
import org.zenlevik.core.provider.datatype.IDataTypeInputField;
import org.zenlevik.integration.data.persistence.provider.datatype.ITableDataTypeInputProvider;

/**
 * import STORE: the data store's "Import" opens the registered importer's wizard; the imported data types are
 * added to the store, which is saved. inputs STORE: the registered input provider lists the tables of the store's
 * connection (first schema with tables) as inputs and generates their data types in memory.
 */
final class Importer {

    private Importer() {
    }

    static void run(Main.Model model, String command, String store) throws Exception {
        // No store with that exact name means an IllegalArgumentException before anything else
        // runs.
        DataStore dataStore = model.dataStores.stream().filter(s -> s.getName().equals(store)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No data store " + store));
        if ("import".equals(command)) {
            Display.getDefault(); // the designer's UI thread, on which the wizard opens
            IDataTypeImporter importer = (IDataTypeImporter) extension("org.zenlevik.ui.IDataTypeImporter").createExecutableExtension("class");
            Set<DataType> types = importer.importDataTypes(dataStore);
            for (DataType type : types) {
                // Duplicates are judged by ModelUtils.representSameObject rather than by equality.
                // A type the store already represents is not added but is still printed.
                if (dataStore.getDataTypes().stream().noneMatch(t -> ModelUtils.representSameObject(t, type))) dataStore.getDataTypes().add(type);
                print(type);
            }
            // Saving with null options uses the resource's default save options.
            dataStore.eResource().save(null);
            System.out.println("Data store " + dataStore.getName() + ": " + dataStore.getDataTypes().size() + " data types");
            return;
        }
        ITableDataTypeInputProvider provider = (ITableDataTypeInputProvider) extension("org.zenlevik.core.dataTypeInputProviders").createExecutableExtension("class");
        provider.setDataStore(dataStore);
        IConnectionProfileAdapter profile = provider.getConnectionProfile();
        // Only the first catalog is used, so a profile that supports catalogs but lists none
        // throws here.
        if (profile.supportsCatalogs()) provider.setCurrentCatalog(profile.getCatalogs().get(0));
        // If no schema has tables, the provider's current schema is left as it was.
        for (ISchemaAdapter schema : profile.getSchemas()) {
            if (!schema.getTables().isEmpty()) {
                provider.setCurrentSchema(schema);
                break;
            }
        }
        System.out.println("Connection " + profile.getName() + ", schema " + provider.getCurrentSchema().getName());
        for (IDataTypeInput input : provider.getDataTypeInputs()) {
            StringBuilder fields = new StringBuilder();
            for (IDataTypeInputField field : input.getFields()) fields.append(fields.length() == 0 ? "" : ", ").append(field.getName());
            System.out.println("Input " + input.getSourceName() + " -> " + input.getDataTypeName() + ": " + fields);
        }
        // The container and the progress monitor are set before getDataTypes, which is the call
        // that generates the types.
        provider.setDataTypeContainer(model.project);
        provider.setProgressMonitor(new NullProgressMonitor());
        provider.getDataTypes().forEach(Importer::print);
    }

    /**
     * Takes the first extension of the point and its first configuration element, with no choice
     * among several contributions. The order is the registry's. A point with no extensions throws
     * on the array index.
     */
    private static IConfigurationElement extension(String point) {
        return Platform.getExtensionRegistry().getExtensionPoint(point).getExtensions()[0].getConfigurationElements()[0];
    }

    /**
     * Builds one line per type. Each field appears as "name type", plus " key" for a primary key
     * and "(length)" when a length is set, then ';'. For example, a key field id of type T with
     * length 10 gives " id T key(10);". Each relationship appears as " relationship name
     * cardinality to Target", with "(reverse name)" when a reverse exists.
     */
    private static void print(DataType type) {
        StringBuilder text = new StringBuilder("Data type " + type.getName() + ":");
        for (Field field : type.getFields()) {
            text.append(' ').append(field.getName()).append(' ').append(field.getDataType().getType())
                    .append(field.isPrimaryKey() ? " key" : "").append(field.getLength() == null ? "" : "(" + field.getLength() + ")").append(';');
        }
        for (Relationship relationship : type.getRelationships()) {
            text.append(" relationship ").append(relationship.getName()).append(' ').append(relationship.getCardinality()).append(" to ")
                    .append(relationship.getTargetDataType().getName()).append(relationship.getReverseRelationship() == null ? ""
                            : " (reverse " + relationship.getReverseRelationship().getName() + ")").append(';');
        }
        System.out.println(text);
    }
}
