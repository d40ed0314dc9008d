/* Stand-in for JET (org.eclipse.jet): the context of a template run, holding its variables. */
package org.eclipse.jet;

import java.util.HashMap;
import java.util.Map;

public class JET2Context {

    private final Map<String, Object> variables = new HashMap<>();

    public Object getVariable(String name) {
        return variables.get(name);
    }

    public void setVariable(String name, Object value) {
        variables.put(name, value);
    }

    public boolean hasVariable(String name) {
        return variables.containsKey(name);
    }
}
