/* Stand-in for the host designer's model extension package. */
package org.zenlevik.core.model.extension.impl;

import org.eclipse.emf.ecore.EClass;
import org.zenlevik.core.model.StubPackageImpl;
import org.zenlevik.core.model.extension.CoreExtension;
import org.zenlevik.core.model.extension.ExtensionPackage;
import org.zenlevik.core.model.impl.ModelPackageImpl;

public class ExtensionPackageImpl extends StubPackageImpl implements ExtensionPackage {

    private EClass coreExtension;

    private ExtensionPackageImpl() {
        super("extension", "model.extension");
    }

    public static ExtensionPackageImpl create(ModelPackageImpl model) {
        ExtensionPackageImpl extension = new ExtensionPackageImpl();
        extension.coreExtension = extension.cls("CoreExtension", CoreExtension.class, null, model.getCore());
        extension.ref(extension.coreExtension, "extendedCore", model.getCore(), false, 1);
        return extension;
    }

    public EClass getCoreExtension() {
        return coreExtension;
    }
}
