// Stand-in for the host's web.xml servlet or filter mapping.
package org.zenlevik.integration.java.webapp;

public class ServletMapping implements IServletMapping {
    private final String name, urlPattern;
    private final boolean filter;

    public ServletMapping(String name, String urlPattern, boolean filter) {
        this.name = name;
        this.urlPattern = urlPattern;
        this.filter = filter;
    }

    public String getName() { return name; }
    public String getUrlPattern() { return urlPattern; }
    public boolean isFilter() { return filter; }
}
