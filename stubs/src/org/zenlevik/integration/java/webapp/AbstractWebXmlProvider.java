// Stand-in for the host's web.xml contributor base class; providers are registered on the extension point
// org.zenlevik.core.webXmlProviders.
package org.zenlevik.integration.java.webapp;

import java.util.Collections;
import java.util.List;

public abstract class AbstractWebXmlProvider {

    public List<IServletDefinition> getFilterDefinitions(IWebXmlContext context) {
        return Collections.emptyList();
    }

    public List<IServletMapping> getFilterMappings(IWebXmlContext context) {
        return Collections.emptyList();
    }
}
