/* Stand-in for the host designer's model: the base of every model element. */
package org.zenlevik.core.model;

import org.eclipse.emf.common.util.EList;

public interface ZenlevikElement extends IZenlevikElement {

    EList<String> getExternalEquivalencies();

    EList<String> getExtrinsics();
}
