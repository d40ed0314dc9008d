/* Stand-in for the host designer's EMF helpers: something that answers a model object (an editor page). */
package org.zenlevik.eclipse.emf;

import org.eclipse.emf.ecore.EObject;

public interface ModelProvider {

    EObject getModel();
}
