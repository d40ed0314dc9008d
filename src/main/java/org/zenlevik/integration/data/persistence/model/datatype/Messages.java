package org.zenlevik.integration.data.persistence.model.datatype;

import org.eclipse.osgi.util.NLS;

/**
 * A convenience class to load language-specific text-value from a property file
 * 
 */

public class Messages extends NLS {

    private static final String BUNDLE_NAME = "org.zenlevik.integration.data.persistence.model.datatype.messages"; //$NON-NLS-1$

    public static String DataTypeBindingExtension_SYNCHRONIZE_DATATYPE_BINDING;

    static {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
