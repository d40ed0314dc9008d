/*
 * Builds a wizard page with a read-only schema combo and a checkbox table of the chosen schema's
 * tables, whose second column shows an editable data type name. Switching schema reloads the rows
 * and drops every edited name, and the page is complete only while at least one row is checked.
 * init must run before createControl, which reads the schemas from the context's connection
 * profile. Callers then read the checked tables, their names (edited or derived) and the dialect
 * worked out from the context.
 */
package org.zenlevik.integration.data.persistence.ui.datatype.wizards;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.persistence.tools.ISchemaAdapter;
import org.zenlevik.core.persistence.tools.ITableAdapter;
import org.zenlevik.integration.data.persistence.PersistenceIntegrationPlugin;
import org.zenlevik.integration.data.persistence.importer.DataTypeImportContext;
import org.zenlevik.integration.data.persistence.importer.hibernate.HibernateDialectProvider;
import org.zenlevik.integration.data.persistence.provider.datatype.TableDataTypeInput;

/**
 * Lets the user choose a schema, tick the tables to import and edit the names of the data types
 * made from them.
 */
public class SelectTablesWizardPage extends WizardPage {

    /**
     * Set by init. createControl and getDialect dereference it, so it must be set before either
     * runs.
     */
    private DataTypeImportContext context;
    /**
     * A copy of the profile's schemas in combo order, so a combo index is also a list index.
     */
    private List<ISchemaAdapter> schemas = new ArrayList<ISchemaAdapter>();
    private ISchemaAdapter currentSchema;
    /**
     * Names the user typed, keyed by table. A table with no entry falls back to a derived name.
     */
    private final Map<ITableAdapter, String> dataTypeNames = new HashMap<ITableAdapter, String>();
    private Combo schemaCombo;
    private CheckboxTableViewer tableViewer;

    public SelectTablesWizardPage() {
        super("selectTables"); //$NON-NLS-1$
        setTitle(Messages.SelectTablesWizardPage_importTypesWindowTitle);
        setDescription(Messages.SelectTablesWizardPage_importTypesWindowDescription);
        // The page starts incomplete; updatePageComplete enables Finish once a row is checked.
        setPageComplete(false);
    }

    public void init(DataTypeImportContext context) {
        this.context = context;
    }

