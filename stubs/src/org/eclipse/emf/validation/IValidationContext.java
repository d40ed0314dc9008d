/* Stand-in for EMF Validation (not served by Maven Central): what a constraint is evaluated on, and its result statuses. */
package org.eclipse.emf.validation;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;

public interface IValidationContext {

    EObject getTarget();

    /** {@link EMFEventType#NULL} in batch validation, the kind of change in live validation. */
    EMFEventType getEventType();

    String getCurrentConstraintId();

    IStatus createSuccessStatus();

    /** A status of the constraint's severity with the constraint's message (plugin.xml) filled with the arguments. */
    IStatus createFailureStatus(Object... messageArguments);
}
