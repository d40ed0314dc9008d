/*
 * Edits the persistence settings of one Field: column name, length, scale, precision, fetch type,
 * and the insertable, updatable, nullable and unique flags. The Field arrives through setModel.
 * Its FieldBinding is looked up in the DataTypeBinding given earlier through setDataTypeBinding,
 * so that binding must be set before a Field arrives. setModel then runs three steps in order:
 * bindFields ties the controls to the binding's Column and fetch type, initDefaults fills in unset
 * values, and doEnables turns off the text boxes that do not apply to the field's primitive type.
 */
package org.zenlevik.integration.data.persistence.ui.datatype.editor;

import java.math.BigInteger;

import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.databinding.viewers.ViewersObservables;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.core.util.JavaUtils;
import org.zenlevik.extension.data.persistence.Column;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.FetchType;
import org.zenlevik.extension.data.persistence.FieldBinding;
import org.zenlevik.extension.data.persistence.PersistencePackage;
import org.zenlevik.integration.data.persistence.model.datatype.DataTypeBindingHelper;
import org.zenlevik.integration.data.persistence.util.ColumnUtils;
import org.zenlevik.ui.controls.EMFDataBindingComposite;

/**
 * A composite section of table in Fields Binding section, which allows to fill
 * data for each fields binding.
 * 
 */
public class FieldsBindingDetailsSection extends EMFDataBindingComposite {

	private FormToolkit toolkit;
	private Composite detailsComposite;

	private Combo fetchCombo;
	private ComboViewer fetchViewer;

	private Button insertableBox;
	private Button uniqueBox;
	private Button updateableBox;
	private Button nullableBox;

	private Text scaleText;
	private Text precisionText;
	private Text lengthText;
	private Text columnNameText;

	/**
	 * Holds the binding that getFieldBinding searches for the current Field's FieldBinding; it is
	 * only ever set from outside and never derived from the Field itself.
	 */
	private DataTypeBinding dataTypeBinding;

	/**
	 * Length text, read from the message bundle, that initDefaults writes into the length box for
	 * TEXT fields whose column length is not positive; it is a string because it goes straight
	 * into a Text control.
	 */
	public static final String DEFAULT_TEXT_COLUMN_WIDTH = Messages
			.getString("FieldsBindingDetailsSection.defaultTextTypeColumnLength"); //$NON-NLS-1$

	/**
	 * 
	 * Creates a new {@code FieldsBindingDetailsSection} class.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param toolkit
	 *            the form toolkit for UI controls
	 * @param style
	 *            the composite style bits
	 */
	public FieldsBindingDetailsSection(Composite parent, FormToolkit toolkit,
			int style) {
		super(parent, style, false);
		// The toolkit is stored before initContents runs because every composite, label, text box
		// and check box is created through it.
		this.toolkit = toolkit;
		this.initContents();
	}

