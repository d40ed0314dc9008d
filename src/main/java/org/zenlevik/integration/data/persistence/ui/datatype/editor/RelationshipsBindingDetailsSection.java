/*
 * Builds a form-toolkit editor panel for one relationship's persistence binding: fetch and "map
 * as" combos, cascade checkboxes, and a collapsible join-table section with lists of join columns
 * and inverse join columns. setModel drives the panel in a fixed order. It stores the
 * relationship, rebinds the widgets to the RelationshipBinding resolved through the parent data
 * type, refreshes the description and owner labels, then applies defaults and enable states. Every
 * model change from the buttons and checkboxes is wrapped in an EMF ChangeCommand or SetCommand
 * and run on the editing domain's command stack, so each edit is undoable. Enable states depend on
 * whether this side owns the relationship and on the binding's use-default flag.
 */
package org.zenlevik.integration.data.persistence.ui.datatype.editor;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.ChangeCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.ui.images.ZenlevikTypeImage;
import org.zenlevik.core.ui.util.ZenlevikEditorUtils;
import org.zenlevik.extension.data.persistence.CascadeType;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.FetchType;
import org.zenlevik.extension.data.persistence.JoinColumn;
import org.zenlevik.extension.data.persistence.MapAsType;
import org.zenlevik.extension.data.persistence.PersistencePackage;
import org.zenlevik.extension.data.persistence.RelationshipBinding;
import org.zenlevik.integration.data.persistence.emitter.util.RelationshipEmitterUtils;
import org.zenlevik.integration.data.persistence.model.datatype.DataTypeBindingHelper;
import org.zenlevik.ui.controls.EMFDataBindingComposite;

public class RelationshipsBindingDetailsSection extends EMFDataBindingComposite {

    /**
     * Shared form toolkit that creates nearly every widget here. It must be assigned before
     * initContents runs, because widget creation reads it.
     */
    private FormToolkit toolkit;
    Label relationshipDescriptionLabel;
    Label relationshipDescriptionValue;
    Label relationshipOwnerLabel;
    /**
     * Shows the name of the owning side's data type. Activating the link opens that data type in
     * its editor through openRelationshipOwner.
     */
    ImageHyperlink relationshipOwnerValue;
    Composite detailsComposite;
    
    Combo fetchCombo;
    ComboViewer fetchViewer;
    
    Combo mapRelationshipAsCombo;
    ComboViewer mapRelationshipAsViewer;
    
    Button allBox;
    Button persistBox;
    Button mergeBox;
    Button refreshBox;
    Button removeBox;
    /**
     * When checked, the join table text shows the generated default name and the join table
     * controls are disabled; see setUseDefaultJoinTable.
     */
    Button useDefaultJoinTableBox;
    
    Text joinTableText;
    
    Group joinColumnGroup;
    Group invJoinColumnGroup;
    
    ListViewer joinColumnsListViewer;
    ListViewer invJoinColumnsListViewer;
    
    Button addButton;
    Button editButton;
    Button removeButton;
    
    Button invAddButton;
    Button invEditButton;
    Button invRemoveButton;
    
    /**
     * The toolkit is stored before initContents is called, since createDetailsComposite and its
     * helpers create widgets through it.
     */
    public RelationshipsBindingDetailsSection(Composite parent, 
            FormToolkit toolkit, int style) {
        // No model is set yet, so the labels built during construction take the "unselected" text;
        // they are updated later by refresh.
        super(parent, style, false);
        
        this.toolkit = toolkit;
        
        initContents();
    }

    /**
     * Initializes the contents of this control.
     */
    protected void initContents() {
        GridLayout layout = new GridLayout();
        setLayout(layout);
        
        detailsComposite = createDetailsComposite(this);
        detailsComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
    }
    
    
    /**
     * The model this binding is bound to is a Relationship only.
     */
    public Relationship getModel() {
        return (Relationship) super.getModel();
    }

    /**
     * Returns the RelationshipBinding.
     */
    public RelationshipBinding getBinding() {
        // getModel is cast to Relationship, so setModel must be given a Relationship or these
        // lookups fail with a ClassCastException.
        Relationship r = getModel();
        if (r == null) {
            return null;
        } else {
            // Two-step lookup: first the DataTypeBinding attached to the relationship's parent
            // data type, then that binding's entry for this relationship.
            return DataTypeBindingHelper.getRelationshipBinding(
                    RelationshipEmitterUtils.getDataTypeBinding(r.getParentDataType()), r);
        }
    }
    
    /**
     * Returns the RelationshipBinding of the owning side of this relationship.
     */
    public RelationshipBinding getOwnerBinding() {
        Relationship r = getModel();
        if (r == null) {
            return null;
        } else {
            // Same lookup as getBinding, but the helper returns the binding of the owning side.
            // This can be the other end of a bidirectional relationship, so it may differ from
            // getBinding.
            return DataTypeBindingHelper.getRelationshipOwnerBinding(
                    RelationshipEmitterUtils.getDataTypeBinding(r.getParentDataType()), r);
        }
    }
    
