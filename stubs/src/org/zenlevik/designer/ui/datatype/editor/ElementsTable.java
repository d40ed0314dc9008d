/* Stand-in for the host designer's data type editor: a table of a data type's elements (one column per feature). */
package org.zenlevik.designer.ui.datatype.editor;

import java.util.List;

import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.databinding.viewers.ViewersObservables;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.zenlevik.core.model.data.DataPackage;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.ui.tables.TableColumnFactory;
import org.zenlevik.ui.controls.EMFDataBindingComposite;
import org.zenlevik.ui.providers.CompositeTableLabelProvider;
import org.zenlevik.ui.providers.EMFFeatureLabelProvider;

public abstract class ElementsTable extends EMFDataBindingComposite {

    protected final TableViewer viewer;
    protected final TableColumn[] columns;
    private final CompositeTableLabelProvider labelProvider = new CompositeTableLabelProvider();
    private IObservableValue selection;

    protected ElementsTable(Composite parent, int style, String[] titles, EStructuralFeature[] features) {
        super(parent, style, false);
        setLayout(new GridLayout());
        viewer = createTableViewer(this);
        viewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        viewer.getTable().setHeaderVisible(true);
        viewer.getTable().setLinesVisible(true);
        columns = new TableColumn[titles.length];
        for (int i = 0; i < titles.length; i++) {
            columns[i] = new TableColumn(viewer.getTable(), SWT.LEFT);
            columns[i].setText(titles[i]);
            columns[i].setWidth(i == 0 ? 140 : 90);
            labelProvider.setColumnLabelProvider(i, new EMFFeatureLabelProvider(features[i]));
        }
        viewer.setContentProvider(ArrayContentProvider.getInstance());
        viewer.setLabelProvider(labelProvider);
        columnsCreated();
        initColumnEditors(new TableColumnFactory(viewer), labelProvider);
    }

    static EStructuralFeature[] features(String eClass, String... names) {
        DataPackage data = (DataPackage) EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI);
        EStructuralFeature[] features = new EStructuralFeature[names.length];
        for (int i = 0; i < names.length; i++) features[i] = ((org.eclipse.emf.ecore.EClass) data.getEClassifier(eClass)).getEStructuralFeature(names[i]);
        return features;
    }

    protected TableViewer createTableViewer(Composite parent) {
        return createTableViewer(parent, SWT.BORDER | SWT.FULL_SELECTION);
    }

    protected TableViewer createTableViewer(Composite parent, int style) {
        return new TableViewer(parent, style);
    }

    /** Called once the columns exist, before the column editors are set up. */
    protected void columnsCreated() {
    }

    protected void initColumnEditors(TableColumnFactory tableColumnFactory, CompositeTableLabelProvider compositeLabelProvider) {
    }

    protected void setColumnLabelProvider(int column, TableViewerColumn viewerColumn, ColumnLabelProvider provider) {
        labelProvider.setColumnLabelProvider(column, provider);
        viewerColumn.setLabelProvider(provider);
    }

    protected abstract List<?> getElements(DataType dataType);

    public TableViewer getViewer() {
        return viewer;
    }

    @Override
    public void setModel(EObject model) {
        super.setModel(model);
        viewer.setInput(model instanceof DataType ? getElements((DataType) model) : List.of());
    }

    /** The selected element. */
    @Override
    public IObservableValue getObservable() {
        if (selection == null) selection = ViewersObservables.observeSingleSelection(viewer);
        return selection;
    }

    public void refresh() {
        viewer.refresh();
    }
}
