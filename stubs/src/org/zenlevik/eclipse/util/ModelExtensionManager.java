/*
 * Stand-in for the host designer's model extension manager. Reads the plug-ins' extensions of the host's
 * extension points (model extensions, type descriptors, resource factories) and answers a core's extension
 * of a type: the file beside the core's file with the extension's file extension, loaded or else created
 * through the registered extension; either way synchronized with its core and saved when that changed it.
 */
package org.zenlevik.eclipse.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.extension.CoreExtension;
import org.zenlevik.core.model.extension.IModelExtension;
import org.zenlevik.core.model.persistence.filesystem.ZenlevikResourceSet;
import org.zenlevik.core.model.registry.TypeRegistry;
import org.zenlevik.core.model.registry.ZenlevikTypeDescriptor;

public class ModelExtensionManager {

    public static final String MODEL_EXTENSIONS = "org.zenlevik.core.modelExtensions";
    public static final String TYPE_DESCRIPTORS = "org.zenlevik.core.typeDescriptors";
    public static final String RESOURCE_FACTORIES = "org.zenlevik.core.resourceFactories";

    private static boolean read;

    private final List<IModelExtension> modelExtensions = new ArrayList<>();

    /** Extensions of cores that are in no file. */
    private final Map<Core, List<CoreExtension>> inMemory = new WeakHashMap<>();

    public ModelExtensionManager() {
        readExtensions();
        for (IExtension extension : getExtensionDefinitions(MODEL_EXTENSIONS)) {
            for (IConfigurationElement element : extension.getConfigurationElements()) {
                modelExtensions.add((IModelExtension) create(element));
            }
        }
    }

    /** Registers, once, the plug-ins' type descriptors and the resource factories of their file extensions. */
    public static synchronized void readExtensions() {
        if (read || !Platform.isRunning()) return;
        read = true;
        for (IExtension extension : getExtensionDefinitions(TYPE_DESCRIPTORS)) {
            for (IConfigurationElement element : extension.getConfigurationElements()) {
                TypeRegistry.registerDescriptor((ZenlevikTypeDescriptor) create(element));
            }
        }
        for (IExtension extension : getExtensionDefinitions(RESOURCE_FACTORIES)) {
            for (IConfigurationElement element : extension.getConfigurationElements()) {
                Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(element.getAttribute("extension"),
                        (Resource.Factory.Descriptor) () -> (Resource.Factory) create(element));
            }
        }
    }

    public static IExtension[] getExtensionDefinitions(String extensionPointId) {
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        IExtensionPoint point = registry == null ? null : registry.getExtensionPoint(extensionPointId);
        return point == null ? new IExtension[0] : point.getExtensions();
    }

    /** The object named by the class attribute of the extension's first element. */
    public static Object getExecutableExtension(IExtension extension) throws CoreException {
        return extension.getConfigurationElements()[0].createExecutableExtension("class");
    }

    private static Object create(IConfigurationElement element) {
        try {
            return element.createExecutableExtension("class");
        } catch (CoreException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public List<IModelExtension> getModelExtensions() {
        return modelExtensions;
    }

    /** The registered extension that makes extensions of that type for that core, or null. */
    public IModelExtension getModelExtension(Core core, Class<?> type) {
        for (IModelExtension extension : modelExtensions) {
            if (type.isAssignableFrom(extension.getExtensionClass()) && extension.getCoreClass().isInstance(core)) return extension;
        }
        return null;
    }

    public synchronized CoreExtension getCoreExtensionByType(Core core, Class<?> type) {
        IModelExtension modelExtension = core == null ? null : getModelExtension(core, type);
        if (modelExtension == null) return null;
        Resource coreResource = core.eResource();
        if (coreResource == null) {
            List<CoreExtension> extensions = inMemory.computeIfAbsent(core, c -> new ArrayList<>());
            for (CoreExtension extension : extensions) {
                if (type.isInstance(extension)) return extension;
            }
            CoreExtension extension = modelExtension.createCoreExtension(core);
            extensions.add(extension);
            return modelExtension.synchronizeCoreExtension(core, extension);
        }
        ResourceSet resourceSet = coreResource.getResourceSet() != null ? coreResource.getResourceSet() : ZenlevikResourceSet.getResourceSet();
        URI uri = coreResource.getURI().trimFileExtension().appendFileExtension(modelExtension.getFileExtension());
        Resource resource = resourceSet.getResource(uri, false);
        if (resource != null && !resource.getContents().isEmpty()) return (CoreExtension) resource.getContents().get(0);
        boolean exists = resourceSet.getURIConverter().exists(uri, null);
        if (resource == null) resource = resourceSet.createResource(uri);
        try {
            if (exists) {
                resource.load(resourceSet.getLoadOptions());
            } else {
                resource.getContents().add(modelExtension.createCoreExtension(core));
            }
            resource.setTrackingModification(true);
            CoreExtension extension = modelExtension.synchronizeCoreExtension(core, (CoreExtension) resource.getContents().get(0));
            if (!exists || resource.isModified()) resource.save(null);
            return extension;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read or write " + uri, e);
        }
    }
}
