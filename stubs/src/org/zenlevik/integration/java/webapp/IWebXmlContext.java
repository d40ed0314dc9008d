// Stand-in for the host's web.xml generation context: the model web.xml is generated for.
package org.zenlevik.integration.java.webapp;

public interface IWebXmlContext {
    Object getModel();
}
