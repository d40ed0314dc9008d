/*
 * Builds the Relationships tab of a data type binding editor: a RelationshipSelectionTable on the
 * left and a titled Mappings section on the right holding a RelationshipsBindingDetailsSection.
 * setModel takes a DataTypeBinding and fills the table with the relationships of the Core it
 * extends. init gives both children the editing domain and then links the table's observable value
 * to the details section's observable, so the table's value is carried to the details side.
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
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.designer.ui.datatype.editor.RelationshipsTable;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.ui.controls.EMFDataBindingComposite;

/**
 * A section of DataType Binding editor page, which allows to select a
 * relationship and edit its binding details.
 * 
 */
public class RelationshipsBindingSection extends EMFDataBindingComposite {

	private FormToolkit toolkit;

	RelationshipsTable relationshipsTable;
	RelationshipsBindingDetailsSection bindingDetails;

	/**
	 * 
	 * Creates a new {@code RelationshipsBindingSection} class.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param toolkit
	 *            the form toolkit for UI controls
	 * @param style
	 *            the composite style bits
	 */
	public RelationshipsBindingSection(Composite parent, FormToolkit toolkit,
			int style) {
		super(parent, style, false);
		// Stored before initContents, which creates the table composite, the section and the
		// details child through the toolkit.
		this.toolkit = toolkit;
		this.initContents();
	}

	/**
	 * Creates the relationships table and the mappings section.
	 */
	protected void initContents() {
		// Two equal-width columns: the relationship table composite first, the Mappings section
		// second.
		GridLayout layout = new GridLayout(2, true);
		this.setLayout(layout);

		final Composite relationshipTableComposite = createRelationshipTableComposite(this);
		relationshipTableComposite.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, true, 1, 1));

		final Section section = toolkit.createSection(this, Section.TITLE_BAR);
		section.setText(Messages
				.getString("RelationshipsBindingSection.mappingsSectionText")); //$NON-NLS-1$
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1,
				1));
		section.setLayout(new GridLayout());
		{
			bindingDetails = new RelationshipsBindingDetailsSection(section,
					toolkit, SWT.NONE);
			bindingDetails.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
					true, 1, 1));
			section.setClient(bindingDetails);

		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void init(EditingDomain anEditingDomain) {
		super.init(anEditingDomain);
		// Both children are initialized before their observables are requested. Passing null
		// strategies makes the context use its default update strategies in both directions.
		DataBindingContext context = new DataBindingContext();
		this.relationshipsTable.init(anEditingDomain);
		this.bindingDetails.init(anEditingDomain);

		IObservableValue listObservable = this.relationshipsTable
				.getObservable();
		IObservableValue detailsObservable = this.bindingDetails
				.getObservable();
		context.bindValue(listObservable, detailsObservable, null, null);
	}

	/**
	 * Returns a model object (a {@link DataTypeBinding} instance) for this
	 * composite.
	 * 
	 * @return the model object
	 */
	@Override
	public DataTypeBinding getModel() {
		// Casts the stored model; a null model comes back as null.
		return (DataTypeBinding) super.getModel();
	}

	/**
	 * Sets a new {@link DataTypeBinding} model and shows the relationships of
	 * its extended {@link Core} in the {@link RelationshipsTable} instance.
	 * 
	 * @param model
	 *            the {@link DataTypeBinding} model
	 */
	@Override
	public void setModel(EObject model) {
		super.setModel(model);
		// Only the table receives the extended Core; the details section gets nothing here and is
		// fed through the value binding set up in init.
		Core dataType = ModelUtils.getExtendedCore(getModel());
		this.relationshipsTable.setModel(dataType);
	}

	public void refresh() {
		// Refreshes only the table; the details section is left as it is.
		this.relationshipsTable.refresh();
	}

	/**
	 * Creates the composite with the table of relationships.
	 * 
	 * @param parent
	 *            the parent composite
	 * 
	 * @return the composite
	 */
	protected Composite createRelationshipTableComposite(Composite parent) {

		Composite client = toolkit.createComposite(parent, SWT.NONE);
		final GridLayout layout = new GridLayout();
		client.setLayout(layout);

		// SWT.NONE is passed as the buttons position through the three-argument constructor, which
		// hands it unchanged to RelationshipsTable.
		relationshipsTable = new RelationshipSelectionTable(client, SWT.NONE,
				SWT.NONE);
		relationshipsTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1));
		relationshipsTable.adaptWith(toolkit);
		return client;
	}

}
