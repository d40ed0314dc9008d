/*
 * Form editor page that maps a data type to a database table through its DataTypeBinding model.
 * createFormContent builds two collapsible sections: one with table, schema and catalog text
 * fields above a FieldsBindingSection, and one holding a RelationshipsBindingSection.
 * initDataBindings binds the three text fields to the binding's table through the editing domain
 * and hands the domain and model to both sections. When the page is activated, setActive brings
 * the binding into line with the DataType through an undoable command and then refreshes both
 * sections. setWidgetIDs, initDataBindings and setActive use the widgets that createFormContent
 * creates.
 */
package org.zenlevik.integration.data.persistence.ui.datatype.editor;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.databinding.edit.EMFEditObservables;
import org.eclipse.emf.edit.command.ChangeCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.databinding.swt.SWTObservables;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.ui.forms.ModelExtensionFormPage;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.PersistencePackage;
import org.zenlevik.integration.data.persistence.model.datatype.DefaultDataTypeBindingHelper;
import org.zenlevik.ui.forms.SectionExpansionGridModifier;

public class DatabaseMappingPage extends ModelExtensionFormPage {

	/**
	 * IDs given to the fields and relationships binding sections in setWidgetIDs.
	 */
	public static final String FIELDS_WIDGET_ID = "DataTypeEditor.DatabaseMapping.Fields"; //$NON-NLS-1$
	public static final String RELATIONSHIPS_WIDGET_ID = "DataTypeEditor.DatabaseMapping.Relationships"; //$NON-NLS-1$
		
	private FieldsBindingSection fieldsBindingComposite = null;
	private RelationshipsBindingSection relationshipBindingComposite = null;
	/**
	 * The table, schema and catalog fields are bound in initDataBindings to the name, schema and
	 * catalog features of the model's table.
	 */
	private Text tableNameField;
	private Text schemaNameField;
	private Text catalogNameField;
	/**
	 * Set in createFormContent and read by both create*Section methods, so it is null until the
	 * form content exists.
	 */
	private FormToolkit toolkit;
	private ScrolledForm sForm;

