// Stand-in for the host's web.xml generation: asks every provider registered on
// org.zenlevik.core.webXmlProviders for its filter definitions and mappings and writes them as web.xml elements.
package org.zenlevik.integration.java.webapp;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

public class WebXmlGenerator {

    public static final String EXTENSION_POINT = "org.zenlevik.core.webXmlProviders";

    public static List<AbstractWebXmlProvider> getProviders() throws CoreException {
        List<AbstractWebXmlProvider> providers = new ArrayList<AbstractWebXmlProvider>();
        for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT))
            providers.add((AbstractWebXmlProvider) element.createExecutableExtension("class"));
        return providers;
    }

    public static String generateFilters(final Object model) throws CoreException {
        IWebXmlContext context = new IWebXmlContext() {
            public Object getModel() { return model; }
        };
        StringBuilder out = new StringBuilder();
        for (AbstractWebXmlProvider provider : getProviders()) {
            for (IServletDefinition filter : provider.getFilterDefinitions(context)) {
                out.append("<filter>\n");
                if (filter.getDescription() != null)
                    out.append("  <description>").append(filter.getDescription()).append("</description>\n");
                out.append("  <filter-name>").append(filter.getName()).append("</filter-name>\n");
                out.append("  <filter-class>").append(filter.getImplementationClass()).append("</filter-class>\n");
                for (Parameter p : filter.getInitParams())
                    out.append("  <init-param><param-name>").append(p.getName()).append("</param-name><param-value>")
                            .append(p.getValue()).append("</param-value></init-param>\n");
                out.append("</filter>\n");
            }
            for (IServletMapping mapping : provider.getFilterMappings(context))
                out.append("<filter-mapping>\n  <filter-name>").append(mapping.getName()).append("</filter-name>\n  <url-pattern>")
                        .append(mapping.getUrlPattern()).append("</url-pattern>\n</filter-mapping>\n");
        }
        return out.toString();
    }
}
