// Stand-in for the host's web.xml servlet or filter definition.
package org.zenlevik.integration.java.webapp;

import java.util.List;

public interface IServletDefinition {
    String getName();
    boolean isFilter();
    String getDescription();
    String getImplementationClass();
    List<Parameter> getInitParams();
}
