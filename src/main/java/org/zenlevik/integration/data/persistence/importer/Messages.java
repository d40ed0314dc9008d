/*
 * Loads the localized message strings for the importer. The static initializer has Eclipse NLS
 * read the bundle named by BUNDLE_NAME and assign each public static String field the value whose
 * key matches the field's name. A private constructor prevents instances.
 */
package org.zenlevik.integration.data.persistence.importer;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "org.zenlevik.integration.data.persistence.importer.messages"; //$NON-NLS-1$

	public static String ModelGenerator_DataModelGenerationJobName;
	public static String Cfg2ModelTool_requiresPersistentClassErrorMessage;
	public static String Cfg2ModelTool_unknownTypePrefix;
	public static String Cfg2ModelTool_unknownTypeSuffix;
	public static String Cfg2ModelTool_unableToDetermineTypePrefix;
	public static String Cfg2ModelTool_valueMessageLabel;
	public static String Cfg2ModelTool_exceptionGettingType;
	public static String Cfg2ModelTool_exceptionGettingTypeForPrefix;
	
	private Messages() {
		// Do not instantiate
	}

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
