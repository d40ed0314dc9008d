/* Stand-in for the host designer's label providers: shows a boolean feature of an EMF object as a check mark. */
package org.zenlevik.ui.providers;

import org.eclipse.emf.ecore.EStructuralFeature;

public class EMFCheckboxLabelProvider extends EMFFeatureLabelProvider {

    public EMFCheckboxLabelProvider(EStructuralFeature feature) {
        super(feature);
    }

    @Override
    public String getText(Object element) {
        return Boolean.TRUE.equals(getValue(element)) ? "\u2714" : "";
    }
}
