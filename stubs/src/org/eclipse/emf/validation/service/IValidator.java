/* Stand-in for EMF Validation (not served by Maven Central): runs the declared constraints (a batch or a live validator). */
package org.eclipse.emf.validation.service;

import java.util.Collection;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;

public interface IValidator {

    /** Batch: also evaluates the constraints declared for live mode (the designer's batch validation does). */
    void setIncludeLiveConstraints(boolean include);

    /** Batch: every matching constraint on each object and everything it contains; one child status per result. */
    IStatus validate(Collection<? extends EObject> objects);

    /** Live: the live constraints on the object that the notification reports changed. */
    IStatus validate(Notification notification);
}
