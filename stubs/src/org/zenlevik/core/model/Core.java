/* Stand-in for the host designer's model: a named object that is saved in a file of its own. */
package org.zenlevik.core.model;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;

public interface Core extends IZenlevikElement, IAdaptable {

    String getName();

    void setName(String value);

    String getDescription();

    void setDescription(String value);

    String getGuid();

    void setGuid(String value);

    ICoreReference getReference();

    /** This core's extension of that type (see ModelExtensionManager.getCoreExtensionByType), or null. */
    Object getExtension(Class<?> type);

    /** Writes the file that holds this core. */
    void save() throws CoreException;
}
