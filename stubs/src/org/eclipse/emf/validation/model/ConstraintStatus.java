/* Stand-in for EMF Validation (not served by Maven Central): the result of one constraint on one target. */
package org.eclipse.emf.validation.model;

import java.util.Collection;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.IValidationContext;

public class ConstraintStatus extends Status {

    private final EObject target;
    private final String constraintId;

    public ConstraintStatus(int severity, String pluginId, int code, String message, EObject target, String constraintId) {
        super(severity, pluginId, code, message, null);
        this.target = target;
        this.constraintId = constraintId;
    }

    public EObject getTarget() {
        return target;
    }

    public String getConstraintId() {
        return constraintId;
    }

    /** One status holding several results of the context's constraint. */
    public static IStatus createMultiStatus(IValidationContext ctx, Collection<? extends IStatus> statuses) {
        MultiStatus result = new MultiStatus("org.eclipse.emf.validation", 0, ctx.getCurrentConstraintId(), null);
        statuses.forEach(result::add);
        return result;
    }
}