    /**
     * Lays out a two-column grid of right-aligned labels and left-aligned values. The cascade
     * group and the join table section each span both columns.
     */
    protected Composite createDetailsComposite(Composite parent) {
        Composite composite = toolkit.createComposite(parent, SWT.WRAP);
        
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.marginWidth = 2;
        layout.marginHeight = 4;
        composite.setLayout(layout);
        
        relationshipOwnerLabel = 
            toolkit.createLabel(composite, Messages.getString("RelationshipsBindingDetailsSection.ownerLabel"), SWT.NONE); //$NON-NLS-1$
        relationshipOwnerLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
        
        relationshipOwnerValue = 
            toolkit.createImageHyperlink(composite, SWT.NONE);
        relationshipOwnerValue.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
        relationshipOwnerValue.addHyperlinkListener( new HyperlinkAdapter() {
            public void linkActivated(HyperlinkEvent event) {
                openRelationshipOwner();
            }
        });
        
        relationshipDescriptionLabel = 
            toolkit.createLabel(composite, Messages.getString("RelationshipsBindingDetailsSection.descriptionLabel"), SWT.NONE); //$NON-NLS-1$
        relationshipDescriptionLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
        
        relationshipDescriptionValue = 
            toolkit.createLabel(composite, getRelationshipDescription(), SWT.NONE);
        relationshipDescriptionValue.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
        
        //create the fetch combo
        Label fetchLabel = toolkit.createLabel(composite, Messages.getString("RelationshipsBindingDetailsSection.fetchLabel")); //$NON-NLS-1$
        fetchLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
        fetchCombo = new Combo(composite, SWT.NONE);
        fetchCombo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
        fetchViewer = new ComboViewer(fetchCombo);
        fetchViewer.setContentProvider(new ArrayContentProvider());
        // The combo lists every FetchType literal. The selected value is written to the binding by
        // bindSelectViewerToModel in attatchModelToUI, not by a listener here.
        fetchViewer.setInput(FetchType.VALUES);
        
        //create the "map as" combo
        Label mapAsLabel = toolkit.createLabel(composite, Messages.getString("RelationshipsBindingDetailsSection.mapAsLabel")); //$NON-NLS-1$
        mapAsLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
        mapRelationshipAsCombo = new Combo(composite, SWT.NONE);
        mapRelationshipAsCombo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
        mapRelationshipAsViewer = new ComboViewer(mapRelationshipAsCombo);
        mapRelationshipAsViewer.setContentProvider(new ArrayContentProvider());
        // Same pattern as the fetch combo, over every MapAsType literal. Its default is filled in
        // by setDefaultMapAs when the binding holds no value or UNSET.
        mapRelationshipAsViewer.setInput(MapAsType.VALUES);
        
        //create the cascade group
        Group cascadeGroup = getCascadeGroup(composite, SWT.NONE);
        cascadeGroup.setLayoutData(new GridData(SWT.FILL, SWT.NONE, false, false, 2, 1));

        //create the join table section
        Section joinTableSection = getJoinTableSection(composite);
        joinTableSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
        
        return composite;
    }
    
    
    /**
     * Create the join table grouping.  This contains the following:
     * 
     * 1. the join table name
     * 2. a list showing the specified join columns
     * 3. a list showing the specified inverse join columns
     * @param composite
     * @return the join table section
     */
    public Section getJoinTableSection(Composite composite) {
        // TWISTIE makes the join table section collapsible. Its contents go into a child composite
        // that setClient registers at the end of this method.
        Section section = toolkit.createSection(composite,
                ExpandableComposite.TITLE_BAR
                | ExpandableComposite.FOCUS_TITLE
                | ExpandableComposite.TWISTIE);
        Composite joinTableComposite = toolkit.createComposite(section);
       
        section.setText(Messages.getString("RelationshipsBindingDetailsSection.joinTableSectionText")); //$NON-NLS-1$
        
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.marginWidth = 2;
        layout.marginHeight = 4;
        joinTableComposite.setLayout(layout);
        
        useDefaultJoinTableBox = toolkit.createButton(joinTableComposite, Messages.getString("RelationshipsBindingDetailsSection.useDefaultLabel"), SWT.CHECK); //$NON-NLS-1$
        useDefaultJoinTableBox.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        useDefaultJoinTableBox.addSelectionListener( new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                // The flag itself reaches the model through the data binding made in
                // attatchModelToUI. This listener only updates the text field and the enable
                // states.
                setUseDefaultJoinTable(useDefaultJoinTableBox.getSelection());
            }
        });
        
        Label joinTableLabel = toolkit.createLabel(joinTableComposite, Messages.getString("RelationshipsBindingDetailsSection.tableNameLabel"), SWT.NONE); //$NON-NLS-1$
        joinTableLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
        
        joinTableText = toolkit.createText(joinTableComposite, null, SWT.NONE);
        // Fixed width hint of 200 pixels, so the field does not shrink to its initial empty text.
        GridData joinTableTextGD = new GridData(200, SWT.DEFAULT);
        joinTableText.setLayoutData(joinTableTextGD);
        
        joinColumnGroup = getJoinColumnGroup(joinTableComposite, SWT.NONE);
        joinColumnGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
        
        invJoinColumnGroup = getInvJoinColumnGroup(joinTableComposite, SWT.NONE);
        invJoinColumnGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

        // Without setClient the section would not show or collapse the composite built above.
        section.setClient(joinTableComposite);
        return section;
    }
    
    
    
    public Group getCascadeGroup(Composite parent, int style) {
        Group cascadeGroup = new Group(parent, style);
        cascadeGroup.setText(Messages.getString("RelationshipsBindingDetailsSection.cascadeLabel")); //$NON-NLS-1$
        // Five equal columns, one per cascade checkbox, so all five options sit on a single row.
        GridLayout layout = new GridLayout(5, true);
        layout.horizontalSpacing = 20;
        cascadeGroup.setLayout(layout);

        allBox = toolkit.createButton(cascadeGroup, Messages.getString("RelationshipsBindingDetailsSection.allOptionText"), SWT.CHECK); //$NON-NLS-1$
        allBox.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
        persistBox = toolkit.createButton(cascadeGroup, Messages.getString("RelationshipsBindingDetailsSection.persistOptionText"), SWT.CHECK); //$NON-NLS-1$
        persistBox.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
        mergeBox = toolkit.createButton(cascadeGroup, Messages.getString("RelationshipsBindingDetailsSection.mergeOptionText"), SWT.CHECK); //$NON-NLS-1$
        mergeBox.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
        refreshBox = toolkit.createButton(cascadeGroup, Messages.getString("RelationshipsBindingDetailsSection.refreshOptionText"), SWT.CHECK); //$NON-NLS-1$
        refreshBox.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
        removeBox = toolkit.createButton(cascadeGroup, Messages.getString("RelationshipsBindingDetailsSection.removeOptionText"), SWT.CHECK);           //$NON-NLS-1$
        removeBox.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));

        
        allBox.addSelectionListener( new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                // Checking ALL only adds ALL to the cascade list; the other four checkboxes and
                // their list entries are left unchanged.
                if (allBox.getSelection()) {
                    // A bidirectional relationship seen from its owning side gets a warning dialog
                    // first. The type is still added after the dialog closes, whatever the user
                    // clicks.
                    if(isBiDirectionalRelationshipOwner()){
                        displayWarning();
                    }
                    addType(CascadeType.ALL);
                } else {
                    removeType(CascadeType.ALL);
                }
            }

            private boolean isBiDirectionalRelationshipOwner() {
                if (isBidirectionalBinding() && 
                        RelationshipEmitterUtils.isRelationshipOwner(getModel())){
                    return true;
                }
                return false;
            }

            private void displayWarning() {
                // A null parent shell is passed, so the dialog is not parented to this editor's
                // shell.
                MessageDialog.openWarning(null, 
                        Messages.getString("CascadeAll_ConfirmTitle"), 
                        Messages.getString("CascadeAll_ConfirmMessage"));
            }
        });
        // The remaining four listeners follow the same pattern: checked adds that CascadeType
        // through an undoable command, unchecked removes it.
        persistBox.addSelectionListener( new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                if (persistBox.getSelection()) {
                    addType(CascadeType.PERSIST);
                } else {
                    removeType(CascadeType.PERSIST);
                }
            }
        });
        mergeBox.addSelectionListener( new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                if (mergeBox.getSelection()) {
                    addType(CascadeType.MERGE);
                } else {
                    removeType(CascadeType.MERGE);
                }
            }
        });
        refreshBox.addSelectionListener( new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                if (refreshBox.getSelection()) {
                    addType(CascadeType.REFRESH);
                } else {
                    removeType(CascadeType.REFRESH);
                }
            }
        });
        removeBox.addSelectionListener( new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                if (removeBox.getSelection()) {
                    addType(CascadeType.REMOVE);
                } else {
                    removeType(CascadeType.REMOVE);
                }
            }
        });

        return cascadeGroup;
    }

    public Group getJoinColumnGroup(Composite parent, int style) {
        Group joinColumnGroup = new Group(parent, style);
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        joinColumnGroup.setLayout(layout);

        joinColumnGroup.setText(Messages.getString("RelationshipsBindingDetailsSection.joinColumnsText")); //$NON-NLS-1$
        // SWT.MULTI allows several rows to be selected, but edit and remove act on a single
        // element only, because getSingleElement returns null for any other selection size.
        joinColumnsListViewer = new ListViewer(joinColumnGroup, SWT.BORDER | SWT.MULTI);
        
        //setup the viewer via its contentProvider and its labelProvider
        joinColumnsListViewer.setContentProvider(buildJoinColumnsListContentProvider());
        joinColumnsListViewer.setLabelProvider(buildJoinColumnsListLabelProvider());

        // The list spans one column and three rows, so the add, edit and remove buttons stack in
        // the second column beside it.
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 3);
        joinColumnsListViewer.getList().setLayoutData(gridData);
        
        //add an "add" button
        addButton = toolkit.createButton(joinColumnGroup, Messages.getString("RelationshipsBindingDetailsSection.addButtonLabel"), SWT.NONE); //$NON-NLS-1$
        addButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
        addButton.addSelectionListener( new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                JoinColumnDialog dialog = 
                    new JoinColumnDialog(getShell(), null);
                
                // The dialog is modal, so the lines below run after it closes. Cancelling skips
                // the command entirely and leaves the model unchanged.
                final int result = dialog.open();
                if (result == Window.OK) {
                    final JoinColumn jc = dialog.getColumn();
                    
                    // ChangeCommand records the changes made to the binding during doExecute,
                    // which lets the command stack undo the add. The list refresh inside doExecute
                    // shows the new row right away.
                    ChangeCommand addColumnCommand = 
                        new ChangeCommand(getBinding()) {
                            protected void doExecute() {
                                // getBinding is called again when the command runs, so it acts on
                                // the binding current at that moment rather than the one seen when
                                // the button was pressed.
                                List<JoinColumn> columns = getBinding().getJoinTable().getJoinColumns();
                                columns.add(jc);
                                joinColumnsListViewer.refresh(true);
                            }
                    };
                    getEditingDomain().getCommandStack().execute(addColumnCommand);
                }
            }
        });
        
        //add an "edit" button
        editButton = toolkit.createButton(joinColumnGroup, Messages.getString("RelationshipsBindingDetailsSection.editButtonLabel"), SWT.NONE); //$NON-NLS-1$
        editButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
        editButton.addSelectionListener( new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                // null means zero or several rows are selected; in that case the edit is skipped.
                JoinColumn current = 
                    (JoinColumn) getSingleElement(joinColumnsListViewer.getSelection());
                if (current == null) {
                    return;
                }
                
                JoinColumnDialog dialog = 
                    new JoinColumnDialog(getShell(), current);
                
                // The dialog is given the existing JoinColumn. The command below contains only a
                // viewer refresh, so any change to the column comes from the dialog.
                final int result = dialog.open();
                if (result == Window.OK) {
                    ChangeCommand editColumnCommand = 
                        new ChangeCommand(getBinding()) {
                            protected void doExecute() {
                                joinColumnsListViewer.refresh(true);
                            }
                    };
                    getEditingDomain().getCommandStack().execute(editColumnCommand);
                }
            }
        });
        
        //add a "remove" button
        removeButton = toolkit.createButton(joinColumnGroup, Messages.getString("RelationshipsBindingDetailsSection.removeButtonLabel"), SWT.NONE); //$NON-NLS-1$
        removeButton.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
        removeButton.addSelectionListener( new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                // getSingleElement gives the one selected column, or null when zero or several
                // rows are selected. The value is captured as final so the command's doExecute can
                // use it.
                final JoinColumn current = 
                    (JoinColumn) getSingleElement(joinColumnsListViewer.getSelection());

                ChangeCommand removeColumnCommand = new ChangeCommand(getBinding()) {
                    protected void doExecute() {
                        List<JoinColumn> columns = getBinding().getJoinTable().getJoinColumns();
                        // List.remove removes only the first element equal to current and leaves
                        // the list unchanged if current is not in it.
                        columns.remove(current);
                        joinColumnsListViewer.refresh(true);
                    }
                };
                getEditingDomain().getCommandStack().execute(removeColumnCommand);
            }
        });
        
        return joinColumnGroup;
    }
    
    
    /**
     * Creates the group holding the inverse join columns list and its buttons.
     * @param parent
     * @param style
     * @return the inverse join column group
     */
    public Group getInvJoinColumnGroup(Composite parent, int style) {
        // Mirrors getJoinColumnGroup, but every command and the content provider act on the join
        // table's inverse join columns and refresh invJoinColumnsListViewer. The label provider is
        // shared with the other list.
        Group joinColumnGroup = new Group(parent, style);
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        joinColumnGroup.setLayout(layout);

        joinColumnGroup.setText(Messages.getString("RelationshipsBindingDetailsSection.inverseJoinColumnsGroupText")); //$NON-NLS-1$
        invJoinColumnsListViewer = new ListViewer(joinColumnGroup, SWT.BORDER | SWT.MULTI);
        
        //setup the viewer via its contentProvider and its labelProvider
        invJoinColumnsListViewer.setContentProvider(buildInvJoinColumnsListContentProvider());
        // Uses the same label builder as the join column list, so both lists format each entry as
        // name, separator, referenced column.
        invJoinColumnsListViewer.setLabelProvider(buildJoinColumnsListLabelProvider());

        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 3);
        invJoinColumnsListViewer.getList().setLayoutData(gridData);
        
        //add an "add" button
        invAddButton = toolkit.createButton(joinColumnGroup, Messages.getString("RelationshipsBindingDetailsSection.addButtonLabel"), SWT.NONE); //$NON-NLS-1$
        invAddButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
        invAddButton.addSelectionListener( new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                JoinColumnDialog dialog = 
                    new JoinColumnDialog(getShell(), null);
                
                final int result = dialog.open();
                if (result == Window.OK) {
                    final JoinColumn jc = dialog.getColumn();
                    
                    ChangeCommand addColumnCommand = 
                        new ChangeCommand(getBinding()) {
                            protected void doExecute() {
                                List<JoinColumn> columns = getBinding().getJoinTable().getInverseJoinColumns();
                                columns.add(jc);
                                invJoinColumnsListViewer.refresh(true);
                            }
                    };
                    getEditingDomain().getCommandStack().execute(addColumnCommand);
                }
            }
        });
        
        //add an "edit" button
        invEditButton = toolkit.createButton(joinColumnGroup, Messages.getString("RelationshipsBindingDetailsSection.editButtonLabel"), SWT.NONE); //$NON-NLS-1$
        invEditButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
        invEditButton.addSelectionListener( new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                JoinColumn current = 
                    (JoinColumn) getSingleElement(invJoinColumnsListViewer.getSelection());
                if (current == null) {
                    return;
                }
                
                JoinColumnDialog dialog = 
                    new JoinColumnDialog(getShell(), current);
                
                final int result = dialog.open();
                if (result == Window.OK) {
                    ChangeCommand editColumnCommand = 
                        new ChangeCommand(getBinding()) {
                            protected void doExecute() {
                                invJoinColumnsListViewer.refresh(true);
                            }
                    };
                    getEditingDomain().getCommandStack().execute(editColumnCommand);
                }
            }
        });
        
        //add a "remove" button
        invRemoveButton = toolkit.createButton(joinColumnGroup, Messages.getString("RelationshipsBindingDetailsSection.removeButtonLabel"), SWT.NONE); //$NON-NLS-1$
        invRemoveButton.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
        invRemoveButton.addSelectionListener( new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                final JoinColumn current = 
                    (JoinColumn) getSingleElement(invJoinColumnsListViewer.getSelection());

                ChangeCommand removeColumnCommand = new ChangeCommand(getBinding()) {
                    protected void doExecute() {
                        List<JoinColumn> columns = getBinding().getJoinTable().getInverseJoinColumns();
                        columns.remove(current);
                        invJoinColumnsListViewer.refresh(true);
                    }
                };
                getEditingDomain().getCommandStack().execute(removeColumnCommand);
            }
        });

        return joinColumnGroup;
    }

    /**
     * From the selection retrieve if one and only one element is selected it is returned
     * otherwise null is returned.
     * 
     * @param s the selection
     * @return the selected element or null
     */
    public static Object getSingleElement(ISelection s) {
        // Any selection that is not structured, such as a text selection, counts as no element.
        if (!(s instanceof IStructuredSelection)) {
            return null;
        }
        IStructuredSelection selection = (IStructuredSelection) s;
        // Exactly one element is required. For example, a selection of two join columns, or an
        // empty one, returns null.
        if (selection.size() != 1) {
            return null;
        } else {
            return selection.getFirstElement();
        }
    }
    
    /**
     * Adds the given CascadeType to the set of cascade types associated
     * with the binding.
     * 
     * @param type
     */
    private void addType(final CascadeType type) {
        // The add is wrapped in a ChangeCommand on the command stack, so undo removes the type
        // again. Adding a type that is already present is not prevented here.
        ChangeCommand syncCommand = 
            new ChangeCommand(getBinding()) {
                protected void doExecute() {
                    List<CascadeType> types = getBinding().getCascadeTypes();
                    types.add(type);
                }
        };
        getEditingDomain().getCommandStack().execute(syncCommand);
    }
    
    /**
     * Removes the given CascadeType from the set of cascade types associated
     * with the binding.
     * 
     * @param type
     */
    private void removeType(final CascadeType type) {
        // Mirror of addType. List.remove drops the first matching entry, and removing an absent
        // type is a no-op.
        ChangeCommand syncCommand = 
            new ChangeCommand(getBinding()) {
                protected void doExecute() {
                    List<CascadeType> types = getBinding().getCascadeTypes();
                    types.remove(type);
                }
        };
        getEditingDomain().getCommandStack().execute(syncCommand);
    }
    
    
    /**
     * Build the contentProvider used to power the join column's list
     * viewer
     * @return the contentProvider
     */
    private IContentProvider buildJoinColumnsListContentProvider() {
        // inputChanged and dispose do nothing because the provider keeps no state. Each call to
        // getElements reads the live list from the binding.
        IStructuredContentProvider contentProvider = new IStructuredContentProvider() {
            public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
                return;
            }
            public void dispose() {
                return;
            }
            public Object[] getElements(Object inputElement) {
                // The viewer input is the RelationshipBinding set in attatchModelToUI. Any other
                // input would fail this cast.
                RelationshipBinding b = (RelationshipBinding) inputElement;
                return b.getJoinTable().getJoinColumns().toArray();
            }
        };
        return contentProvider;
    }


    /**
     * Build the contentProvider used to power the inv join column's list
     * viewer
     * @return the contentProvider
     */
    private IContentProvider buildInvJoinColumnsListContentProvider() {
        IStructuredContentProvider contentProvider = new IStructuredContentProvider() {
            public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
                return;
            }
            public void dispose() {
                return;
            }
            public Object[] getElements(Object inputElement) {
                RelationshipBinding b = (RelationshipBinding) inputElement;
                // Same as the join column provider, but reads the join table's inverse join
                // columns.
                return b.getJoinTable().getInverseJoinColumns().toArray();
            }
        };
        return contentProvider;
    }

    /**
     * Build the labelProvider for join columns.
     * @return the labelProvider
     */
    private ILabelProvider buildJoinColumnsListLabelProvider(){
        ILabelProvider labelProvider = new LabelProvider() {
            public String getText(Object element) {
                JoinColumn joinColumn = (JoinColumn) element;
                return buildJoinColumnLabel(joinColumn);
            }
        };
        return labelProvider;
    }


    String buildJoinColumnLabel(JoinColumn joinColumn) {
        // Label is the column name, followed by the referenced column when one is set; see
        // buildColumnAssignment.
        return buildColumnAssignment(joinColumn.getName(), joinColumn.getReferencedColumnName());
    }
    
    
    /**
     * Returns the text that designates an assignment of the two
     * columns provided.  If only column1 is provided then the
     * label would be "column1" only
     * @param column1 the left side of the assignment
     * @param column2 the right side of the assignment
     * @return the assignment text
     */
    String buildColumnAssignment(String column1, String column2) {
        StringBuilder builder = new StringBuilder();
        // StringBuilder.append writes "null" when column1 is null.
        builder.append(column1);
        
        // Both a null and an empty column2 leave just column1. For example, ("ORDER_ID", "ID")
        // gives "ORDER_ID", then the separator message, then "ID", while ("ORDER_ID", "") gives
        // "ORDER_ID".
        if (column2 != null && column2.length() > 0) {
            builder.append(
                    Messages.getString("RelationshipsBindingDetailsSection.joinColumnSeparator") +  //$NON-NLS-1$
                    column2);
        }
        
        return builder.toString();
    }

    
    public String getRelationshipDescription() {
        if (getBinding() == null) {
            return Messages.getString("RelationshipsBindingDetailsSection.unselectedLabel"); //$NON-NLS-1$
        } else {
            // Format is parent type name, separator, relationship name. For example, Order.items
            // becomes "Order" + separator + "items".
            String s = getBinding().getRelationship().getParentDataType().getName() +
                Messages.getString("RelationshipsBindingDetailsSection.dataTypeRelationshipSeparator") + //$NON-NLS-1$
                getBinding().getRelationship().getName();

            // Bidirectional relationships append the "maps to" text and the reverse end in the
            // same format. For example, Order.items with reverse Item.order adds mapsTo + "Item" +
            // separator + "order".
            if (getBinding().getRelationship().getReverseRelationship() != null) {
                s +=  Messages.getString("RelationshipsBindingDetailsSection.mapsToLabel")+  //$NON-NLS-1$
                    getBinding().getRelationship().getReverseRelationship().getParentDataType().getName() +
                    Messages.getString("RelationshipsBindingDetailsSection.dataTypeRelationshipSeparator") + //$NON-NLS-1$
                    getBinding().getRelationship().getReverseRelationship().getName();
            }
            return s;
        }
    }
    

    public String getRelationshipOwnerValue() {
        if (getBinding() == null) {
            return Messages.getString("RelationshipsBindingDetailsSection.unselectedLabel"); //$NON-NLS-1$
        } else {
            // Shows the parent data type of the owning side, which for a bidirectional
            // relationship can be the data type at the other end.
            return getOwnerBinding().getRelationship().getParentDataType().getName();
        }
    }

    
    protected void setUseDefaultJoinTable(boolean selected) {
        // Unchecked: the stored join table name is shown. If none is stored yet, the generated
        // default name with its default label prefix is shown instead, so the field is never left
        // blank.
        if (!selected) {
            String text = getBinding().getJoinTable().getName();

            if (text == null) {
                text = Messages.getString("RelationshipsBindingDetailsSection.defaultLabel") + getDefaultJoinTableName(); //$NON-NLS-1$
            }
            joinTableText.setText(text);
            
        } else {
            // Checked: the generated default name is always shown, replacing any stored name in
            // the text field.
            joinTableText.setText(Messages.getString("RelationshipsBindingDetailsSection.defaultLabel") + getDefaultJoinTableName()); //$NON-NLS-1$
        }
        // The join table controls are enabled only while the default is not in use.
        joinSectionEnables(!selected);
    }
    

    
    public void doEnables(){
        // Order matters. isRelationshipOwnerEnables first sets every owner-only control to the
        // owner flag. Only for the owner is the join section then narrowed again by the
        // use-default flag. A non-owner keeps everything disabled.
        isRelationshipOwnerEnables();
        if (RelationshipEmitterUtils.isRelationshipOwner(getModel())){
                joinSectionEnables();
                mapAsEnables();
        }
    }

    public void isRelationshipOwnerEnables() {
        // A non-owner side cannot edit the map-as type, cascades or join table. The fetch combo is
        // not touched here and keeps its enable state.
        boolean isOwner = RelationshipEmitterUtils.isRelationshipOwner(getModel());
        
        mapRelationshipAsViewer.getCombo().setEnabled(isOwner);
        allBox.setEnabled(isOwner);
        persistBox.setEnabled(isOwner);
        mergeBox.setEnabled(isOwner);
        refreshBox.setEnabled(isOwner);
        removeBox.setEnabled(isOwner);
        useDefaultJoinTableBox.setEnabled(isOwner);
        joinTableText.setEnabled(isOwner);
        joinColumnGroup.setEnabled(isOwner);
        joinColumnsListViewer.getList().setEnabled(isOwner);
        addButton.setEnabled(isOwner);
        editButton.setEnabled(isOwner);
        removeButton.setEnabled(isOwner);
        invJoinColumnGroup.setEnabled(isOwner);
        invJoinColumnsListViewer.getList().setEnabled(isOwner);
        invAddButton.setEnabled(isOwner);
        invEditButton.setEnabled(isOwner);
        invRemoveButton.setEnabled(isOwner);
    }
    
    public void joinSectionEnables() {
        // The join section is editable only when the binding is not using the default join table.
        joinSectionEnables(!getBinding().isUseDefault());
    }
    
    /**
     * Sets the join table text and both column groups, with their lists and buttons, to one enable
     * state. The use-default checkbox itself is left as it is.
     */
    public void joinSectionEnables(boolean overrideDefault) {
        joinColumnGroup.setEnabled(overrideDefault);
        joinTableText.setEnabled(overrideDefault);
        addButton.setEnabled(overrideDefault);
        editButton.setEnabled(overrideDefault);
        removeButton.setEnabled(overrideDefault);
        joinColumnsListViewer.getList().setEnabled(overrideDefault);
        invJoinColumnGroup.setEnabled(overrideDefault);
        invAddButton.setEnabled(overrideDefault);
        invEditButton.setEnabled(overrideDefault);
        invRemoveButton.setEnabled(overrideDefault);
        invJoinColumnsListViewer.getList().setEnabled(overrideDefault);
    }
    
    public void mapAsEnables(){
    }

    public boolean isBidirectionalBinding(){
        if (getBinding() == null){
            return false;
        }
        // Bidirectional means the bound relationship has a reverse relationship. A missing binding
        // or relationship counts as unidirectional.
        if (getBinding().getRelationship() != null && 
                getBinding().getRelationship().getReverseRelationship() != null){
            return true;
        }
        return false;
    }

    protected String getDefaultJoinTableName(){
        // Source table name, separator, target table name. For example, tables ORDERS and ITEMS
        // give "ORDERS" + separator + "ITEMS".
        return getDataTypeBinding().getTable().getName() + 
        Messages.getString("RelationshipsBindingDetailsSection.defaultJoinTableSeparator") +  //$NON-NLS-1$
        getTargetDataTypeBinding().getTable().getName();
    }
    
    private DataTypeBinding getDataTypeBinding(){
        if ((getModel() == null) || (getModel().getParentDataType() == null)){
            return null;
        }
        // The DataTypeBinding is read from the model extension manager as the core extension of
        // that type attached to the parent data type.
        return (DataTypeBinding)ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(getModel().getParentDataType(), DataTypeBinding.class);
    }
    
    
    private DataTypeBinding getTargetDataTypeBinding(){
        if ((getModel() == null) || (getModel().getTargetDataType() == null)){
            return null;
        }
        // Same lookup as getDataTypeBinding, but for the relationship's target data type, which
        // supplies the second half of the default join table name.
        return (DataTypeBinding)ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(getModel().getTargetDataType(), DataTypeBinding.class);
    }
    
    
    /**
     * When the model is attached the UI is bound to it, refreshed,
     * given its defaults and enabled accordingly.
     */
    public void setModel(EObject object){
        // The superclass stores the model first, so getModel and getBinding below already see the
        // new relationship.
        super.setModel(object);
        
        // Rebinding comes before refresh so the labels and widgets read the new binding.
        attatchModelToUI();

        refresh();
        
        // Defaults and enable states need a binding. Without one the widgets stay unbound and keep
        // their previous enable state.
        if (getBinding() != null) {
            setDefaults();
            doEnables();
        }
    }
    
    
    public void refreshCascades(){
        // Checkbox states come from the owning side's binding, while the cascade listeners write
        // through getBinding.
        RelationshipBinding binding = getOwnerBinding();
        if (binding == null || binding.getCascadeTypes() == null){
            return;
        }
         
        // Programmatic setSelection on SWT buttons fires no selection event, so syncing the boxes
        // here runs no add or remove commands.
        allBox.setSelection( binding.getCascadeTypes().contains( CascadeType.ALL ) );
        refreshBox.setSelection( binding.getCascadeTypes().contains( CascadeType.REFRESH ) );
        mergeBox.setSelection( binding.getCascadeTypes().contains( CascadeType.MERGE ) );
        removeBox.setSelection( binding.getCascadeTypes().contains( CascadeType.REMOVE ) );
        persistBox.setSelection( binding.getCascadeTypes().contains( CascadeType.PERSIST ) );
    }
    
    public void attatchModelToUI(){
        
        //first, remove the existing bindings
        disposeBindings();
        
        RelationshipBinding binding = getBinding();
        
        if (binding == null){
            return;
        }
        
        // Cascades are not data-bound, so the checkboxes are synced by hand here and then changed
        // through addType and removeType.
        refreshCascades();

        // feature ids: map as type, fetch, join table name, use default
        bindSelectViewerToModel(mapRelationshipAsViewer, binding, PersistencePackage.RELATIONSHIP_BINDING__MAP_AS_TYPE);
        bindSelectViewerToModel(fetchViewer, binding, PersistencePackage.RELATIONSHIP_BINDING__FETCH_TYPE);
        // The text field is bound to the join table object, not to the relationship binding, so
        // the table name is stored on the join table.
        bindTextControlToModel(joinTableText, binding.getJoinTable(), PersistencePackage.JOIN_TABLE__NAME);
        bindSelectControlToModel(useDefaultJoinTableBox, binding, PersistencePackage.RELATIONSHIP_BINDING__USE_DEFAULT);
        
        // Setting the binding as input makes both content providers read its join table's column
        // lists.
        joinColumnsListViewer.setInput(getBinding());
        invJoinColumnsListViewer.setInput(getBinding());
    }
    
    /**
     * Set defaults on the model, if appropriate of course.
     */
    public void setDefaults(){
        // Reapplies the stored use-default flag to the text field and the join section before
        // filling in the map-as default.
        setUseDefaultJoinTable(getBinding().isUseDefault());
        setDefaultMapAs();
    }
    
    public void setDefaultMapAs(){
        
     // setting the default mapAsType
        
        EAttribute mapAsTypeFeature = PersistencePackage.eINSTANCE
                .getRelationshipBinding_MapAsType();
        // The feature's declared default is read here but replaced below by the helper's computed
        // value.
        Object value = mapAsTypeFeature.getDefaultValue();
        
        // Only an unset value is filled in: null or UNSET. Any explicit map-as choice is left
        // alone.
        if (getBinding().getMapAsType() != null
                && !getBinding().getMapAsType().equals(MapAsType.UNSET))
            return;
        value = DataTypeBindingHelper.getMapAsType(getBinding());
        // SetCommand on the command stack makes the filled-in default an undoable edit, and it
        // notifies the data binding, so the combo shows the new value.
        Command command = SetCommand.create(getEditingDomain(),
                getBinding(), mapAsTypeFeature, value);
        getCommandStack().execute(command);
    }
    
    /**
     * Reloads the relationship description and owner link for the
     * current selection.
     */
    public void refresh(){
        // Re-reads both texts from the current binding, falling back to the "unselected" text when
        // there is none.
        relationshipDescriptionValue.setText(getRelationshipDescription());
        relationshipOwnerValue.setText(getRelationshipOwnerValue());
        relationshipOwnerValue.setImage(ZenlevikTypeImage.getImage(CommonZenlevikTypes.DATATYPE));
        // Relayout of the two changed labels so their sizes follow the new text lengths.
        getShell().layout( 
                new Control[] { relationshipDescriptionValue, relationshipOwnerValue } );
    }

    
    public void openRelationshipOwner() {
        try {
            // Opens the owning data type's editor through its reference. The boolean is passed on
            // to ZenlevikEditorUtils.openEditor unchanged.
            ZenlevikEditorUtils.openEditor(
                    getOwnerBinding().getRelationship().getParentDataType().getReference(), true);
        } catch (CoreException e) {
            e.printStackTrace();
            // The failure is also shown to the user as a dialog built from the exception's status,
            // with null title and message.
            ErrorDialog.openError(getShell(), null, null, e.getStatus());
        }
    }
}
