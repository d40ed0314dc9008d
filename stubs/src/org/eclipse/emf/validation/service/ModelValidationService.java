/*
 * Stand-in for EMF Validation (not served by Maven Central): reads the constraints that bundles declare on the
 * extension point org.eclipse.emf.validation.constraintProviders (constraintProvider > package namespaceUri,
 * constraints > constraint with id, name, class, severity, mode, statusCode, message and target class) and
 * evaluates them on the objects whose EClass is the target class or a subclass of it.
 */
package org.eclipse.emf.validation.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.EMFEventType;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.emf.validation.model.ConstraintStatus;
import org.eclipse.emf.validation.model.EvaluationMode;
import org.eclipse.osgi.util.NLS;

public final class ModelValidationService {

    public static final String CONSTRAINT_PROVIDERS = "org.eclipse.emf.validation.constraintProviders";
    private static final String PLUGIN_ID = "org.eclipse.emf.validation";
    private static final ModelValidationService INSTANCE = new ModelValidationService();

    private List<Constraint> constraints;

    public static ModelValidationService getInstance() {
        return INSTANCE;
    }

    public IValidator newValidator(final EvaluationMode mode) {
        return new IValidator() {
            private boolean includeLive;

            public void setIncludeLiveConstraints(boolean include) {
                includeLive = include;
            }

            public IStatus validate(Collection<? extends EObject> objects) {
                MultiStatus result = new MultiStatus(PLUGIN_ID, 0, "Batch validation", null);
                for (EObject object : objects) {
                    evaluate(object, EMFEventType.NULL, true, includeLive, result);
                    for (EObject content : (Iterable<EObject>) () -> EcoreUtil.getAllContents(object, false)) {
                        evaluate(content, EMFEventType.NULL, true, includeLive, result);
                    }
                }
                return result;
            }

            public IStatus validate(Notification notification) {
                MultiStatus result = new MultiStatus(PLUGIN_ID, 0, "Live validation", null);
                if (mode == EvaluationMode.LIVE && notification.getNotifier() instanceof EObject) {
                    evaluate((EObject) notification.getNotifier(), EMFEventType.getInstance(notification.getEventType()), false, true, result);
                }
                return result;
            }
        };
    }

    private void evaluate(EObject target, EMFEventType event, boolean batch, boolean live, MultiStatus result) {
        for (Constraint constraint : getConstraints()) {
            if (((constraint.mode == EvaluationMode.BATCH && batch) || (constraint.mode == EvaluationMode.LIVE && live))
                    && constraint.targets(target.eClass())) {
                result.add(constraint.evaluate(target, event));
            }
        }
    }

    private synchronized List<Constraint> getConstraints() {
        if (constraints == null) {
            constraints = new ArrayList<>();
            for (IConfigurationElement provider : Platform.getExtensionRegistry().getConfigurationElementsFor(CONSTRAINT_PROVIDERS)) {
                List<EPackage> packages = new ArrayList<>();
                for (IConfigurationElement pkg : provider.getChildren("package")) {
                    packages.add(EPackage.Registry.INSTANCE.getEPackage(pkg.getAttribute("namespaceUri")));
                }
                for (IConfigurationElement group : provider.getChildren("constraints")) {
                    for (IConfigurationElement element : group.getChildren("constraint")) {
                        constraints.add(new Constraint(element, packages));
                    }
                }
            }
        }
        return constraints;
    }

    /** A declared constraint; its class is created on first use. */
    private static final class Constraint {
        final IConfigurationElement element;
        final String id;
        final EvaluationMode mode;
        final int severity;
        final List<EClass> targetClasses = new ArrayList<>();
        AbstractModelConstraint implementation;

        Constraint(IConfigurationElement element, List<EPackage> packages) {
            this.element = element;
            this.id = element.getNamespaceIdentifier() + "." + element.getAttribute("id");
            this.mode = "Live".equalsIgnoreCase(element.getAttribute("mode")) ? EvaluationMode.LIVE : EvaluationMode.BATCH;
            String severityName = String.valueOf(element.getAttribute("severity"));
            this.severity = "WARNING".equals(severityName) ? IStatus.WARNING : "INFO".equals(severityName) ? IStatus.INFO : IStatus.ERROR;
            // Only the target's class attribute is read: EMF Validation lets a live constraint's
            // target hold event and feature children so that it runs only on those changes, but
            // this stub ignores them, so every live constraint whose target class matches runs on
            // any change that a notification reports.
            for (IConfigurationElement target : element.getChildren("target")) {
                for (EPackage pkg : packages) {
                    EClassifier classifier = pkg == null ? null : pkg.getEClassifier(target.getAttribute("class"));
                    if (classifier instanceof EClass) targetClasses.add((EClass) classifier);
                }
            }
        }

        boolean targets(EClass eClass) {
            return targetClasses.stream().anyMatch(target -> target.isSuperTypeOf(eClass));
        }

        IStatus evaluate(final EObject target, final EMFEventType event) {
            final String code = element.getAttribute("statusCode");
            final String plugin = element.getNamespaceIdentifier();
            IValidationContext context = new IValidationContext() {
                public EObject getTarget() {
                    return target;
                }

                public EMFEventType getEventType() {
                    return event;
                }

                public String getCurrentConstraintId() {
                    return id;
                }

                public IStatus createSuccessStatus() {
                    return new ConstraintStatus(IStatus.OK, plugin, 0, element.getAttribute("name"), target, id);
                }

                public IStatus createFailureStatus(Object... arguments) {
                    IConfigurationElement[] message = element.getChildren("message");
                    String text = message.length == 0 ? element.getAttribute("name") : message[0].getValue().trim();
                    return new ConstraintStatus(severity, plugin, code == null ? 1 : Integer.parseInt(code),
                            NLS.bind(text, arguments == null ? new Object[0] : arguments), target, id);
                }
            };
            try {
                synchronized (this) {
                    if (implementation == null) implementation = (AbstractModelConstraint) element.createExecutableExtension("class");
                }
                return implementation.validate(context);
            } catch (CoreException | RuntimeException e) {
                return new ConstraintStatus(IStatus.ERROR, PLUGIN_ID, 0, "Constraint " + id + " failed: " + e, target, id);
            }
        }
    }
}
