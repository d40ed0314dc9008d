/* Stand-in for the host designer's model extension package (nsURI "model.extension"). */
package org.zenlevik.core.model.extension;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface ExtensionPackage extends EPackage {

    EClass getCoreExtension();
}
