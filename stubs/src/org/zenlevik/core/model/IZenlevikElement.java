/* Stand-in for the host designer's model: the element interface. */
package org.zenlevik.core.model;

import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.registry.ZenlevikType;

public interface IZenlevikElement extends EObject {

    /** The core that holds this element (the root of its file), or null. */
    Core getRootCore();

    ZenlevikType getZenlevikType();

    /** The reference of this element: its file and its path in it. */
    ICoreReference getReference();

    /** The extrinsic object of that type that the designer attached to this element (an adapter), or null. */
    Object getExtrinsic(Class<?> type);
}
