/*
 * Builds the Fields tab of a data type binding editor: a table of the data type's fields on the
 * left and a titled section on the right holding a FieldsBindingDetailsSection. setModel takes a
 * DataTypeBinding, shows the fields of its extended Core in the table, and hands the binding to
 * the details section so it can find each field's FieldBinding. init gives both children the
 * editing domain and then links the table's observable value to the details section's observable,
 * which carries the table's value to the details side.
 */
package org.zenlevik.integration.data.persistence.ui.datatype.editor;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.designer.ui.datatype.editor.FieldsTable;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.ui.controls.EMFDataBindingComposite;

/**
 * A section of DataType Binding editor page, which allows to define Field
 * bindings for DataTypeBinding object.
 * 
 */
public class FieldsBindingSection extends EMFDataBindingComposite {

	private FormToolkit toolkit;

	FieldsTable fieldsTable;
	FieldsBindingDetailsSection bindingDetails;

	/**
	 * 
	 * Creates a new {@code FieldsBindingSection} class.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param toolkit
	 *            the form toolkit for UI controls
	 * @param style
	 *            the composite style bits
	 */
	public FieldsBindingSection(Composite parent, FormToolkit toolkit, int style) {
		super(parent, style, false);
		// Stored before initContents, which creates the table composite, the section and the
		// details child through the toolkit.
		this.toolkit = toolkit;
		this.initContents();
	}

	/**
	 * Creates the fields table and the column details section.
	 */
	protected void initContents() {
		// Two equal-width columns: the table composite first, the column details section second.
		GridLayout layout = new GridLayout(2, true);
		this.setLayout(layout);

		final Composite fieldTableComposite = createFieldTableComposite(this);
		fieldTableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, true, 1, 1));

		final Section section = toolkit.createSection(this,
				ExpandableComposite.TITLE_BAR | ExpandableComposite.FOCUS_TITLE);
		section.setText(Messages
				.getString("FieldsBindingSection.columnDetailsSectionText")); //$NON-NLS-1$
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		section.setLayout(new GridLayout());
		{
			bindingDetails = new FieldsBindingDetailsSection(section, toolkit,
					SWT.NONE);
			bindingDetails.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
					true, 1, 1));
			// Making the details composite the section's client lets the section hold and lay it
			// out as its content.
			section.setClient(bindingDetails);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void init(EditingDomain anEditingDomain) {
		super.init(anEditingDomain);
		// Both children are initialized with the editing domain before their observables are
		// requested. Because null strategies are passed, the context keeps the two values in step
		// using its default update strategies.
		DataBindingContext context = new DataBindingContext();
		this.fieldsTable.init(anEditingDomain);
		this.bindingDetails.init(anEditingDomain);

		IObservableValue listObservable = this.fieldsTable.getObservable();
		IObservableValue detailsObservable = this.bindingDetails
				.getObservable();
		context.bindValue(listObservable, detailsObservable, null, null);
	}

	/**
	 * Returns a model object (a {@link DataTypeBinding} instance) for this
	 * composite.
	 * 
	 * @return the model object (a {@link DataTypeBinding} instance) for this
	 *         composite.
	 */
	@Override
	public DataTypeBinding getModel() {
		return (DataTypeBinding) super.getModel();
	}

	/**
	 * Sets a new {@link DataTypeBinding} model for the Field Binding section
	 * and shows the fields of its extended {@link Core}.
	 * 
	 * @param model
	 *            the {@link DataTypeBinding}
	 */
	@Override
	public void setModel(EObject model) {
		super.setModel(model);
		DataTypeBinding binding = getModel();
		// The table shows the fields of the Core that the binding extends, while the details
		// section keeps the binding itself to look up each selected field's FieldBinding.
		Core dataType = ModelUtils.getExtendedCore(binding);
		fieldsTable.setModel(dataType);
		bindingDetails.setDataTypeBinding(binding);
	}

	/**
	 * Only the table is refreshed; the details section is left as it is.
	 */
	public void refresh() {
		this.fieldsTable.refresh();
	}

	/**
	 * Creates the composite with the table of fields.
	 * 
	 * @param parent
	 *            the parent composite
	 * @return the new table composite
	 */
	protected Composite createFieldTableComposite(Composite parent) {

		Composite client = toolkit.createComposite(parent, SWT.NONE);
		final GridLayout layout = new GridLayout();
		client.setLayout(layout);

		// The table is created as a FieldSelectionTable but held through the FieldsTable type,
		// then adapted to the same toolkit as the rest of the section.
		fieldsTable = new FieldSelectionTable(client, SWT.NONE);
		fieldsTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true,
				1, 1));
		fieldsTable.adaptWith(this.toolkit);
		return client;
	}

}
