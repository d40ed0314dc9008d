/*
 * Creates and synchronizes the persistence binding for a data type. Creation names the binding's
 * table after the core and links the binding to it. Synchronization brings the binding's field
 * bindings, relationship bindings and mapAs types in line with the data type through the default
 * helper. When the extension has an editing domain, the helper runs as a command on that domain's
 * command stack; otherwise it runs directly.
 */
package org.zenlevik.integration.data.persistence.model.datatype;

import org.eclipse.emf.edit.command.ChangeCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.extension.AbstractModelExtension;
import org.zenlevik.core.model.extension.CoreExtension;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.PersistenceFactory;

public class DataTypeBindingExtension extends AbstractModelExtension {

    @Override
    public CoreExtension createCoreExtension(Core core) {
        DataTypeBinding dtBinding = PersistenceFactory.eINSTANCE.createDataTypeBinding();
        // Relies on the new binding already holding a table, since the result of getTable() is
        // used without a null check.
        dtBinding.getTable().setName(core.getName());
        dtBinding.setExtendedCore(core);
        return dtBinding;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public String getFileExtension() {
        return "datatypebinding";
    }

    @Override
    public Class getCoreClass() {
        return DataType.class;
    }

    @Override
    public Class getExtensionClass() {
        return DataTypeBinding.class;
    }

    //-------------------------------------------------------------------------------------
    /**
     * {@inheritDoc}
     */
    public CoreExtension synchronizeCoreExtension(Core core, CoreExtension extension) {

        // With an editing domain, the changes go through its command stack so they are recorded as
        // one command; without one, the helper edits the model in place.
        if (getEditingDomain(extension) != null) {
            return synchronizeWithEditingDomain(core, extension);
        }
        DefaultDataTypeBindingHelper.synchronize((DataTypeBinding) extension, (DataType) core);
        return extension;
    }

    //-------------------------------------------------------------------------------------

    /**
     * Does the synchronization through a {@link ChangeCommand} executed on the command stack of the EMF editing domain. Should only be used if the editing domain is available.
     * 
     * @param core
     * @param extension
     * @return {@link CoreExtension}
     */
    protected CoreExtension synchronizeWithEditingDomain(final Core core, final CoreExtension extension) {
        final EditingDomain domain = getEditingDomain(extension);

        ChangeCommand syncCommand = new ChangeCommand(extension) {

            @Override
            protected void doExecute() {
                DefaultDataTypeBindingHelper.synchronize((DataTypeBinding) extension, (DataType) core);
            }
        };
        // The label comes from the localized message bundle and names the command on the stack.
        syncCommand.setLabel(Messages.DataTypeBindingExtension_SYNCHRONIZE_DATATYPE_BINDING);
        domain.getCommandStack().execute(syncCommand);
        return extension;
    }

}