	public DatabaseMappingPage(FormEditor editor, String id, String title) {
		super(editor, id, title);
		setHelpContextID( "org.zenlevik.core.doc.H162" ); //$NON-NLS-1$
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		super.createFormContent(managedForm);
		
		// Must be set before createFieldsSection and createRelationshipsSection run, because both
		// read this field.
		toolkit = managedForm.getToolkit();
		
		sForm = managedForm.getForm();
		sForm.setText(Messages.getString("DatabaseMappingPage.title")); //$NON-NLS-1$
		Composite formBody = sForm.getBody();
		GridLayout theLayout = new GridLayout();
		theLayout.marginWidth = 10;
		theLayout.marginHeight = 10;
		formBody.setLayout(theLayout);
		toolkit.paintBordersFor(formBody);
		
		// Create the field section
		Section fieldsSection = createFieldsSection( managedForm, formBody );
		// The fields section grabs extra height, while the relationships section below grabs only
		// extra width.
		fieldsSection.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true ) );
		
		// Create the relationships section
		Section relationshipsSection = createRelationshipsSection( managedForm, formBody );
		relationshipsSection.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, false ) );
		
		// The page opens with the fields section expanded and the relationships section collapsed.
		fieldsSection.setExpanded(true);
		relationshipsSection.setExpanded(false);
		
		SectionExpansionGridModifier.attachTo( fieldsSection );
		SectionExpansionGridModifier.attachTo( relationshipsSection );
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Section createFieldsSection( IManagedForm managedForm, Composite parent ) {
		Section section = toolkit.createSection( parent, Section.TWISTIE | Section.FOCUS_TITLE | Section.DESCRIPTION | Section.TITLE_BAR );
		section.setText( Messages.getString("DatabaseMappingPage.tbleFieldMappingSectionText") ); //$NON-NLS-1$
		
		Composite composite = toolkit.createComposite(section, SWT.NONE);
		section.setClient(composite);
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.verticalSpacing = 0;
		gridLayout.marginTop = 5;
		// Two columns; the table info row and the fields section each span both columns.
		gridLayout.numColumns = 2;
		composite.setLayout(gridLayout);
		toolkit.paintBordersFor(composite);
		
		Composite tableInfo = toolkit.createComposite(composite, SWT.NONE);
		// Six columns put the three label and text pairs (table, schema, catalog) on one row.
		tableInfo.setLayout(new GridLayout(6, false));
		tableInfo.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 2, 1));
		{
			Label tableNameLabel = toolkit.createLabel(tableInfo, Messages.getString("DatabaseMappingPage.tableNameLabel"), SWT.NONE); //$NON-NLS-1$
			GridData gd_tableNameLabel = new GridData(SWT.END, SWT.CENTER, false, false);
			tableNameLabel.setLayoutData(gd_tableNameLabel);
		}
		{
			tableNameField = toolkit.createText(tableInfo, null, SWT.NONE);
			// Width hint of 200 pixels with the default height, the same as the schema and catalog
			// fields.
			GridData gd_tableNameField = new GridData( 200, SWT.DEFAULT);
			tableNameField.setLayoutData(gd_tableNameField);
		}
		{
			Label schemaNameLabel = toolkit.createLabel(tableInfo, Messages.getString("DatabaseMappingPage.schemaLabel"), SWT.NONE); //$NON-NLS-1$
			GridData gd_schemaNameLabel = new GridData(SWT.END, SWT.CENTER, false, false);
			// The indent sets the schema label apart from the table name field before it in the
			// same row.
			gd_schemaNameLabel.horizontalIndent = 5;
			schemaNameLabel.setLayoutData(gd_schemaNameLabel);
		}
		{
			schemaNameField = toolkit.createText(tableInfo, null, SWT.NONE);
			GridData gd_schemaNameField = new GridData( 200, SWT.DEFAULT);
			schemaNameField.setLayoutData(gd_schemaNameField);
		}
		{
			Label catalogNameLabel = toolkit.createLabel(tableInfo, Messages.getString("DatabaseMappingPage.catalogLabel"), SWT.NONE); //$NON-NLS-1$
			GridData gd_catalogNameLabel = new GridData(SWT.END, SWT.CENTER, false, false);
			gd_catalogNameLabel.horizontalIndent = 5;
			catalogNameLabel.setLayoutData(gd_catalogNameLabel);
		}
		{
			catalogNameField = toolkit.createText(tableInfo, null, SWT.NONE);
			GridData gd_catalogNameField = new GridData( 200, SWT.DEFAULT);
			catalogNameField.setLayoutData(gd_catalogNameField);
		}
		
		fieldsBindingComposite = new FieldsBindingSection(composite, managedForm.getToolkit(), SWT.NONE);
		fieldsBindingComposite.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true, 2, 1 ) );
		fieldsBindingComposite.adaptWith(toolkit);
		
		return section;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Section createRelationshipsSection( IManagedForm managedForm, Composite parent ) {
		Section section = toolkit.createSection( parent, Section.TWISTIE | Section.FOCUS_TITLE | Section.DESCRIPTION | Section.TITLE_BAR );
		section.setText( Messages.getString("DatabaseMappingPage.relationshipMappingSectionText") ); //$NON-NLS-1$
		
		// The relationships composite is the section's client directly, with no wrapping composite
		// as the fields section has.
		relationshipBindingComposite = new RelationshipsBindingSection(section, managedForm.getToolkit(), SWT.NONE);
		section.setClient(relationshipBindingComposite);
		relationshipBindingComposite.adaptWith(toolkit);
		
		return section;
	}
	
	/**
     * {@inheritDoc}
     */
    @Override
	protected void setWidgetIDs()
    {
		// Both sections must already exist, so this relies on createFormContent having run.
		fieldsBindingComposite.setID( FIELDS_WIDGET_ID );
		relationshipBindingComposite.setID( RELATIONSHIPS_WIDGET_ID );
    }
    
	public DataTypeBinding getModel()
	{
		// The cast holds for the class that getModelExtensionClass returns.
		return (DataTypeBinding) super.getModel();
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected DataBindingContext initDataBindings( EditingDomain editDomain ) {
		IObservableValue textWidgetValue;
		IObservableValue stringFieldValue;
		
		// Stays null when there is no model; the text fields are then left unbound, but both
		// sections still receive the editing domain and a null model below.
		DataBindingContext bindingContext = null;
		
		///////////////////////////////////////////////////////
		//////////////// TABLE INFO ///////////////////////////
		///////////////////////////////////////////////////////
		if( getModel() != null ){
			// Assumes getModel().getTable() is not null; each of the three bindings dereferences
			// it.
			bindingContext = new DataBindingContext();
			
			// Observing on SWT.FocusOut pushes the text to the model when the field loses focus,
			// not on every keystroke.
			textWidgetValue = SWTObservables.observeText( tableNameField, SWT.FocusOut );
			// Because the observable is built with the editing domain, edits from the widget reach
			// the model as commands on that domain, so they can be undone.
			stringFieldValue = EMFEditObservables.observeValue( 
					editDomain,
					getModel().getTable(),
					getModel().getTable().
						eClass().
						getEStructuralFeature( PersistencePackage.TABLE__NAME ) );
			// Null update strategies give the default two-way binding between widget and model.
			bindingContext.bindValue( textWidgetValue, stringFieldValue, null, null );
			
			textWidgetValue = SWTObservables.observeText( catalogNameField, SWT.FocusOut );
			stringFieldValue = EMFEditObservables.observeValue( 
					editDomain,
					getModel().getTable(),
					getModel().getTable().
						eClass().
						getEStructuralFeature( PersistencePackage.TABLE__CATALOG ) );
			bindingContext.bindValue( textWidgetValue, stringFieldValue, null, null );
			
			textWidgetValue = SWTObservables.observeText( schemaNameField, SWT.FocusOut );
			stringFieldValue = EMFEditObservables.observeValue( 
					editDomain,
					getModel().getTable(),
					getModel().getTable().
						eClass().
						getEStructuralFeature( PersistencePackage.TABLE__SCHEMA ) );
			bindingContext.bindValue( textWidgetValue, stringFieldValue, null, null );
		}
		
		///////////////////////////////////////////////////////
		//////////////// FIELDS //////////////////////////////
		///////////////////////////////////////////////////////
		fieldsBindingComposite.init( editDomain );
		fieldsBindingComposite.setModel( getModel() );
		
		///////////////////////////////////////////////////////
		//////////////// RELATIONSHIPS ////////////////////////
		///////////////////////////////////////////////////////
		relationshipBindingComposite.init( editDomain );
		relationshipBindingComposite.setModel( getModel() );
		
		return bindingContext;
	}
	
	/**
	 * The core object this page's binding extends, used as the source when synchronizing.
	 */
	protected DataType getDataType() {
		return (DataType) getExtendedCore();
	}
	
	/** 
	 * Sets the active state for this page.  When the page
	 * becomes active (when "active" is <code>true</code>)
	 * this page will synchronize with the contents of the DataType.
	 */
	@Override
	public void setActive( boolean active )
	{
		super.setActive( active );
		
		// If this page is being activated...
		// TODO: Should we ever check for this when not active?
		//       For unsynchronized changes?
		if( active )
		{
			// Synchronize with the DataType
			boolean needsChanging = DefaultDataTypeBindingHelper.synchronize( getModel(), getDataType(), true );
			
			if( needsChanging )
			{
				// ChangeCommand records the changes made to the model during doExecute, so the
				// synchronization can be undone from the editor's command stack.
				ChangeCommand syncCommand = new ChangeCommand( getModel() )
                {
                	@Override
					protected void doExecute()
                	{
                		DefaultDataTypeBindingHelper.synchronize( getModel(), getDataType() );
                	}
                };
                
                getCoreObjectEditor().getEditingDomain().getCommandStack().execute( syncCommand );
			}
			
			// Refresh the UI
			fieldsBindingComposite.refresh();
			relationshipBindingComposite.refresh();
		}
	}

	@Override
	protected Class<DataTypeBinding> getModelExtensionClass()
	{
		// The model extension type; getModel casts to this same class.
		return DataTypeBinding.class;
	}
}
