/* Stand-in for EMF Validation (not served by Maven Central): the base of a Java constraint declared in plugin.xml. */
package org.eclipse.emf.validation;

import org.eclipse.core.runtime.IStatus;

public abstract class AbstractModelConstraint {

    public abstract IStatus validate(IValidationContext ctx);
}
