// Stand-in for the host's web.xml servlet or filter mapping.
package org.zenlevik.integration.java.webapp;

public interface IServletMapping {
    String getName();
    String getUrlPattern();
    boolean isFilter();
}