    public void createControl(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new GridLayout(2, false));
        new Label(composite, SWT.NONE).setText(Messages.SelectTablesWizardPage_schemaLabelText);
        schemaCombo = new Combo(composite, SWT.READ_ONLY);
        schemaCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        Group group = new Group(composite, SWT.NONE);
        group.setText(Messages.SelectTablesWizardPage_tablesGroupTest);
        group.setLayout(new GridLayout(2, false));
        group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
        tableViewer = CheckboxTableViewer.newCheckList(group, SWT.BORDER | SWT.FULL_SELECTION);
        // The table spans two rows of the group's two-column grid, so the two buttons created
        // later stack in the second column beside it.
        GridData tableData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 2);
        tableData.heightHint = 250;
        tableViewer.getTable().setLayoutData(tableData);
        tableViewer.getTable().setHeaderVisible(true);
        tableViewer.setContentProvider(ArrayContentProvider.getInstance());
        createColumn(Messages.SelectTablesWizardPage_tableNameColumnText, false);
        createColumn(Messages.SelectTablesWizardPage_dataTypeNameColumnText, true);
        // Checking or unchecking a row by hand re-evaluates completion.
        tableViewer.addCheckStateListener(event -> updatePageComplete());
        createButton(group, Messages.SelectTablesWizardPage_selectAllButtonText, true);
        createButton(group, Messages.SelectTablesWizardPage_deselectAllButtonText, false);

        schemas = new ArrayList<ISchemaAdapter>(context.getConnectionProfile().getSchemas());
        for (ISchemaAdapter schema : schemas) {
            schemaCombo.add(schema.getName());
        }
        // the first schema, or when it has no tables the first schema that has some
        int selection = 0;
        // Example: schemas A and B with no tables and C with three gives selection 2. If every
        // schema is empty, selection stays 0. The selection == 0 test stops the loop at the first
        // hit, since any hit is at least 1.
        if (schemas.size() > 1 && schemas.get(0).getTables().isEmpty()) {
            for (int i = 1; i < schemas.size() && selection == 0; i++) {
                if (!schemas.get(i).getTables().isEmpty()) {
                    selection = i;
                }
            }
        }
        // Combo.select does not send a Selection event, so the initial schema is loaded by the
        // explicit setCurrentSchema call below. The listener handles only the user's later
        // choices.
        schemaCombo.addListener(SWT.Selection, event -> setCurrentSchema(schemaCombo.getSelectionIndex()));
        // With no schemas, nothing is selected and the table gets no input.
        if (!schemas.isEmpty()) {
            schemaCombo.select(selection);
            setCurrentSchema(selection);
        }
        setControl(composite);
    }

    /**
     * dataTypeName chooses the column: false shows the table name read-only, true shows and edits
     * the data type name.
     */
    private void createColumn(String title, final boolean dataTypeName) {
        TableViewerColumn column = new TableViewerColumn(tableViewer, SWT.LEFT);
        column.getColumn().setText(title);
        column.getColumn().setWidth(220);
        column.setLabelProvider(new ColumnLabelProvider() {
            public String getText(Object element) {
                // A failure reading a name is logged, and the error message becomes the cell text,
                // so one bad table does not stop the rest of the table from rendering.
                try {
                    return dataTypeName ? getDataTypeName((ITableAdapter) element) : ((ITableAdapter) element).getName();
                } catch (RuntimeException e) {
                    PersistenceIntegrationPlugin.getDefault().logError(Messages.SelectTablesWizardPage_exceptionGettingColumTextErrorMessage, e);
                    return Messages.SelectTablesWizardPage_exceptionGettingColumTextErrorMessage;
                }
            }
        });
        if (dataTypeName) {
            column.setEditingSupport(new EditingSupport(tableViewer) {
                protected CellEditor getCellEditor(Object element) {
                    return new TextCellEditor(tableViewer.getTable());
                }

                protected boolean canEdit(Object element) {
                    return true;
                }

                protected Object getValue(Object element) {
                    return getDataTypeName((ITableAdapter) element);
                }

                protected void setValue(Object element, Object value) {
                    // Null or blank input is ignored, so the previous name stays. Accepted input
                    // is trimmed, so "  Client " is stored as "Client", and only that row's labels
                    // are refreshed.
                    if (value != null && ((String) value).trim().length() > 0) {
                        dataTypeNames.put((ITableAdapter) element, ((String) value).trim());
                        tableViewer.update(element, null);
                    }
                }
            });
        }
    }

    private void createButton(Composite parent, String text, final boolean checked) {
        Button button = new Button(parent, SWT.PUSH);
        button.setText(text);
        button.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
        button.addListener(SWT.Selection, event -> {
            // Checking rows from code does not reach the check-state listener, so completion is
            // updated here.
            tableViewer.setAllChecked(checked);
            updatePageComplete();
        });
    }

    protected void setCurrentSchema(int index) {
        // A negative index means the combo has no selection. It clears the schema and shows an
        // empty table.
        currentSchema = index < 0 ? null : schemas.get(index);
        // Names edited under the previous schema are dropped on every switch, including a reselect
        // of the same schema.
        dataTypeNames.clear();
        tableViewer.setInput(currentSchema == null ? new Object[0] : currentSchema.getTables().toArray());
        updatePageComplete();
    }

    private void updatePageComplete() {
        setPageComplete(tableViewer.getCheckedElements().length > 0);
    }

    /** The name of the data type made from the table: the one the user entered, else one derived from the table name. */
    public String getDataTypeName(ITableAdapter table) {
        String name = dataTypeNames.get(table);
        // A derived name is rebuilt from a new TableDataTypeInput on each call and is never cached
        // in dataTypeNames.
        return name != null ? name : new TableDataTypeInput(table).getDataTypeName();
    }

    public CheckboxTableViewer getTableViewer() {
        return tableViewer;
    }

    public ISchemaAdapter getCurrentSchema() {
        return currentSchema;
    }

    public Collection<ITableAdapter> getSelectedTables() {
        List<ITableAdapter> tables = new ArrayList<ITableAdapter>();
        // Tables come back in the order the viewer reports its checked elements.
        for (Object table : tableViewer.getCheckedElements()) {
            tables.add((ITableAdapter) table);
        }
        return tables;
    }

    /** The data type name of each selected table, as shown to the user. */
    public Map<ITableAdapter, String> getOverrideEntityNames() {
        // Only checked tables get an entry. Names edited for unchecked rows are left out.
        Map<ITableAdapter, String> names = new HashMap<ITableAdapter, String>();
        for (ITableAdapter table : getSelectedTables()) {
            names.put(table, getDataTypeName(table));
        }
        return names;
    }

    public String getDialect() {
        // Worked out on each call from the project of the context's data store and from its
        // connection profile.
        return HibernateDialectProvider.getHibernateDialect(ModelUtils.getProject(context.getDataStore()), context.getConnectionProfile());
    }

    /** The JDBC metadata dialect: none, so Hibernate Tools picks the one for the dialect. */
    public String getMetaDataDialect() {
        return null;
    }
}
