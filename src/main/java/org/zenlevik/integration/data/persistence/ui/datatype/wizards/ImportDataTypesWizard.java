/*
 * Imports data types from database tables chosen on a single selection page, then loads the
 * generated types back from the workspace. The import context holds the connection and import
 * settings; the wizard opens the connection before the page controls are built and releases it on
 * cancel or after finish. On finish, the page's choices are copied into the context and a
 * workspace operation runs the Hibernate generator into the target container, refreshes that
 * container, and dereferences each generated file into a DataType kept in importedTypes.
 */
package org.zenlevik.integration.data.persistence.ui.datatype.wizards;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.extension.data.persistence.DataStoreBinding;
import org.zenlevik.extension.data.persistence.impl.DataStoreBindingImpl;
import org.zenlevik.integration.data.persistence.PersistenceIntegrationPlugin;
import org.zenlevik.integration.data.persistence.importer.DataTypeImportContext;
import org.zenlevik.integration.data.persistence.importer.hibernate.HibernateModelGenerator;

public class ImportDataTypesWizard extends Wizard
{
    private SelectTablesWizardPage selectTablesPage;
    private DataTypeImportContext context;
    private IContainer location;
    /**
     * Filled by each finish and cleared before refilling; callers read it through
     * getImportedDataTypes, which returns this same set.
     */
    private Set<DataType> importedTypes = new HashSet<DataType>();

    public ImportDataTypesWizard(DataTypeImportContext context, IContainer location)
    {
        super();
        this.setWindowTitle(Messages.SelectTablesWizardPage_windowTitle);
        this.context = context;
        this.location = location;
        // Needed because generateModels runs its operation through the container, which reports
        // progress in the wizard's own monitor.
        this.setNeedsProgressMonitor(true);
    }

    @Override
    public void addPages()
    {
        super.addPages();
        selectTablesPage = new SelectTablesWizardPage();
        addPage(selectTablesPage);
        // The page is registered first, then given the context it reads its choices from.
        selectTablesPage.init(this.context);
    }

    @Override
    public void createPageControls(Composite pageContainer)
    {
        // Opened before super builds any page control, so controls created there find a live
        // connection.
        this.context.ensureConnectionIsOpen();        
        super.createPageControls(pageContainer);
    }

    @Override
    public boolean performCancel()
    {
        this.context.releaseConnection();   
        return super.performCancel();
    }

    public boolean performFinish()
    {
        // All settings must be in the context before generateModels, since the generator reads
        // them from it.
        this.context.setTables(selectTablesPage.getSelectedTables(), selectTablesPage.getCurrentSchema());
        this.context.setNameOverrides(selectTablesPage.getOverrideEntityNames());
        this.context.setDialect(selectTablesPage.getDialect());
        this.context.setMetaDataDialect(selectTablesPage.getMetaDataDialect());

        try
        {
            this.generateModels();
            return true;
        }
        catch (InterruptedException e) {}
        catch (Throwable e)
        {
            Throwable ex = e;
            PersistenceIntegrationPlugin.getDefault().logError("Error importing domain objects", ex);
            // Unwraps one level, so the RuntimeException built in generateModels around an
            // InvocationTargetException target shows that target's message in the dialog.
            if (ex.getCause() != null)
            {
                ex = ex.getCause();
            }
            IStatus status = new Status(IStatus.ERROR,
                    "org.zenlevik.integration.data.persistence", ex.getLocalizedMessage(), ex);
            ErrorDialog.openError(this.getShell(),
                    Messages.ImportDataTypesWizard_importErrorDialog_title,
                    Messages.ImportDataTypesWizard_importErrorDialog_message,
                            status); 
            // The error has been logged and shown, and the wizard still closes.
            return true;
        }
        finally
        {
            context.releaseConnection();
        }

        return false;
    }
    
