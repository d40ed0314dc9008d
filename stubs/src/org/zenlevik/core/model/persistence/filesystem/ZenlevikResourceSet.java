/*
 * Stand-in for the host designer's persistence layer: the one resource set that holds the workspace's
 * model files (file: URIs), with the designer's own files (.datastore, .datatype) as XMI.
 */
package org.zenlevik.core.model.persistence.filesystem;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.zenlevik.core.model.ModelPackage;
import org.zenlevik.eclipse.util.ModelExtensionManager;

public final class ZenlevikResourceSet {

    private static ResourceSet resourceSet;

    private ZenlevikResourceSet() {
    }

    public static synchronized ResourceSet getResourceSet() {
        ModelExtensionManager.readExtensions();
        if (resourceSet == null) {
            ModelPackage.eINSTANCE.eClass();
            resourceSet = new ResourceSetImpl();
            resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("datastore", new XMIResourceFactoryImpl());
            resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("datatype", new XMIResourceFactoryImpl());
        }
        return resourceSet;
    }
}
