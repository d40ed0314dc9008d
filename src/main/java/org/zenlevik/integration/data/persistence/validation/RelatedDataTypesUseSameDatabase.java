/*
 * Checks that each data type related to a type in a data store lives in a data store bound to the
 * same connection name. For each data type of the store and each of its related types, the related
 * store is resolved through DataTypeHelper, and its connection name is read from its
 * DataStoreBinding extension. Each mismatch adds a failure status. A resolution error is logged
 * and skipped. All collected statuses are combined by the base class at the end.
 */
package org.zenlevik.integration.data.persistence.validation;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.osgi.util.NLS;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.util.DataTypeHelper;
import org.zenlevik.core.validation.BaseValidationConstraint;
import org.zenlevik.extension.data.persistence.DataStoreBinding;
import org.zenlevik.integration.data.persistence.PersistenceIntegrationPlugin;

/**
  * Related Types in the same DataStore must all use the same connection profile.
  */
public class RelatedDataTypesUseSameDatabase extends BaseValidationConstraint {

  /**
   * Returning false keeps this check out of live mode.
   */
  @Override
  protected boolean shouldRunInLiveMode() {
    return false;
  }

  @Override
  protected IStatus doValidation(final EObject model, final IValidationContext context) {
    DataStore dataStore = (DataStore) model;

    // The store's own connection name is read once and compared against every related store below;
    // it may be null.
    String connectionName = getConnectionName(dataStore);

    // One helper instance serves every related-store lookup in the loops.
    DataTypeHelper helper = new DataTypeHelper();

    List<IStatus> statuses = new ArrayList<>();
    for (DataType aDataType : dataStore.getDataTypes()) {
      for (DataType relatedType : DataTypeHelper.getRelatedDataTypes(aDataType)) {
        try {
          boolean isError = false;

          ICoreReference relatedDataStoreReference = helper.getDataStoreReference(relatedType);
          // A related type outside any data store counts as an error, even though there is no
          // connection name to compare.
          if (relatedDataStoreReference == null) {
            // this means the related Data Type is not in a Data Store
            isError = true;
          } else {
            DataStore relatedTypeDataStore = (DataStore) relatedDataStoreReference.dereference();
            String relatedConnectionName = getConnectionName(relatedTypeDataStore);


            // A null name on either side is an error, even when both are null, although
            // StringUtils.equals alone would treat two nulls as equal.
            if (connectionName == null || relatedConnectionName == null
                  || !StringUtils.equals(connectionName, relatedConnectionName)) {
              isError = true;
            }
          }

          if (isError) {
            // The message names the related type, this store's connection name and this store's
            // name, so the failure is reported on this store.
            String message = NLS.bind(Messages.RelatedDataTypesUseSameDatabase_errorMessage,
                    new Object[] {relatedType.getName(), connectionName, dataStore.getName()});

            statuses.add(context.createFailureStatus(new Object[] {message}));
          }

        } catch (PersistenceException ex) {
          // A PersistenceException is only logged; that pair adds no status, and the loop goes on
          // with the next related type.
          PersistenceIntegrationPlugin.getDefault().logError(
              "Error getting Data Access Object from Domain Object " + aDataType.getName(), ex); //$NON-NLS-1$
        }
      }
    }

    // Failures from both loops are passed together, so one run can report several related types.
    return processValidationStatuses(context, statuses);
  }

  /**
   * The extension lookup result is used without a check, so every store passed here must carry a
   * DataStoreBinding extension.
   */
  protected String getConnectionName(final DataStore dataStore) {
    DataStoreBinding dataStoreBinding = (DataStoreBinding) ModelExtensionFactory
                .getModelExtensionManager()
                .getCoreExtensionByType(dataStore, DataStoreBinding.class);
    return dataStoreBinding.getConnectionName();
  }
}
