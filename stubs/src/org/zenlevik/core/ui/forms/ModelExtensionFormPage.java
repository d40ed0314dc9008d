/* Stand-in for the host designer's editor framework: a form page whose model is an extension (binding) of the core. */
package org.zenlevik.core.ui.forms;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.forms.editor.FormEditor;
import org.zenlevik.core.model.extension.ModelExtensionFactory;

public abstract class ModelExtensionFormPage extends ModelObjectFormPage {

    private EObject model;

    public ModelExtensionFormPage(FormEditor editor, String id, String title) {
        super(editor, id, title);
    }

    protected abstract Class<?> getModelExtensionClass();

    @Override
    public EObject getModel() {
        if (model == null) {
            model = (EObject) ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(getExtendedCore(), getModelExtensionClass());
        }
        return model;
    }
}
