/* Stand-in for the host designer's label providers: shows the value of one feature of an EMF object. */
package org.zenlevik.ui.providers;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ColumnLabelProvider;

public class EMFFeatureLabelProvider extends ColumnLabelProvider {

    protected final EStructuralFeature feature;

    public EMFFeatureLabelProvider(EStructuralFeature feature) {
        this.feature = feature;
    }

    protected Object getValue(Object element) {
        return ((EObject) element).eGet(feature);
    }

    @Override
    public String getText(Object element) {
        Object value = getValue(element);
        if (value instanceof EObject && ((EObject) value).eClass().getEStructuralFeature("name") != null) {
            value = ((EObject) value).eGet(((EObject) value).eClass().getEStructuralFeature("name"));
        } else if (value instanceof EObject && ((EObject) value).eClass().getEStructuralFeature("type") != null) {
            value = ((EObject) value).eGet(((EObject) value).eClass().getEStructuralFeature("type"));
        }
        return value == null ? "" : value.toString();
    }
}
