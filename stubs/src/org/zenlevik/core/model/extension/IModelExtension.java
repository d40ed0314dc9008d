/* Stand-in for the host designer's model extension framework: a plug-in's extension of a core type, saved in a file of its own beside the core's. */
package org.zenlevik.core.model.extension;

import org.zenlevik.core.model.Core;

@SuppressWarnings("rawtypes")
public interface IModelExtension {

    /** A new extension of the core, not yet in a file. */
    CoreExtension createCoreExtension(Core core);

    /** Brings the extension in line with its core; answers the extension. */
    CoreExtension synchronizeCoreExtension(Core core, CoreExtension extension);

    String getContentType();

    String getFileExtension();

    Class getCoreClass();

    Class getExtensionClass();
}
