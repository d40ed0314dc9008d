/* Stand-in for the host designer's model: a reference to a core object by the file that holds it. */
package org.zenlevik.core.model;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.util.URI;
import org.zenlevik.core.model.persistence.PersistenceException;

public interface ICoreReference extends IAdaptable {

    URI getURI();

    /** Loads (or finds already loaded) the core object in the designer's resource set. */
    Core dereference() throws PersistenceException;
}
