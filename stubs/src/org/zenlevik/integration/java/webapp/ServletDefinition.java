// Stand-in for the host's web.xml servlet or filter definition.
package org.zenlevik.integration.java.webapp;

import java.util.ArrayList;
import java.util.List;

public class ServletDefinition implements IServletDefinition {
    private final String name;
    private final boolean filter;
    private String description, implementationClass;
    private final List<Parameter> initParams = new ArrayList<Parameter>();

    public ServletDefinition(String name, boolean filter) {
        this.name = name;
        this.filter = filter;
    }

    public String getName() { return name; }
    public boolean isFilter() { return filter; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getImplementationClass() { return implementationClass; }
    public void setImplementationClass(String implementationClass) { this.implementationClass = implementationClass; }
    public List<Parameter> getInitParams() { return initParams; }
}
