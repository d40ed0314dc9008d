/*
 * Looks up user-facing strings by key in this package's messages bundle, which is loaded once when
 * the class initializes.
 */
package org.zenlevik.integration.data.persistence.ui.datatype.editor;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Nls externalization class.
 * 
 */
public class Messages {
	private static final String BUNDLE_NAME = "org.zenlevik.integration.data.persistence.ui.datatype.editor.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * A missing key yields the key wrapped in exclamation marks, for example "X.label" becomes
	 * "!X.label!", instead of throwing.
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
