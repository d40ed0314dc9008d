/* Stand-in for the host designer's model: implementation of a core object. */
package org.zenlevik.core.model.impl;

import java.io.IOException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.ModelPackage;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;

public class CoreImpl extends ZenlevikElementImpl implements Core {

    @Override
    protected EClass eStaticClass() {
        return ModelPackage.eINSTANCE.getCore();
    }

    public String getName() {
        return (String) get("name");
    }

    public void setName(String value) {
        set("name", value);
    }

    public String getDescription() {
        return (String) get("description");
    }

    public void setDescription(String value) {
        set("description", value);
    }

    public String getGuid() {
        return (String) get("guid");
    }

    public void setGuid(String value) {
        set("guid", value);
    }

    public <T> T getAdapter(Class<T> adapter) {
        return Platform.getAdapterManager().getAdapter(this, adapter);
    }

    public ICoreReference getReference() {
        return ReferenceAdapterUtils.getKey(eResource() == null ? EcoreUtil.getURI(this) : eResource().getURI());
    }

    public Object getExtension(Class<?> type) {
        return ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(this, type);
    }

    public void save() throws CoreException {
        try {
            eResource().save(null);
        } catch (IOException e) {
            throw new CoreException(new Status(IStatus.ERROR, "org.zenlevik.core", "Cannot save " + eResource().getURI(), e));
        }
    }

    @Override
    public String toString() {
        return eClass().getName() + " " + getName();
    }
}
