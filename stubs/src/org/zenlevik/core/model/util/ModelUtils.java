/* Stand-in for the host designer's model utilities, with the members the plug-in calls. */
package org.zenlevik.core.model.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ModelPackage;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.extension.CoreExtension;
import org.zenlevik.core.model.impl.ProjectImpl;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.model.persistence.PersistenceException;

public final class ModelUtils {

    private static final Map<IProject, ProjectImpl> PROJECTS = new HashMap<>();

    private ModelUtils() {
    }

    /** The workspace project whose folder holds the object's file. */
    public static IProject getIProject(EObject object) {
        if (object instanceof Project) return ((Project) object).getIProject();
        Resource resource = object == null ? null : object.eResource();
        IFile file = resource == null ? null : ReferenceAdapterUtils.getKey(resource.getURI()).getAdapter(IFile.class);
        return file == null ? null : file.getProject();
    }

    /** The designer's project object of the object's workspace project, with the project's data stores. */
    public static synchronized Project getProject(EObject object) {
        IProject iProject = getIProject(object);
        if (iProject == null) return null;
        ProjectImpl project = PROJECTS.computeIfAbsent(iProject, p -> (ProjectImpl) ModelPackage.eINSTANCE.getEFactoryInstance().create(ModelPackage.eINSTANCE.getProject()));
        project.setName(iProject.getName());
        project.setIProject(iProject);
        List<DataStore> found = new ArrayList<>(); // set below without change when the same, so callers iterating the data stores go on
        try {
            iProject.accept(resource -> {
                if (resource.getType() == IResource.FILE && "datastore".equals(resource.getFileExtension())) {
                    try {
                        found.add((DataStore) ReferenceAdapterUtils.getKey((IFile) resource).dereference());
                    } catch (PersistenceException e) {
                        // an unreadable file holds no data store
                    }
                }
                return true;
            });
        } catch (CoreException e) {
            // the project is closed or gone: no data stores
        }
        ECollections.setEList(project.getDataStores(), found);
        return project;
    }

    public static Core getExtendedCore(EObject extensionOrElement) {
        EObject root = EcoreUtil.getRootContainer(extensionOrElement);
        return root instanceof CoreExtension ? ((CoreExtension) root).getExtendedCore() : null;
    }

    /** Whether both are the same model object, possibly loaded twice (same file and same path in it). */
    public static boolean representSameObject(EObject first, EObject second) {
        if (first == second) return true;
        if (first == null || second == null) return false;
        return EcoreUtil.getURI(first).equals(EcoreUtil.getURI(second));
    }
}
