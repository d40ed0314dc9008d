/*
 * Creates a data store binding for a core by copying the core's name and three deployer preference
 * values into a new binding from the persistence factory. It also reports the file extension, core
 * class and extension class it handles. Synchronizing makes no change and returns the given
 * extension as is.
 */
package org.zenlevik.integration.data.persistence.model.datastore;

import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.extension.CoreExtension;
import org.zenlevik.core.model.extension.IModelExtension;
import org.zenlevik.core.preferences.CorePreferences;
import org.zenlevik.extension.data.persistence.DataStoreBinding;
import org.zenlevik.extension.data.persistence.PersistenceFactory;

public class DataStoreBindingExtension implements IModelExtension {

	@Override
	public CoreExtension createCoreExtension(Core core) {
        DataStoreBinding dataStoreBinding = PersistenceFactory.eINSTANCE.createDataStoreBinding();
        dataStoreBinding.setName(core.getName());
        // The connection name is null when the preference is absent, and both SQL logging and
        // table modifications default to false.
        dataStoreBinding.setConnectionName(CorePreferences.INSTANCE.getString("preferences.deployer.defaultDatasourceConnection", null));
        dataStoreBinding.setShowSQL(CorePreferences.INSTANCE.getBoolean("preferences.deployer.logSql", false));
        dataStoreBinding.setAllowTableModifications(CorePreferences.INSTANCE.getBoolean("preferences.deployer.createUpdateTables", false));
        // Links the binding back to the core it extends.
        dataStoreBinding.setExtendedCore(core);
        return dataStoreBinding;
	}

	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public String getFileExtension() {
		return "datastorebinding";
	}

	@Override
	public Class getCoreClass() {
		return DataStore.class;
	}

	@Override
	public Class getExtensionClass() {
		return DataStoreBinding.class;
	}

    @Override
    public CoreExtension synchronizeCoreExtension(Core c, CoreExtension extension) {
        return extension;
    }

}
