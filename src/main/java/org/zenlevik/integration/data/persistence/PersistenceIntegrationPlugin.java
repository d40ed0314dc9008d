/*
 * Bundle activator for the persistence integration plug-in. On start it publishes itself as the
 * shared instance and registers the persistence EMF package with TypeRegistry, and it writes error
 * messages to the plug-in log.
 */
package org.zenlevik.integration.data.persistence;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.zenlevik.core.model.registry.TypeRegistry;
import org.zenlevik.extension.data.persistence.PersistencePackage;

public class PersistenceIntegrationPlugin extends Plugin {
	
	private static PersistenceIntegrationPlugin INSTANCE = null;
	
	public static final String PLUGIN_ID = "org.zenlevik.integration.data.persistence";


	public void start(BundleContext context) throws Exception {
		super.start(context);	    
		// getDefault returns null before start and after stop, so callers that log through it rely
		// on the bundle being active.
		INSTANCE = this;
		
    	TypeRegistry.registerEPackage(PersistencePackage.eINSTANCE);

	}

	public void stop(BundleContext context) throws Exception {
		INSTANCE = null;
		super.stop(context);
	}
	
	public void logError(String message) {
		logError(message, null);
	}
	
	/**
	 * ex may be null; the one-argument form passes null.
	 */
	public void logError(String message, Throwable ex) {
		Status status = new Status(Status.ERROR, PLUGIN_ID, message, ex);
		getLog().log(status);
	}
	
	public static PersistenceIntegrationPlugin getDefault() {
		return INSTANCE;
	}
}
