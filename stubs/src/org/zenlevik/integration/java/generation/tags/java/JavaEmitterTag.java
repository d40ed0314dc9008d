/*
 * Stand-in for the host designer's Java generation: base of the tags that write Java code. Path syntax of the
 * select-like attributes: $variable, then /name steps, each reading an EMF feature of that name or else a getter
 * (getName/isName); 'text' in single quotes is a literal string.
 */
package org.zenlevik.integration.java.generation.tags.java;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.AbstractEmptyTag;
import org.eclipse.jet.taglib.JET2TagException;
import org.zenlevik.core.generation.EmitterRegistry;
import org.zenlevik.core.generation.IEmitter;
import org.zenlevik.core.model.IZenlevikElement;

public abstract class JavaEmitterTag extends AbstractEmptyTag {

    /** Writes failures to the platform log. */
    public interface Logger {
        void log(Throwable e);
    }

    private static final Logger LOGGER = e -> ILog.of(JavaEmitterTag.class).log(Status.error(String.valueOf(e.getMessage()), e));

    protected Logger logger() {
        return LOGGER;
    }

    protected Object getObjectFromXPath(String path, JET2Context context) throws JET2TagException {
        if (path == null) return null;
        if (path.length() > 1 && path.startsWith("'") && path.endsWith("'")) return path.substring(1, path.length() - 1);
        if (!path.startsWith("$")) throw new JET2TagException("Unsupported path " + path);
        String[] steps = path.substring(1).split("/");
        Object value = context.getVariable(steps[0]);
        for (int i = 1; i < steps.length && value != null; i++) value = step(value, steps[i]);
        return value;
    }

    private static Object step(Object value, String name) {
        if (value instanceof EObject) {
            EStructuralFeature feature = ((EObject) value).eClass().getEStructuralFeature(name);
            if (feature != null) return ((EObject) value).eGet(feature);
        }
        String capitalized = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method method : value.getClass().getMethods()) {
            if (method.getParameterCount() == 0 && (method.getName().equals("get" + capitalized) || method.getName().equals("is" + capitalized))) {
                try {
                    return method.invoke(value);
                } catch (ReflectiveOperationException e) {
                    throw new JET2TagException("Cannot read " + name + " of " + value, e);
                }
            }
        }
        throw new JET2TagException("No " + name + " in " + value);
    }

    protected IZenlevikElement getElementFromXPath(String path, JET2Context context) throws JET2TagException {
        Object value = getObjectFromXPath(path, context);
        return value instanceof IZenlevikElement ? (IZenlevikElement) value : null;
    }

    protected String getStringFromXPath(String path, JET2Context context) throws JET2TagException {
        Object value = getObjectFromXPath(path, context);
        return value == null ? null : value.toString();
    }

    /** The emitter registered for the type and the element's class, handed the element; null if none. */
    protected IEmitter getEmitter(JET2Context context, Class<?> type, Object element) throws JET2TagException {
        try {
            return EmitterRegistry.getEmitter(type, element);
        } catch (CoreException e) {
            throw new JET2TagException("Cannot create the " + type.getSimpleName() + " of " + element, e);
        }
    }

    protected void addImport(String qualifiedName, JET2Writer out) {
        out.addImport(qualifiedName);
    }

    /** The collection as a list that iterating tags and paths walk. */
    protected Object wrapCollectionVariable(Collection<?> collection) {
        return new ArrayList<>(collection);
    }
}
