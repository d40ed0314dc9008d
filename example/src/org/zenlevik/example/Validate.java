/* The designer's batch validation: every constraint declared in plugin.xml on the folder's model and bindings. */
package org.zenlevik.example;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.validation.model.ConstraintStatus;
import org.eclipse.emf.validation.model.EvaluationMode;
import org.eclipse.emf.validation.service.IValidator;
import org.eclipse.emf.validation.service.ModelValidationService;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.extension.IModelExtension;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.extension.data.persistence.DataStoreBinding;
import org.zenlevik.extension.data.persistence.DataTypeBinding;

/**
 * Collects each data store with its binding and each data type's binding, then validates them in
 * one batch run with live constraints included. It prints one line per constraint result and ends
 * with totals of failures and passes. Data types themselves are not in the list, only their
 * bindings.
 */
final class Validate {

    private Validate() {
    }

    static void run(Main.Model model, String arg) throws Exception {
        List<EObject> objects = new ArrayList<>();
        for (DataStore store : model.dataStores) {
            objects.add(store);
            objects.add(binding(store, DataStoreBinding.class));
        }
        for (DataType type : model.dataTypes) {
            objects.add(binding(type, DataTypeBinding.class));
        }
        IValidator validator = ModelValidationService.getInstance().newValidator(EvaluationMode.BATCH);
        // Without this, constraints declared as live would be skipped in a batch run.
        validator.setIncludeLiveConstraints(true);
        // counts[0] holds passes and counts[1] failures; the array is shared across the recursive
        // print calls.
        int[] counts = new int[2];
        print(validator.validate(objects), counts);
        System.out.println("Validation: " + counts[1] + " failures, " + counts[0] + " passed");
    }

    /** The core's binding as saved (validation reports what the files hold), or a new one if it has no file yet. */
    private static EObject binding(Core core, Class<?> type) {
        IModelExtension extension = ModelExtensionFactory.getModelExtensionManager().getModelExtension(core, type);
        // The binding file's URI is the core's URI with its extension replaced by the extension's
        // own, so "x.datatype" becomes "x.ext" for file extension "ext".
        URI uri = core.eResource().getURI().trimFileExtension().appendFileExtension(extension.getFileExtension());
        ResourceSet resourceSet = core.eResource().getResourceSet();
        // The file is loaded into the core's own resource set, and its first content object is
        // taken as the binding.
        if (resourceSet.getURIConverter().exists(uri, null)) return resourceSet.getResource(uri, true).getContents().get(0);
        return ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(core, type);
    }

    /**
     * Walks the status tree depth-first. Only ConstraintStatus nodes are counted and printed,
     * while other statuses are just descended into. The constraint ID is cut after its last dot,
     * so "a.b.uniqueName" prints as "uniqueName".
     */
    private static void print(IStatus status, int[] counts) {
        if (status instanceof ConstraintStatus) {
            ConstraintStatus result = (ConstraintStatus) status;
            String id = result.getConstraintId().substring(result.getConstraintId().lastIndexOf('.') + 1);
            counts[result.isOK() ? 0 : 1]++;
            System.out.println((result.isOK() ? "  ok    " : "  FAIL  ") + id + " on " + label(result.getTarget())
                    + (result.isOK() ? "" : ": " + result.getMessage()));
        }
        for (IStatus child : status.getChildren()) print(child, counts);
    }

    /** The object's class and name (a binding: the name of its field or relationship) and the core it belongs to. */
    private static String label(EObject object) {
        Object name = name(object);
        for (String feature : new String[] { "field", "relationship" }) {
            EStructuralFeature reference = object.eClass().getEStructuralFeature(feature);
            // The name == null check means the first reference that yields a name is kept.
            if (name == null && reference != null && object.eGet(reference) instanceof EObject) name = name((EObject) object.eGet(reference));
        }
        Core core = object instanceof Core ? (Core) object : ModelUtils.getExtendedCore(object);
        return object.eClass().getName() + (name != null ? " " + name : "") + (core != null && core != object ? " of " + core.getName() : "");
    }

    /**
     * Returns null when the class has no "name" feature; the value itself may also be null.
     */
    private static Object name(EObject object) {
        EStructuralFeature name = object.eClass().getEStructuralFeature("name");
        return name == null ? null : object.eGet(name);
    }
}
