package org.zenlevik.integration.data.persistence.importer;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.zenlevik.core.jpt.JPTConnectionProfile;
import org.zenlevik.core.jpt.JPTFacade;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.importer.datatype.IDataTypeImporter;
import org.zenlevik.extension.data.persistence.DataStoreBinding;
import org.zenlevik.extension.data.persistence.impl.DataStoreBindingImpl;
import org.zenlevik.integration.data.persistence.ui.datatype.wizards.ImportDataTypesWizard;

/**
 * DataType importer used for constructing DataType model(s) for an existing database.
 */
public class RDBMSDataTypeImporter implements IDataTypeImporter {
	
	private DataStore dataStore;
	private Set<DataType> importedTypes = new HashSet<DataType>();

	public RDBMSDataTypeImporter() {
	}

	public Set<DataType> importDataTypes(DataStore ds) {
		this.dataStore = ds;
		generateDataTypes();
		return importedTypes;
	}

	public Set<DataType> refreshTypes(DataStore ds) {
		this.dataStore = ds;
		generateDataTypes();
		return importedTypes;
	}

	public Set<DataType> getImportedDataTypes() {
		return importedTypes;
	}
	
	/**
	 * Generate the DataType models for an RDBMS DataStore.  
	 * @see RDBMSDataTypeImporter
	 */
	@SuppressWarnings("restriction")
	protected void generateDataTypes() {
		
		ImportDataTypesWizard wizard = null;
		IContainer location = null;
		DataTypeImportContext context = null;
		JPTConnectionProfile connectionProfile = null;
		
		connectionProfile = getConnectionProfileForDataStore();
		location = getDefaultImportLocation();
		
		// Create the import context
		context = new DataTypeImportContext();
		context.setConnectionProfile(connectionProfile);
		context.setDataStore(dataStore);
		
		wizard = new ImportDataTypesWizard(context, location);
		WizardDialog dialog = new WizardDialog(getCurrentShell(), wizard);
		dialog.open();
		
		importedTypes = wizard.getImportedDataTypes();
	}
	
	/**
	 * Builds the JPTConnectionProfile for the connection named in the DataStore's binding,
	 * or returns null when the DataStore has no binding.
	 */
	protected JPTConnectionProfile getConnectionProfileForDataStore() {
		if(getDataStoreBinding() == null){
			return null;
		}
		return JPTFacade.getJPTConnectionProfileFactory().buildConnectionProfile( 
				getDataStoreBinding().getConnectionName());
	}
	
	protected DataStoreBinding getDataStoreBinding(){
		return (DataStoreBinding)ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(
				dataStore, DataStoreBindingImpl.class);
	}
	
	// The default location is the parent of the folder that holds the DataStore file.
	protected IContainer getDefaultImportLocation(){
		IFile dsFile = (IFile)dataStore.getReference().getAdapter(IFile.class);		
		return dsFile.getParent().getParent();
	}
	
	private Shell getCurrentShell(){
		return Display.getCurrent().getActiveShell();
	}
}
