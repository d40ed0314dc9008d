/*
 * Stand-in for JET (org.eclipse.jet): finds the tags declared on the extension point org.zenlevik.core.tagLibraries
 * (JET's org.eclipse.jet.tagLibraries, declared by the host stand-in bundle)
 * (<tagLibrary id standardPrefix><emptyTag name class/></tagLibrary>) and runs one as a template would:
 * run(context, out, "prefix:name", attribute, value, ...).
 */
package org.eclipse.jet.taglib;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;

public final class TagLibraryManager {

    public static final String EXTENSION_POINT = "org.zenlevik.core.tagLibraries";

    private TagLibraryManager() {
    }

    public static AbstractEmptyTag createTag(String qualifiedName) {
        String[] parts = qualifiedName.split(":", 2);
        for (IConfigurationElement library : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
            if (!parts[0].equals(library.getAttribute("standardPrefix"))) continue;
            // Only emptyTag elements are searched; JET tag libraries also declare container,
            // conditional, iterating and function tags, which this stub never finds.
            for (IConfigurationElement tag : library.getChildren("emptyTag")) {
                if (!parts[1].equals(tag.getAttribute("name"))) continue;
                try {
                    return (AbstractEmptyTag) tag.createExecutableExtension("class");
                } catch (CoreException e) {
                    throw new JET2TagException("Cannot create tag " + qualifiedName, e);
                }
            }
        }
        throw new JET2TagException("Unknown tag " + qualifiedName);
    }

    public static void run(JET2Context context, JET2Writer out, String qualifiedName, String... attributes) {
        Map<String, String> values = new LinkedHashMap<>();
        for (int i = 0; i + 1 < attributes.length; i += 2) values.put(attributes[i], attributes[i + 1]);
        AbstractEmptyTag tag = createTag(qualifiedName);
        TagInfo info = new TagInfo(qualifiedName, values);
        tag.setTagInfo(info);
        tag.doAction(info, context, out);
    }
}
