package org.zenlevik.integration.data.persistence.importer;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "org.zenlevik.integration.data.persistence.importer.messages"; //$NON-NLS-1$

	public static String ModelGenerator_DataModelGenerationJobName;
	
	private Messages() {
		// Do not instantiate
	}

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
