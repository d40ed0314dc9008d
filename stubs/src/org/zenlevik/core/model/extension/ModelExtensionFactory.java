/* Stand-in for the host designer's model extension framework: access to the one model extension manager. */
package org.zenlevik.core.model.extension;

import org.zenlevik.eclipse.util.ModelExtensionManager;

public final class ModelExtensionFactory {

    private static ModelExtensionManager manager;

    private ModelExtensionFactory() {
    }

    public static synchronized ModelExtensionManager getModelExtensionManager() {
        if (manager == null) manager = new ModelExtensionManager();
        return manager;
    }
}
