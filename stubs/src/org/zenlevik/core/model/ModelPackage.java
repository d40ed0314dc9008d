/* Stand-in for the host designer's model package (nsURI "model"). */
package org.zenlevik.core.model;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.zenlevik.core.model.impl.ModelPackageImpl;

public interface ModelPackage extends EPackage {

    ModelPackage eINSTANCE = ModelPackageImpl.init();

    EClass getZenlevikElement();

    EClass getCore();

    EClass getProject();
}
