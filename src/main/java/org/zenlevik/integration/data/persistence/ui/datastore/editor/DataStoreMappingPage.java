/*
 * Edits a data store's persistence binding in a form page with three sections: database connection
 * settings, an activities section with an import link, and XA data source settings. The page
 * content is created first. initDataBindings then passes the editing domain and the model to both
 * settings composites. The import link pulls data types from the first registered importer
 * extension and adds the ones the data store lacks, through an undoable command on the shared
 * editing domain. refreshTypes follows the same path using the importer's refresh call.
 */
package org.zenlevik.integration.data.persistence.ui.datastore.editor;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.importer.datatype.DataTypeImportException;
import org.zenlevik.core.model.importer.datatype.IDataTypeImporter;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.ui.forms.ModelExtensionFormPage;
import org.zenlevik.core.ui.images.ZenlevikTypeImage;
import org.zenlevik.eclipse.util.ModelExtensionManager;
import org.zenlevik.extension.data.persistence.DataStoreBinding;
import org.zenlevik.integration.data.persistence.PersistenceIntegrationPlugin;
import org.zenlevik.integration.data.persistence.ui.Messages;
import org.zenlevik.ui.emf.EnhancedChangeCommand;

public class DataStoreMappingPage extends ModelExtensionFormPage
{
    /**
     * Widget ids given to the two composites by setWidgetIDs.
     */
    public static final String DBCOMPOSITE_WIDGET_ID = "DataStoreBindingEditor.DatabaseComposite"; //$NON-NLS-1$
    public static final String XACOMPOSITE_WIDGET_ID = "DataStoreBindingEditor.XAComposite"; //$NON-NLS-1$
    
    /**
     * Assigned in initDataBindings and used by importTypes and refreshTypes to run their commands,
     * so both rely on bindings being set up first.
     */
    private EditingDomain editingDomain;
    private DataStoreBindingComposite dsBindingComposite = null;
    private XADataSourceComposite xaDataSourceComposite = null;
    /**
     * Loaded on first use by getDefaultImporterExtension and reused on later calls.
     */
    private IDataTypeImporter importer = null;
    
    public DataStoreMappingPage(FormEditor editor, String id, String title)
    {
        super(editor, id, title);
        setHelpContextID("org.zenlevik.core.doc.H183"); //$NON-NLS-1$
    }

