/*
 * Checks that a data store binding names a connection profile that exists among the names the
 * connection profile factory lists. A blank name fails early with its own message. Otherwise the
 * name is matched against each listed profile, and a miss fails with a message carrying both the
 * data store name and the unmatched connection name.
 */
package org.zenlevik.integration.data.persistence.validation;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.osgi.util.NLS;
import org.zenlevik.core.persistence.tools.ConnectionProfileFactoryRegistry;
import org.zenlevik.core.validation.BaseValidationConstraint;
import org.zenlevik.extension.data.persistence.DataStoreBinding;

/**
  * A DataStore must be bound to the name of an existing connection profile.
  */
public class DataStoreHasValidConnection extends BaseValidationConstraint {


  /**
   * Returning true opts this check into live-mode validation through the base class hook.
   */
  @Override
  protected boolean shouldRunInLiveMode() {
    return true;
  }

  @Override
  protected IStatus doValidation(final EObject model, final IValidationContext context) {
    DataStoreBinding dataStoreBinding = (DataStoreBinding) model;

    String connectionName = dataStoreBinding.getConnectionName();

    String message;
    // isBlank treats null, empty and whitespace-only names alike, so a name of only spaces fails
    // here and never reaches the profile search.
    if (StringUtils.isBlank(connectionName)) {
      message = NLS.bind(Messages.DataStoreHasValidConnection_noConnectionMessage,
                         dataStoreBinding.getDataStore().getName());

      return context.createFailureStatus(new Object[] { message });
    }

    // The profile names are requested again on each validation; they are not cached in this class.
    List<String> profileNames = ConnectionProfileFactoryRegistry.getInstance().getConnectionProfileFactory().connectionProfileNames();
    boolean valid = false;
    for (String profileName : profileNames) {
      // The comparison is exact and case-sensitive, so a binding named "dev" does not match a
      // profile named "DEV".
      if (StringUtils.equals(connectionName, profileName)) {
        valid = true;
        break;
      }
    }

    if (!valid) {
      message = NLS.bind(Messages.DataStoreHasValidConnection_invalidConnectionMessage,
                         dataStoreBinding.getDataStore().getName(),
                         connectionName);
      return context.createFailureStatus(new Object[] { message });
    } else {
      return context.createSuccessStatus();
    }
  }

}
