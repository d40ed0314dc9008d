/* Stand-in for the host designer's type registry: the model packages and type descriptors that plug-ins register. */
package org.zenlevik.core.model.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;

public final class TypeRegistry {

    private static final Map<Class<?>, ZenlevikTypeDescriptor> DESCRIPTORS = new ConcurrentHashMap<>();

    private TypeRegistry() {
    }

    /** Registers the package with EMF and a descriptor for each of its classes. */
    public static void registerEPackage(EPackage ePackage) {
        EPackage.Registry.INSTANCE.put(ePackage.getNsURI(), ePackage);
        for (EClassifier classifier : ePackage.getEClassifiers()) {
            if (classifier instanceof EClass && classifier.getInstanceClass() != null) {
                DESCRIPTORS.putIfAbsent(classifier.getInstanceClass(), new ZenlevikTypeDescriptor(classifier.getInstanceClass()));
            }
        }
    }

    public static void registerDescriptor(ZenlevikTypeDescriptor descriptor) {
        DESCRIPTORS.put(descriptor.getModelClass(), descriptor);
    }


    public static ZenlevikTypeDescriptor getDescriptor(Class<?> modelClass) {
        return DESCRIPTORS.get(modelClass);
    }
}
