/*
 * Holds the wizard's and page's display strings, which NLS fills from the messages bundle when the
 * class is first loaded.
 */
package org.zenlevik.integration.data.persistence.ui.datatype.wizards;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    /**
     * Base name of the properties bundle; each public static field below is set from the key that
     * has exactly its name.
     */
    private static final String BUNDLE_NAME = "org.zenlevik.integration.data.persistence.ui.datatype.wizards.messages"; //$NON-NLS-1$
    
    /**
     * Private so the class is never instantiated; only its static fields are used.
     */
    private Messages()
    {
    }
    
    static
    {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    
    public static String SelectTablesWizardPage_windowTitle;
    public static String SelectTablesWizardPage_schemaLabelText;
    public static String SelectTablesWizardPage_tablesGroupTest;
    public static String SelectTablesWizardPage_tableNameColumnText;
    public static String SelectTablesWizardPage_dataTypeNameColumnText;
    public static String SelectTablesWizardPage_selectAllButtonText;
    public static String SelectTablesWizardPage_deselectAllButtonText;
    public static String SelectTablesWizardPage_importTypesWindowTitle;
    public static String SelectTablesWizardPage_importTypesWindowDescription;
    public static String SelectTablesWizardPage_exceptionGettingColumTextErrorMessage;

    public static String ImportDataTypesWizard_refreshResourcesTaskName;
    public static String ImportDataTypesWizard_mainTaskName;
     
    public static String ImportDataTypesWizard_importErrorDialog_title;
    public static String ImportDataTypesWizard_importErrorDialog_message;
}