    @Override
    protected void createFormContent(IManagedForm managedForm)
    {
        super.createFormContent(managedForm);
        
        FormToolkit toolkit = managedForm.getToolkit();
        ScrolledForm sForm = managedForm.getForm();
        sForm.setText(Messages.DataStoreMappingPage_title);
        
        Composite formBody = sForm.getBody();
        // Two equal-width columns: the database and activities sections share the first row, and
        // the XA section wraps to the first column of the second row.
        GridLayout mainLayout = new GridLayout(2, true);
        mainLayout.verticalSpacing = 20;
        formBody.setLayout(mainLayout);
        toolkit.paintBordersFor(formBody);
        
        Section dataStoreBindingSection = toolkit.createSection(formBody, Section.DESCRIPTION | Section.TITLE_BAR);
        dataStoreBindingSection.setText(Messages.DataStoreMappingPage_DatabaseSection_title);
        dataStoreBindingSection.setDescription(Messages.DataStoreMappingPage_DatabaseSection_description);
        dataStoreBindingSection.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        
        dsBindingComposite = new DataStoreBindingComposite(dataStoreBindingSection, toolkit, SWT.NONE);
        dsBindingComposite.adaptWith(toolkit);
        dataStoreBindingSection.setClient(dsBindingComposite);
        
        Section activitiesSection = toolkit.createSection(formBody, Section.TITLE_BAR);
        activitiesSection.setText(Messages.DataStoreMappingPage_ActivitiesSection_title);
        activitiesSection.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        
        Composite activitiesComposite = toolkit.createComposite(activitiesSection, SWT.NONE);
        // The two columns hold the data type image label and the import link side by side.
        TableWrapLayout activitiesLayout = new TableWrapLayout();
        activitiesLayout.numColumns = 2;
        activitiesComposite.setLayout(activitiesLayout);
        
        toolkit.paintBordersFor(activitiesComposite);
        activitiesSection.setClient(activitiesComposite);
        
        Label label = new Label(activitiesComposite, SWT.NONE);
        label.setImage(ZenlevikTypeImage.getImage(CommonZenlevikTypes.DATATYPE));
        Link link = new Link(activitiesComposite, SWT.NONE);
        link.setText(Messages.DataStoreMappingPage_ImportTypes_label);
        link.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                importTypes();
            }            
        });
        
        Section xaDataSourceSection = toolkit.createSection(formBody, Section.DESCRIPTION | Section.TITLE_BAR);
        xaDataSourceSection.setText(Messages.DataStoreMappingPage_XASection_title);
        xaDataSourceSection.setDescription(Messages.DataStoreMappingPage_XASection_description);
        xaDataSourceSection.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        
        xaDataSourceComposite = new XADataSourceComposite(xaDataSourceSection, toolkit, SWT.NONE);
        xaDataSourceComposite.adaptWith(toolkit);
        xaDataSourceSection.setClient(xaDataSourceComposite);
    }

    /**
     * Relies on createFormContent having built both composites; before that call they are still
     * null.
     */
    protected void setWidgetIDs()
    {
        dsBindingComposite.setID(DBCOMPOSITE_WIDGET_ID);
        xaDataSourceComposite.setID(XACOMPOSITE_WIDGET_ID);
    }

    /**
     * Each composite receives the domain through init before setModel, because setModel on
     * DataStoreBindingComposite binds its widgets at once. Returns null, so this page supplies no
     * DataBindingContext of its own.
     */
    protected DataBindingContext initDataBindings(EditingDomain editDomain)
    {
        this.editingDomain = editDomain;
        dsBindingComposite.init(editDomain);
        dsBindingComposite.setModel(getModel());
        xaDataSourceComposite.init(editDomain);
        xaDataSourceComposite.setModel(getModel());
        return null;
    }

    protected Class<DataStoreBinding> getModelExtensionClass()
    {
        return DataStoreBinding.class;
    }
    
    /**
     * Throws ClassCastException if the extended core object is not a DataStore.
     */
    public DataStore getDataStore()
    {
        return (DataStore) getExtendedCore();
    }
    
    /**
     * Matches on ICoreReference equality rather than object identity, so a newly imported DataType
     * whose reference equals a stored one counts as present. It is a linear scan, and an empty
     * list gives false. Example: with stored references A and B, an imported type with reference B
     * returns true.
     */
    protected final boolean containsType(List<DataType> types, DataType type)
    {
        ICoreReference ref = type.getReference();
        
        for (DataType current : types)
        {
            ICoreReference testRef = current.getReference();
            
            if (testRef.equals(ref))
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Fetches the types from the importer outside the command, then adds inside the command each
     * type whose reference is new. A command that changed nothing is undone right after it
     * executes. Import errors are logged, and no command runs.
     */
    protected void importTypes()
    {
        try
        {
            final DataStore dataStore = getDataStore();
            final Set<DataType> importedTypes = getDefaultImporterExtension().importDataTypes(getDataStore());

            // Add the imported types through a command so the change can be undone
            EnhancedChangeCommand syncCommand = new EnhancedChangeCommand(getDataStore())
            {
                protected void doExecute()
                {
                    boolean disallowTableModification = false;
                    
                    for (DataType dataType : importedTypes)
                    {
                        if (!DataStoreMappingPage.this.containsType(dataStore.getDataTypes(), dataType))
                        {
                            dataStore.getDataTypes().add(dataType);
                        }
                        // Becomes true for any non-null returned type, whether it was added or was
                        // already stored. Example: the importer returns X and Y, and Y is already
                        // stored; only X is added, yet allowTableModifications is set to false.
                        disallowTableModification |= dataType != null;
                    }
                    if (disallowTableModification)
                    {
                        ((DataStoreBinding) DataStoreMappingPage.this.getModel()).setAllowTableModifications(false);
                    }
                }
            };
            syncCommand.setLabel(Messages.DataStoreMappingPage_ImportDataTypesCommand_label);
            editingDomain.getCommandStack().execute(syncCommand);
            
            // Example: an empty import result adds nothing and leaves the flag clear, so
            // hasChanges is false and the command is undone.
            if (!syncCommand.hasChanges())
            {
                editingDomain.getCommandStack().undo();
            }
        }
        catch (DataTypeImportException ex)
        {
            PersistenceIntegrationPlugin.getDefault().logError("Error importing domain objects", ex); //$NON-NLS-1$
        }
    }
    
    /**
     * Same flow as importTypes but through the importer's refreshTypes, and it never changes
     * allowTableModifications.
     */
    protected void refreshTypes()
    {
        try
        {
            final DataStore dataStore = getDataStore();
            final Set<DataType> importedTypes = getDefaultImporterExtension().refreshTypes(getDataStore());

            // Add the refreshed types through a command so the change can be undone
            EnhancedChangeCommand syncCommand = new EnhancedChangeCommand(getDataStore())
            {
                protected void doExecute()
                {
                    for (DataType dataType : importedTypes)
                    {
                        if (!DataStoreMappingPage.this.containsType(dataStore.getDataTypes(), dataType))
                        {
                            dataStore.getDataTypes().add(dataType);
                        }
                    }
                }
            };
            syncCommand.setLabel(Messages.DataStoreMappingPage_REFRESH_COMMAND_NAME);
            editingDomain.getCommandStack().execute(syncCommand);
            
            if (!syncCommand.hasChanges())
            {
                editingDomain.getCommandStack().undo();
            }
        }
        catch (DataTypeImportException ex)
        {
            PersistenceIntegrationPlugin.getDefault().logError("Error importing domain objects", ex); //$NON-NLS-1$
        }
    }
    
    /**
     * Uses only the first extension registered under this id and caches it. When none is registered
     * or it cannot be loaded, a DataTypeImportException is thrown and nothing is cached.
     */
    protected IDataTypeImporter getDefaultImporterExtension() throws DataTypeImportException
    {
        try
        {
            if (importer == null)
            {
                IExtension[] extensions = ModelExtensionManager.getExtensionDefinitions("org.zenlevik.ui.IDataTypeImporter"); //$NON-NLS-1$
                if (extensions.length == 0)
                {
                    throw new DataTypeImportException("No Domain Object import extension is registered", null); //$NON-NLS-1$
                }
                
                importer = (IDataTypeImporter) ModelExtensionManager.getExecutableExtension(extensions[0]);
            }

        }
        catch (CoreException ex)
        {
            throw new DataTypeImportException("Error loading Domain Object import extension", ex); //$NON-NLS-1$
        }
        
        return importer;
    }
}
