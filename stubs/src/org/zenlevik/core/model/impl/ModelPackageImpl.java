/*
 * Stand-in for the host designer's model packages "model", "model.extension" and "model.data":
 * initialising this package builds and registers all three.
 */
package org.zenlevik.core.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ModelPackage;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.StubPackageImpl;
import org.zenlevik.core.model.ZenlevikElement;
import org.zenlevik.core.model.data.impl.DataPackageImpl;
import org.zenlevik.core.model.extension.impl.ExtensionPackageImpl;

public class ModelPackageImpl extends StubPackageImpl implements ModelPackage {

    private EClass zenlevikElement;
    private EClass core;
    private EClass project;

    private ModelPackageImpl() {
        super("model", "model");
    }

    public static ModelPackage init() {
        EPackage registered = EPackage.Registry.INSTANCE.getEPackage("model");
        if (registered instanceof ModelPackage) return (ModelPackage) registered;
        ModelPackageImpl model = new ModelPackageImpl();
        EcorePackage ecore = EcorePackage.eINSTANCE;
        model.zenlevikElement = model.cls("ZenlevikElement", ZenlevikElement.class, null);
        model.attr(model.zenlevikElement, "externalEquivalencies", ecore.getEString(), -1);
        model.attr(model.zenlevikElement, "extrinsics", ecore.getEString(), -1);
        EClass named = model.cls("NamedElement", null, null);
        model.attr(named, "name", ecore.getEString(), 1);
        model.attr(named, "description", ecore.getEString(), 1);
        model.core = model.cls("Core", Core.class, null, named, model.zenlevikElement);
        model.attr(model.core, "guid", ecore.getEString(), 1);
        ExtensionPackageImpl.create(model);
        DataPackageImpl data = DataPackageImpl.create(model);
        model.project = model.cls("Project", Project.class, ProjectImpl::new, model.core);
        model.ref(model.project, "dataStores", data.getDataStore(), false, -1);
        return model;
    }

    public EClass getZenlevikElement() {
        return zenlevikElement;
    }

    public EClass getCore() {
        return core;
    }

    public EClass getProject() {
        return project;
    }
}