    protected void generateModels() throws InterruptedException
    {
        WorkspaceModifyOperation operation = new WorkspaceModifyOperation()
        {
            protected void execute(IProgressMonitor monitor) throws CoreException
            {
                // Of 500 units, 400 go to model generation and 100 to the refresh; loading the
                // types gets no share.
                SubMonitor progress = SubMonitor.convert(monitor, Messages.ImportDataTypesWizard_mainTaskName, 500);
                try
                {
                    HibernateModelGenerator genTool = new HibernateModelGenerator(ImportDataTypesWizard.this.location, ImportDataTypesWizard.this.context);
                    genTool.generateModel(progress.newChild(400));

                    // Flush outstanding resource updates before refreshing and loading the generated types
                    ResourcesPlugin.getWorkspace().checkpoint(false); 

                    refreshResource(progress.newChild(100));
                    collectDataTypes(genTool.getDataTypeFiles(), progress);
                }
                finally
                {
                    monitor.done();
                }
            }
        };
        
        try
        {
            // Runs in a forked, cancelable thread; the operation also batches its workspace
            // changes.
            this.getContainer().run(true, true, operation);
        }
        catch (InvocationTargetException ex)
        {
            // Checked exceptions from the operation surface as unchecked, to be caught by the
            // Throwable handler in performFinish.
            throw new RuntimeException(ex.getTargetException());
        }
    }

    public void refreshResource(IProgressMonitor monitor) throws CoreException
    {
        monitor.beginTask(Messages.ImportDataTypesWizard_refreshResourcesTaskName, 100);
        try {
            // DEPTH_ONE refreshes only the container and its direct members, so generated files
            // must sit there for findFilesForLocation to see them.
            this.location.refreshLocal(IResource.DEPTH_ONE, monitor);
        } catch (CoreException e) {
            e.printStackTrace();
            throw e;
        }
    }

    private void collectDataTypes(ArrayList<File> dataTypeFiles, IProgressMonitor monitor) throws CoreException
    {
        importedTypes.clear();
        CoreException failure = null;
        // A failing file does not stop the loop; every file is tried, and only the last failure is
        // rethrown once all are done.
        for (int i = 0; i < dataTypeFiles.size(); i++)
        {
            File dtFile = dataTypeFiles.get(i);
            try
            {
                DataType dt = loadDataType(dtFile);
                this.importedTypes.add(dt);
            }
            catch (PersistenceException e)
            {
                e.printStackTrace();
                failure = new CoreException(new Status(IStatus.ERROR, PersistenceIntegrationPlugin.PLUGIN_ID, e.getLocalizedMessage(), e));
            }
        }
        if (failure != null)
            throw failure;
    }

    public Set<DataType> getImportedDataTypes() 
    {
        return importedTypes;
    }
    
  /**
   * Maps a file system file back to its workspace resource and dereferences its model key; returns
   * null for a null file or a location outside the workspace.
   */
  public DataType loadDataType(File f) throws PersistenceException
  {
      if (f == null)
      {
          return null;
      }
      
      Path path = new Path(f.getAbsolutePath());
      // A location can map to several workspace files, for example through linked folders; the
      // first is used.
      IFile[] files = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocation(path);
      if (files == null || files.length == 0)
      {
          return null;
      }
      return (DataType)ReferenceAdapterUtils.getKey(files[0]).dereference();
      
  }

  /**
   * Adds the type unless null or a type that ModelUtils.representSameObject matches is already in
   * the context's data store, so a repeated import adds no duplicate.
   */
  public void addDataTypeToDataStore(DataType dt)
  {
      if (dt == null)
      {
          return;
      }
      
      for (DataType existing : this.context.getDataStore().getDataTypes())
      {
          if (ModelUtils.representSameObject(existing, dt))
          {
              return;
          }
      }
      this.context.getDataStore().getDataTypes().add(dt);
  }
  
  /**
   * Looks up the data store's core extension registered under DataStoreBindingImpl and returns it
   * through its interface.
   */
  protected DataStoreBinding getDataStoreBinding(DataStore dataStore)
  {
      return (DataStoreBinding) 
          ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(dataStore,
              DataStoreBindingImpl.class);
  }
}
