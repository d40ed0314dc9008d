/*
 * Stand-in for the host designer's model packages: a small builder that the stand-in
 * packages (model, model.extension, model.data) use to declare their classes and features.
 */
package org.zenlevik.core.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.common.util.Enumerator;

public abstract class StubPackageImpl extends EPackageImpl {

    private final Map<String, Supplier<EObject>> creators = new LinkedHashMap<>();

    protected StubPackageImpl(String name, String nsURI) {
        setName(name);
        setNsPrefix(name);
        setNsURI(nsURI);
        setEFactoryInstance(new EFactoryImpl() {
            @Override
            public EObject create(EClass eClass) {
                Supplier<EObject> creator = creators.get(eClass.getName());
                if (creator == null) throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
                return creator.get();
            }
            @Override
            public Object createFromString(EDataType type, String value) {
                return type instanceof EEnum ? ((EEnum) type).getEEnumLiteralByLiteral(value).getInstance() : super.createFromString(type, value);
            }
        });
        EPackage.Registry.INSTANCE.put(nsURI, this);
    }

    protected EClass cls(String name, Class<?> type, Supplier<EObject> creator, EClass... superTypes) {
        EClass c = EcoreFactory.eINSTANCE.createEClass();
        c.setName(name);
        c.setInstanceClass(type);
        c.setAbstract(creator == null);
        for (EClass s : superTypes) c.getESuperTypes().add(s);
        if (creator != null) creators.put(name, creator);
        getEClassifiers().add(c);
        return c;
    }

    protected EAttribute attr(EClass c, String name, EClassifier type, int upper) {
        EAttribute a = EcoreFactory.eINSTANCE.createEAttribute();
        a.setName(name);
        a.setEType(type);
        a.setUpperBound(upper);
        c.getEStructuralFeatures().add(a);
        return a;
    }

    protected EReference ref(EClass c, String name, EClass type, boolean containment, int upper, String... keys) {
        EReference r = EcoreFactory.eINSTANCE.createEReference();
        r.setName(name);
        r.setEType(type);
        r.setContainment(containment);
        r.setResolveProxies(!containment);
        r.setUpperBound(upper);
        c.getEStructuralFeatures().add(r);
        for (String key : keys) r.getEKeys().add((EAttribute) type.getEStructuralFeature(key));
        return r;
    }

    protected EEnum enumType(String name, Class<?> type, Enumerator... literals) {
        EEnum e = EcoreFactory.eINSTANCE.createEEnum();
        e.setName(name);
        e.setInstanceClass(type);
        for (Enumerator literal : literals) {
            EEnumLiteral l = EcoreFactory.eINSTANCE.createEEnumLiteral();
            l.setName(literal.getName());
            l.setLiteral(literal.getLiteral());
            l.setValue(literal.getValue());
            l.setInstance(literal);
            e.getELiterals().add(l);
        }
        getEClassifiers().add(e);
        return e;
    }
}
