/* Stand-in for the host designer's model: implementation of a core extension. */
package org.zenlevik.core.model.extension.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.extension.CoreExtension;
import org.zenlevik.core.model.extension.ExtensionPackage;
import org.zenlevik.core.model.impl.CoreImpl;

public class CoreExtensionImpl extends CoreImpl implements CoreExtension {

    @Override
    protected EClass eStaticClass() {
        return ((ExtensionPackage) EPackage.Registry.INSTANCE.getEPackage("model.extension")).getCoreExtension();
    }

    public Core getExtendedCore() {
        return (Core) get("extendedCore");
    }

    public void setExtendedCore(Core value) {
        set("extendedCore", value);
    }
}