	/**
	 * Creates the layout and the details composite.
	 */
	protected void initContents() {
		GridLayout layout = new GridLayout();
		this.setLayout(layout);

		detailsComposite = createDetailsComposite(this);
		detailsComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1));
	}

	/**
	 * Returns a model ({@link Field}) for the section.
	 * 
	 * @return the {@link Field}
	 */
	@Override
	public Field getModel() {
		return (Field) super.getModel();
	}

	/**
	 * Returns null when no Field is set; otherwise finds the Field's binding inside the
	 * DataTypeBinding given to setDataTypeBinding. It is looked up afresh on every call rather
	 * than cached, so bindFields and initDefaults always see the binding for the current model.
	 */
	public FieldBinding getFieldBinding() {
		Field f = getModel();
		if (f == null) {
			return null;
		}
		return DataTypeBindingHelper.getFieldBinding(getDataTypeBinding(), f);
	}

	public void setDataTypeBinding(DataTypeBinding binding) {
		this.dataTypeBinding = binding;
	}

	public DataTypeBinding getDataTypeBinding() {
		return this.dataTypeBinding;
	}

	/**
	 * Creates a details composite.
	 * 
	 * @param parent
	 *            the parent composite
	 * @return the new {@link Composite}
	 */
	protected Composite createDetailsComposite(Composite parent) {
		// Lays out label and control pairs in two columns: column name (200 pixels wide), then
		// length, scale and precision (50 pixels each), then the fetch-type combo, with the
		// options group spanning both columns on the last row.
		Composite composite = toolkit.createComposite(parent, SWT.WRAP);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 2;
		layout.marginHeight = 4;
		composite.setLayout(layout);

		Label columnNameLabel = toolkit
				.createLabel(
						composite,
						Messages.getString("FieldsBindingDetailsSection.columnNameLabel"), SWT.NONE); //$NON-NLS-1$
		columnNameLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false));
		columnNameText = toolkit.createText(composite, null, SWT.NONE);
		columnNameText.setLayoutData(new GridData(200,
				SWT.DEFAULT));

		Label lengthLabel = toolkit
				.createLabel(
						composite,
						Messages.getString("FieldsBindingDetailsSection.lengthLabel"), SWT.NONE); //$NON-NLS-1$
		lengthLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false));
		lengthText = toolkit.createText(composite, null, SWT.NONE);
		lengthText.setLayoutData(new GridData(50, SWT.DEFAULT));

		Label scaleLabel = toolkit
				.createLabel(
						composite,
						Messages.getString("FieldsBindingDetailsSection.scaleLabel"), SWT.NONE); //$NON-NLS-1$
		scaleLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false));
		scaleText = toolkit.createText(composite, null, SWT.NONE);
		scaleText.setLayoutData(new GridData(50, SWT.DEFAULT));

		Label precisionLabel = toolkit
				.createLabel(
						composite,
						Messages.getString("FieldsBindingDetailsSection.precisionLabel"), SWT.NONE); //$NON-NLS-1$
		precisionLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false));
		precisionText = toolkit.createText(composite, null, SWT.NONE);
		precisionText.setLayoutData(new GridData(50, SWT.DEFAULT));

		Label fetchLabel = toolkit
				.createLabel(
						composite,
						Messages.getString("FieldsBindingDetailsSection.fetchLabel")); //$NON-NLS-1$
		fetchLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false));
		// The combo is made directly rather than through the toolkit. The array content provider
		// turns each element of FetchType.VALUES into one item, and bindFields binds the viewer's
		// single selection to the field binding's fetch type.
		fetchCombo = new Combo(composite, SWT.NONE);
		fetchCombo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false));
		fetchViewer = new ComboViewer(fetchCombo);
		fetchViewer.setContentProvider(new ArrayContentProvider());
		fetchViewer.setInput(FetchType.VALUES);

		Group columnOptionsGroup = getColumnOptionsComposite(composite,
				SWT.NONE);
		columnOptionsGroup.setLayoutData(new GridData(SWT.FILL, SWT.NONE,
				false, false, 2, 1));
		return composite;
	}

	/**
	 * Builds the group of column check boxes and also assigns the four check box fields, so it
	 * must have run before bindFields or initDefaults touch them.
	 */
	public Group getColumnOptionsComposite(Composite parent, int style) {
		Group columnOptionsComposite = new Group(parent, style);
		columnOptionsComposite
				.setText(Messages
						.getString("FieldsBindingDetailsSection.optionsLabel")); //$NON-NLS-1$
		// Four equal columns put the four check boxes on a single row, in the order insertable,
		// updatable, nullable, unique.
		GridLayout layout = new GridLayout(4, true);
		layout.horizontalSpacing = 20;
		columnOptionsComposite.setLayout(layout);

		insertableBox = toolkit
				.createButton(
						columnOptionsComposite,
						Messages.getString("FieldsBindingDetailsSection.insertableLabel"), SWT.CHECK); //$NON-NLS-1$
		insertableBox.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true,
				false));

		updateableBox = toolkit
				.createButton(
						columnOptionsComposite,
						Messages.getString("FieldsBindingDetailsSection.updatableLabel"), SWT.CHECK); //$NON-NLS-1$
		updateableBox.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true,
				false));

		nullableBox = toolkit
				.createButton(
						columnOptionsComposite,
						Messages.getString("FieldsBindingDetailsSection.nullableLabel"), SWT.CHECK); //$NON-NLS-1$
		nullableBox.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true,
				false));

		uniqueBox = toolkit
				.createButton(
						columnOptionsComposite,
						Messages.getString("FieldsBindingDetailsSection.uniqueLabel"), SWT.CHECK); //$NON-NLS-1$
		uniqueBox.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true,
				false));
		return columnOptionsComposite;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setModel(EObject object) {
		// Order matters: bindFields attaches the controls to the new field's binding, initDefaults
		// then writes defaults into those already bound controls, and doEnables runs last so
		// enablement reflects the new field's type.
		super.setModel(object);
		bindFields();
		initDefaults();
		doEnables();
	}

	/**
	 * Binds EMF model features to the UI widgets.
	 */
	public void bindFields() {

		// Old bindings are dropped first, so when the new Field has no binding the controls are
		// left unbound instead of still editing the previous Field's column.
		disposeBindings();

		if (getFieldBinding() == null) {
			return;
		}

		// All the text boxes and check boxes bind to this one Column of the field binding, each to
		// the Column feature picked by its integer argument; only the fetch combo binds to the
		// field binding itself.
		Column columnModel = getFieldBinding().getColumn();

		IObservableValue uiFetchObservable = ViewersObservables
				.observeSingleSelection(fetchViewer);
		bindObservableToModel(uiFetchObservable, getFieldBinding(),
				PersistencePackage.eINSTANCE.getFieldBinding_FetchType());

		// Column feature ids: name, length, scale, precision, insertable,
		// nullable, unique, updateable
		bindTextControlToModel(columnNameText, columnModel, PersistencePackage.COLUMN__NAME);
		bindTextControlToModel(lengthText, columnModel, PersistencePackage.COLUMN__LENGTH);
		bindTextControlToModel(scaleText, columnModel, PersistencePackage.COLUMN__SCALE);
		bindTextControlToModel(precisionText, columnModel, PersistencePackage.COLUMN__PRECISION);
		bindSelectControlToModel(insertableBox, columnModel, PersistencePackage.COLUMN__INSERTABLE);
		bindSelectControlToModel(nullableBox, columnModel, PersistencePackage.COLUMN__NULLABLE);
		bindSelectControlToModel(uniqueBox, columnModel, PersistencePackage.COLUMN__UNIQUE);
		bindSelectControlToModel(updateableBox, columnModel, PersistencePackage.COLUMN__UPDATABLE);

	}

	/**
	 * Initializes default control values.
	 */
	public void initDefaults() {
		// Nothing is defaulted without a field binding; this checks the binding, while doEnables
		// checks only the Field.
		if (getFieldBinding() == null) {
			return;
		}
		PrimitiveType fieldType = this.getModel().getDataType().getType();
		// A length of zero or less counts as unset. Large-object types are tested first, given
		// whether the field is a collection: a LOB field gets
		// ColumnUtils.DEFAULT_LOB_COLUMN_LENGTH, a plain TEXT field gets
		// DEFAULT_TEXT_COLUMN_WIDTH, and any other type keeps its length box as it is.
		if (getFieldBinding().getColumn().getLength().compareTo(BigInteger.ZERO) <= 0) {
			if (JavaUtils.isLobType(fieldType, getModel().isCollection())) {
				lengthText
						.setText(ColumnUtils.DEFAULT_LOB_COLUMN_LENGTH
								.toString());
			} else if (fieldType.equals(PrimitiveType.TEXT)) {
				lengthText.setText(FieldsBindingDetailsSection.DEFAULT_TEXT_COLUMN_WIDTH);
			}
		}
		// Only an UNSET fetch type is replaced: LARGEDATA, LARGETEXT and PICTURE fields get LAZY,
		// and every other type gets EAGER. For example, a DECIMAL field with UNSET fetch shows
		// EAGER, while a fetch type already chosen is left alone.
		if (getFieldBinding().getFetchType().equals(FetchType.UNSET)) {
			if (fieldType.equals(PrimitiveType.LARGEDATA)
					|| fieldType.equals(PrimitiveType.LARGETEXT)
					|| fieldType.equals(PrimitiveType.PICTURE)) {
				fetchViewer.setSelection((new StructuredSelection(
						FetchType.LAZY)));
			} else {
				fetchViewer.setSelection((new StructuredSelection(
						FetchType.EAGER)));
			}
		}
		// A primary key is forced unique and not nullable; for any other field these two boxes
		// keep whatever value they already show.
		if (getModel().isPrimaryKey()) {
			uniqueBox.setSelection(true);
			nullableBox.setSelection(false);
		}
	}

	/**
	 * Disables controls that do not have to be manipulated
	 */
	public void doEnables() {
		// Only a Field is needed here, so enablement is updated even when no field binding exists.
		if (getModel() == null) {
			return;
		}
		boolean canHaveLength = false;
		boolean canHavePrecision = false;
		boolean canHaveScale = false;
		PrimitiveType fieldType = this.getModel().getDataType().getType();
		// Length applies to TEXT and large-object types, scale and precision only to DECIMAL. For
		// example, a DECIMAL field enables scale and precision and disables length, and any other
		// non-text, non-LOB type disables all three. Disabling changes only enablement, not the
		// text shown.
		canHaveLength = fieldType.equals(PrimitiveType.TEXT)
				|| JavaUtils.isLobType(fieldType, getModel().isCollection());
		canHaveScale = fieldType.equals(PrimitiveType.DECIMAL);
		canHavePrecision = fieldType.equals(PrimitiveType.DECIMAL);
		lengthText.setEnabled(canHaveLength);
		scaleText.setEnabled(canHaveScale);
		precisionText.setEnabled(canHavePrecision);
	}
}
