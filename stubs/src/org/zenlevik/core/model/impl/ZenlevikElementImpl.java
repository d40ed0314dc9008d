/*
 * Stand-in for the host designer's model: base implementation of every model element.
 * Every feature of the host's own classes is kept in EMF's dynamic settings (no static
 * features), so generated subclasses handle their own features and hand the rest on here.
 */
package org.zenlevik.core.model.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.ModelPackage;
import org.zenlevik.core.model.ZenlevikElement;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.model.registry.ZenlevikType;

public class ZenlevikElementImpl extends EObjectImpl implements ZenlevikElement {

    @Override
    protected EClass eStaticClass() {
        return ModelPackage.eINSTANCE.getZenlevikElement();
    }

    @Override
    protected int eStaticFeatureCount() {
        return 0;
    }

    protected Object get(String feature) {
        return eGet(eClass().getEStructuralFeature(feature));
    }

    protected void set(String feature, Object value) {
        eSet(eClass().getEStructuralFeature(feature), value);
    }

    @SuppressWarnings("unchecked")
    public EList<String> getExternalEquivalencies() {
        return (EList<String>) get("externalEquivalencies");
    }

    @SuppressWarnings("unchecked")
    public EList<String> getExtrinsics() {
        return (EList<String>) get("extrinsics");
    }

    public ZenlevikType getZenlevikType() {
        return ZenlevikType.of(eClass().getName());
    }

    public Object getExtrinsic(Class<?> type) {
        for (Object adapter : eAdapters()) {
            if (type.isInstance(adapter)) return adapter;
        }
        return null;
    }

    public ICoreReference getReference() {
        return ReferenceAdapterUtils.getKey(EcoreUtil.getURI(this));
    }

    public Core getRootCore() {
        EObject root = EcoreUtil.getRootContainer(this);
        return root instanceof Core ? (Core) root : null;
    }
}
