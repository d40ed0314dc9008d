/* Stand-in for EMF Transaction (not served by Maven Central): an editing domain whose changes run in transactions. */
package org.eclipse.emf.transaction;

import org.eclipse.emf.edit.domain.EditingDomain;

public interface TransactionalEditingDomain extends EditingDomain {
}
