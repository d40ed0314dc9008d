/*
 * Stand-in for the host designer's controls: a composite whose widgets are bound to features of an EMF model (by
 * feature id) through the editing domain, so every edit is an undoable command. getObservable() is the composite's
 * model as an observable value: setting it calls setModel.
 */
package org.zenlevik.ui.controls;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.conversion.IConverter;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.WritableValue;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.databinding.edit.EMFEditObservables;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.databinding.swt.SWTObservables;
import org.eclipse.jface.databinding.viewers.ViewersObservables;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class EMFDataBindingComposite extends Composite {

    private EditingDomain editingDomain;
    private EObject model;
    private DataBindingContext bindingContext;
    private WritableValue observable;

    public EMFDataBindingComposite(Composite parent, int style, boolean initContents) {
        super(parent, style);
        if (initContents) initContents();
    }

    protected void initContents() {
    }

    public void init(EditingDomain editingDomain) {
        this.editingDomain = editingDomain;
    }

    public EditingDomain getEditingDomain() {
        return editingDomain;
    }

    public CommandStack getCommandStack() {
        return editingDomain.getCommandStack();
    }

    public EObject getModel() {
        return model;
    }

    public void setModel(EObject model) {
        this.model = model;
    }

    public IObservableValue getObservable() {
        if (observable == null) {
            observable = new WritableValue(model, EObject.class);
            observable.addValueChangeListener(event -> setModel((EObject) event.diff.getNewValue()));
        }
        return observable;
    }

    public void setID(String id) {
        setData("id", id);
    }

    /** Paints this composite and its children in the form's colours. */
    public void adaptWith(FormToolkit toolkit) {
        adapt(toolkit, this);
    }

    private static void adapt(FormToolkit toolkit, Control control) {
        if (control instanceof Composite) {
            toolkit.adapt((Composite) control);
            for (Control child : ((Composite) control).getChildren()) adapt(toolkit, child);
        } else {
            toolkit.adapt(control, true, false);
        }
    }

    public void disposeBindings() {
        if (bindingContext != null) {
            bindingContext.dispose();
            bindingContext = null;
        }
    }

    protected void bindTextControlToModel(Text text, int featureId) {
        bindTextControlToModel(text, getModel(), featureId);
    }

    /** Texts of other types than strings are converted with the feature's data type (an empty text is the default value). */
    protected void bindTextControlToModel(Text text, EObject object, int featureId) {
        EStructuralFeature feature = object.eClass().getEStructuralFeature(featureId);
        EDataType type = (EDataType) feature.getEType();
        if (type.getInstanceClass() == String.class) {
            bindObservableToModel(SWTObservables.observeText(text, SWT.FocusOut), object, feature);
            return;
        }
        UpdateValueStrategy toModel = new UpdateValueStrategy().setConverter(IConverter.create(String.class, type.getInstanceClass(),
                value -> ((String) value).isEmpty() ? feature.getDefaultValue() : EcoreUtil.createFromString(type, (String) value)));
        UpdateValueStrategy toText = new UpdateValueStrategy().setConverter(IConverter.create(type.getInstanceClass(), String.class,
                value -> value == null ? "" : EcoreUtil.convertToString(type, value)));
        if (bindingContext == null) bindingContext = new DataBindingContext();
        bindingContext.bindValue(SWTObservables.observeText(text, SWT.FocusOut), EMFEditObservables.observeValue(editingDomain, object, feature), toModel, toText);
    }

    protected void bindSelectControlToModel(Control control, int featureId) {
        bindSelectControlToModel(control, getModel(), featureId);
    }

    protected void bindSelectControlToModel(Control control, EObject object, int featureId) {
        bindObservableToModel(SWTObservables.observeSelection(control), object, object.eClass().getEStructuralFeature(featureId));
    }

    protected void bindSelectViewerToModel(Viewer viewer, EObject object, int featureId) {
        bindObservableToModel(ViewersObservables.observeSingleSelection(viewer), object, object.eClass().getEStructuralFeature(featureId));
    }

    protected void bindObservableToModel(IObservableValue uiObservable, EObject object, EStructuralFeature feature) {
        if (bindingContext == null) bindingContext = new DataBindingContext();
        bindingContext.bindValue(uiObservable, EMFEditObservables.observeValue(editingDomain, object, feature));
    }

    @Override
    public void dispose() {
        disposeBindings();
        super.dispose();
    }
}
