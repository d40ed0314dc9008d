/*
 * Holds the localized UI strings of this package, and NLS fills every public static field from the
 * messages bundle when the class loads.
 */
package org.zenlevik.integration.data.persistence.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Names messages.properties and its locale variants in this package. Each field below must
	 * match a key there, or NLS fills the field with a missing-message text instead.
	 */
	private static final String BUNDLE_NAME = "org.zenlevik.integration.data.persistence.ui.messages"; //$NON-NLS-1$
	/**
	 * Field names are the bundle keys, so renaming a field needs the same rename in the properties
	 * file.
	 */
	public static String DatabaseConfigurationLinkProvider_databaseConfigurationLinkText;
	public static String DataStoreBindingComposite_AllowTableUpdates_label;
	public static String DataStoreBindingComposite_Connection;
	public static String DataStoreBindingComposite_ConnectionPoolSize_label;
	public static String DataStoreBindingComposite_CreateNewConnection;
	public static String DataStoreBindingComposite_EnableSQLLogging_label;
	public static String DataStoreBindingComposite_MaxConnectionPoolSize_label;
	public static String DataStoreMappingPage_ActivitiesSection_title;
	public static String DataStoreMappingPage_DatabaseSection_description;
	public static String DataStoreMappingPage_DatabaseSection_title;
	public static String DataStoreMappingPage_ImportDataTypesCommand_label;
	public static String DataStoreMappingPage_ImportTypes_label;
    public static String DataStoreMappingPage_REFRESH_COMMAND_NAME;
	public static String DataStoreMappingPage_RefreshTypes_label;
	public static String DataStoreMappingPage_title;
	public static String DataStoreMappingPage_XASection_description;
	public static String DataStoreMappingPage_XASection_title;
	public static String XADataSourceComposite_ClassNameLabel;
	public static String XADataSourceComposite_EnableXAButton_label;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
