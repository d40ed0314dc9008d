/* Stand-in for JET (org.eclipse.jet): the output of a template run, with the imports the tags asked for. */
package org.eclipse.jet;

import java.util.Set;
import java.util.TreeSet;

public class JET2Writer {

    private final StringBuilder content = new StringBuilder();
    private final Set<String> imports = new TreeSet<>();

    public void write(String text) {
        content.append(text);
    }

    public void addImport(String qualifiedName) {
        imports.add(qualifiedName);
    }

    public Set<String> getImports() {
        return imports;
    }

    @Override
    public String toString() {
        return content.toString();
    }
}
