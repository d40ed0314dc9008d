/*
 * Stand-in for the host designer's editor framework: a form page of a core object editor. It creates the content,
 * then the data bindings (through the editor's editing domain) and the widget ids, and answers the model and core.
 */
package org.zenlevik.core.ui.forms;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.zenlevik.core.model.Core;
import org.zenlevik.eclipse.emf.ModelProvider;

public class ModelObjectFormPage extends FormPage implements ModelProvider {

    private String helpContextID;
    private DataBindingContext bindingContext;

    public ModelObjectFormPage(FormEditor editor, String id, String title) {
        super(editor, id, title);
    }

    public void setHelpContextID(String helpContextID) {
        this.helpContextID = helpContextID;
    }

    public String getHelpContextID() {
        return helpContextID;
    }

    public CoreObjectEditor getCoreObjectEditor() {
        return (CoreObjectEditor) getEditor();
    }

    public Core getExtendedCore() {
        return getCoreObjectEditor().getModel();
    }

    public EObject getModel() {
        return getExtendedCore();
    }

    @Override
    public void createPartControl(Composite parent) {
        super.createPartControl(parent);
        bindingContext = initDataBindings(getCoreObjectEditor().getEditingDomain());
        setWidgetIDs();
    }

    protected DataBindingContext initDataBindings(EditingDomain editingDomain) {
        return null;
    }

    protected void setWidgetIDs() {
    }

    @Override
    public void dispose() {
        if (bindingContext != null) bindingContext.dispose();
        super.dispose();
    }
}
