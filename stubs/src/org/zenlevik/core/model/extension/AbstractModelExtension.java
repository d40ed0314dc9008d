/* Stand-in for the host designer's model extension framework: base of a model extension. */
package org.zenlevik.core.model.extension;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;

public abstract class AbstractModelExtension implements IModelExtension {

    /** The editing domain the extension is edited in (an open editor's), or null. */
    protected EditingDomain getEditingDomain(CoreExtension extension) {
        return extension == null ? null : AdapterFactoryEditingDomain.getEditingDomainFor(extension);
    }
}
