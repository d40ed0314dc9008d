/* Stand-in for the host designer's validation: the base of its EMF Validation constraints. */
package org.zenlevik.core.validation;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.EMFEventType;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.emf.validation.model.ConstraintStatus;

public abstract class BaseValidationConstraint extends AbstractModelConstraint {

    /** Runs {@link #doValidation} on the target; in live validation only when the constraint runs in live mode. */
    @Override
    public IStatus validate(IValidationContext ctx) {
        if (ctx.getEventType() != EMFEventType.NULL && !shouldRunInLiveMode()) {
            return ctx.createSuccessStatus();
        }
        return doValidation(ctx.getTarget(), ctx);
    }

    protected boolean shouldRunInLiveMode() {
        return true;
    }

    protected abstract IStatus doValidation(EObject model, IValidationContext context);

    /** The context's success, or its failure status carrying the message of the given status. */
    protected IStatus processValidationStatus(IValidationContext context, IStatus status) {
        return status == null || status.isOK() ? context.createSuccessStatus() : context.createFailureStatus(status.getMessage());
    }

    /** The context's success when there are no failures, else the failures in one status. */
    protected IStatus processValidationStatuses(IValidationContext context, List<IStatus> statuses) {
        if (statuses.isEmpty()) return context.createSuccessStatus();
        return statuses.size() == 1 ? statuses.get(0) : ConstraintStatus.createMultiStatus(context, statuses);
    }
}
