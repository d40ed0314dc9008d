/*
 * Stand-in for the host designer's generation framework: the emitters declared on the extension point
 * org.zenlevik.core.emitters (<emitter interface modelClass class/>). getEmitter answers a new emitter of the
 * class registered for the interface and a model class (or interface) that the element is an instance of.
 */
package org.zenlevik.core.generation;

import java.util.ArrayDeque;
import java.util.Deque;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

public final class EmitterRegistry {

    public static final String EXTENSION_POINT = "org.zenlevik.core.emitters";

    private EmitterRegistry() {
    }

    public static IEmitter getEmitter(Class<?> type, Object element) throws CoreException {
        if (element == null) return null;
        for (IConfigurationElement emitter : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
            if (type.getName().equals(emitter.getAttribute("interface")) && isInstance(element.getClass(), emitter.getAttribute("modelClass"))) {
                IEmitter result = (IEmitter) emitter.createExecutableExtension("class");
                result.setModel(element);
                return result;
            }
        }
        return null;
    }

    private static boolean isInstance(Class<?> type, String name) {
        Deque<Class<?>> types = new ArrayDeque<>();
        types.add(type);
        while (!types.isEmpty()) {
            Class<?> next = types.remove();
            if (next.getName().equals(name)) return true;
            if (next.getSuperclass() != null) types.add(next.getSuperclass());
            for (Class<?> face : next.getInterfaces()) types.add(face);
        }
        return false;
    }
}
