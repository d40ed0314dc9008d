/* Stand-in for the host designer's model: the designer project, holding the project's data stores. */
package org.zenlevik.core.model;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.data.DataStore;

public interface Project extends Core {

    EList<DataStore> getDataStores();

    IProject getIProject();
}
