/* Stand-in for the host designer's model: the project object, built by the host from a workspace project. */
package org.zenlevik.core.model.impl;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.zenlevik.core.model.ModelPackage;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.data.DataStore;

public class ProjectImpl extends CoreImpl implements Project {

    private IProject iProject;

    @Override
    protected EClass eStaticClass() {
        return ModelPackage.eINSTANCE.getProject();
    }

    @SuppressWarnings("unchecked")
    public EList<DataStore> getDataStores() {
        return (EList<DataStore>) get("dataStores");
    }

    public IProject getIProject() {
        return iProject;
    }

    public void setIProject(IProject project) {
        iProject = project;
    }
}
