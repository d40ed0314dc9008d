/*
 * Stand-in for the host designer's Java generation: the class of a core element (e.g. a data type) is its name as a
 * Java identifier with a capital, plus the capitalized suffix; its package is the folder of its file in the
 * workspace (project name, then folders), in lower case.
 */
package org.zenlevik.integration.java.generation.adapter.impl;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.util.JavaUtils;
import org.zenlevik.integration.java.generation.adapter.IJavaTypeEmitter;

public class JavaTypeEmitter extends JavaEmitter implements IJavaTypeEmitter {

    public String getJavaClassName(String suffix, boolean includePackage) {
        Core core = (Core) getElement();
        String name = capitalize(JavaUtils.toJavaIdentifier(core.getName())) + (suffix == null ? "" : capitalize(suffix));
        if (!includePackage || core.eResource() == null || !core.eResource().getURI().isFile()) return name;
        IFile[] files = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocationURI(java.net.URI.create(core.eResource().getURI().toString()));
        if (files.length == 0) return name;
        StringBuilder qualified = new StringBuilder();
        for (String segment : files[0].getParent().getFullPath().segments()) {
            qualified.append(JavaUtils.toJavaIdentifier(segment).toLowerCase()).append('.');
        }
        return qualified.append(name).toString();
    }

    private static String capitalize(String text) {
        return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
