/*
 * Drives the persistence pages of the core object editor through their SWT widgets and checks
 * three things: edits reach the binding models, they can be undone through the editing domain's
 * command stack, and saving writes them to disk. Each test opens an editor on a model file copied
 * from example/model into a workspace project and activates a page by its id. It finds widgets by
 * walking the control tree and fires the SWT events the widgets listen to. Dialogs are answered by
 * a UI timer that must be scheduled before the action that opens them. The editor a test opens is
 * disposed after it.
 */
package org.zenlevik.integration.data.persistence.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.importer.datatype.IDataTypeImporter;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.ui.forms.CoreObjectEditor;
import org.zenlevik.core.ui.util.ZenlevikEditorUtils;
import org.zenlevik.designer.ui.datatype.editor.ElementsTable;
import org.zenlevik.eclipse.emf.ModelProvider;
import org.zenlevik.extension.data.persistence.CascadeType;
import org.zenlevik.extension.data.persistence.DataStoreBinding;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.JoinColumn;
import org.zenlevik.extension.data.persistence.RelationshipBinding;
import org.zenlevik.integration.data.persistence.model.datatype.DataTypeBindingHelper;
import org.zenlevik.integration.data.persistence.ui.datastore.editor.DataStoreMappingPage;
import org.zenlevik.integration.data.persistence.ui.datatype.editor.RelationshipsBindingDetailsSection;
import org.zenlevik.test.PlatformExtension;

@ExtendWith(PlatformExtension.class)
class EditorPagesTest {

    /**
     * Shared by the editor and by the timers that answer dialogs, so those timers run in the same
     * event loop a modal dialog spins.
     */
    private final Display display = Display.getDefault();
    /**
     * Set by open, or directly by a test; disposed in close after every test.
     */
    private CoreObjectEditor editor;
    /**
     * Created on the first load of a test instance; with JUnit's default per-method instances,
     * each test starts with none.
     */
    private IProject project;

    @AfterEach
    void close() {
        // Stays null if loading the model threw before the editor was built.
        if (editor != null) editor.dispose();
    }

    /**
     * Copies every file whose name contains ".data" (data types, data stores and their bindings)
     * once per project, then returns the model behind the named workspace file.
     */
    private Core load(String name) throws Exception {
        if (project == null) {
            project = PlatformExtension.newProject("editor");
            for (File file : new File("example/model").listFiles((dir, n) -> n.contains(".data"))) {
                Files.copy(file.toPath(), project.getLocation().toFile().toPath().resolve(file.getName()));
            }
            // The files were copied with java.nio behind the workspace's back, so a refresh is
            // needed before project.getFile and dereference can see them.
            project.refreshLocal(IResource.DEPTH_INFINITE, null);
        }
        return ReferenceAdapterUtils.getKey(project.getFile(name)).dereference();
    }

    /**
     * The page id doubles as the page name used in the tests, such as "Database Mapping"; the
     * returned control is the page's root, searched by find.
     */
    private Composite open(String file, String pageId) throws Exception {
        editor = new CoreObjectEditor(load(file));
        editor.open(display);
        return (Composite) editor.setActivePage(pageId).getPartControl();
    }

    /**
     * Depth-first and pre-order: the control comes before its children, and children in
     * getChildren order. The tests' indexes, such as texts.get(3), depend on this order.
     */
    private static <T> List<T> find(Control control, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(control)) found.add(type.cast(control));
        if (control instanceof Composite) for (Control child : ((Composite) control).getChildren()) found.addAll(find(child, type));
        return found;
    }

    private static Button button(Control root, String text) {
        // get() throws NoSuchElementException when no button has this text; text.equals also copes
        // with buttons whose text is null.
        return find(root, Button.class).stream().filter(b -> text.equals(b.getText())).findFirst().get();
    }

    private static void type(Text text, String value) {
        // The tests expect a focus-out to commit the value into the model, so setText alone would
        // leave the binding unchanged.
        text.setText(value);
        text.notifyListeners(SWT.FocusOut, new Event());
    }

    private static void click(Button button, boolean selected) {
        // In SWT, setSelection alone fires no Selection listeners, so the event is sent by hand.
        button.setSelection(selected);
        button.notifyListeners(SWT.Selection, new Event());
    }

    /** Presses the button of the next dialog that opens and returns its title. */
    private List<String> answerNextDialog(String buttonText, String... texts) {
        // The list is empty on return and filled only when the timer fires, 300 ms later, inside
        // the event loop of the modal dialog opened by the caller's next action. Whatever shell is
        // active at that moment is taken as the dialog. Values fill its Text fields in find order,
        // so for ("OK", "CUSTOMER_ID", "ID") the first field gets CUSTOMER_ID and the second gets
        // ID.
        List<String> titles = new ArrayList<>();
        display.timerExec(300, () -> {
            Shell dialog = display.getActiveShell();
            titles.add(dialog.getText());
            List<Text> fields = find(dialog, Text.class);
            for (int i = 0; i < texts.length; i++) fields.get(i).setText(texts[i]);
            button(dialog, buttonText).notifyListeners(SWT.Selection, new Event());
        });
        return titles;
    }

    private Object model(String pageId) {
        // The page must implement ModelProvider, or the cast throws.
        return ((ModelProvider) editor.findPage(pageId)).getModel();
    }

    private String file(String name) throws Exception {
        // Reads the file from disk, so it shows what doSave really wrote.
        return Files.readString(Path.of(project.getFile(name).getLocationURI()));
    }

    /**
     * The first Text is the table name. Selecting a field in the first ElementsTable fills the
     * column details, whose name is Text index 3. The save comes before the undos. Each edit is
     * its own command, so two undos revert the column and then the table.
     */
    @Test
    void databaseMappingPageEditsTableAndColumnsUndoablyAndSaves() throws Exception {
        Composite page = open("Customer.datatype", "Database Mapping");
        DataTypeBinding binding = (DataTypeBinding) model("Database Mapping");
        List<Text> texts = find(page, Text.class);
        assertEquals("Customer", texts.get(0).getText());
        type(texts.get(0), "CUSTOMERS");
        DataType customer = (DataType) editor.getModel();
        Field name = customer.getField("name");
        find(page, ElementsTable.class).get(0).getViewer().setSelection(new StructuredSelection(name));
        type(texts.get(3), "CUST_NAME");
        assertEquals("CUSTOMERS", binding.getTable().getName());
        assertEquals("CUST_NAME", DataTypeBindingHelper.getFieldBinding(binding, name).getColumn().getName());
        editor.doSave(null);
        assertTrue(file("Customer.datatypebinding").contains("CUST_NAME"));
        CommandStack stack = editor.getEditingDomain().getCommandStack();
        stack.undo();
        stack.undo();
        assertEquals("Customer", binding.getTable().getName());
        assertEquals("name", DataTypeBindingHelper.getFieldBinding(binding, name).getColumn().getName());
    }

    /**
     * The field is added straight to the model, outside any command, so it has no binding. Leaving
     * the page and coming back synchronizes the binding, adding a column named after the field,
     * and one undo removes that again.
     */
    @Test
    void activatingTheMappingPageSynchronizesTheBindingUndoably() throws Exception {
        open("Customer.datatype", "Database Mapping");
        DataType customer = (DataType) editor.getModel();
        DataTypeBinding binding = (DataTypeBinding) model("Database Mapping");
        Field added = EcoreUtil.copy(customer.getField("name"));
        added.setName("email");
        customer.getFields().add(added);
        assertNull(DataTypeBindingHelper.getFieldBinding(binding, added));
        editor.setActivePage("Overview");
        editor.setActivePage("Database Mapping");
        assertEquals("email", DataTypeBindingHelper.getFieldBinding(binding, added).getColumn().getName());
        editor.getEditingDomain().getCommandStack().undo();
        assertNull(DataTypeBindingHelper.getFieldBinding(binding, added));
    }

    /**
     * The second ElementsTable lists relationships. The dialog answer is scheduled before "Add..."
     * opens the join column dialog. Checking "All" raises a warning dialog titled "Cascade All",
     * which is answered with OK. Unchecking has no timer scheduled and only clears the cascade
     * type.
     */
    @Test
    void joinColumnDialogAddsAJoinColumnAndCascadeAllWarnsOnTheOwningSide() throws Exception {
        Composite page = open("Order.datatype", "Database Mapping");
        DataType order = (DataType) editor.getModel();
        DataTypeBinding binding = (DataTypeBinding) model("Database Mapping");
        find(page, ElementsTable.class).get(1).getViewer().setSelection(new StructuredSelection(order.getRelationship("customer")));
        RelationshipBinding relationship = DataTypeBindingHelper.getRelationshipBinding(binding, order.getRelationship("customer"));

        answerNextDialog("OK", "CUSTOMER_ID", "ID");
        button(page, "Add...").notifyListeners(SWT.Selection, new Event());
        JoinColumn column = relationship.getJoinTable().getJoinColumns().get(0);
        assertEquals("CUSTOMER_ID", column.getName());
        assertEquals("ID", column.getReferencedColumnName());

        List<String> warnings = answerNextDialog("OK");
        click(button(page, "All"), true);
        assertEquals(List.of("Cascade All"), warnings);
        assertTrue(relationship.getCascadeTypes().contains(CascadeType.ALL));
        click(button(page, "All"), false);
        assertFalse(relationship.getCascadeTypes().contains(CascadeType.ALL));
    }

    /**
     * Customer's orders is the non-owning side, so the first ImageHyperlink names the owning data
     * type. A KeyDown with '\r' activates a forms hyperlink. The editor it opens is disposed here
     * because close disposes only the test's own editor.
     */
    @Test
    void theOwnerLinkOfTheNonOwningSideShowsAndOpensTheOwningDataType() throws Exception {
        Composite page = open("Customer.datatype", "Database Mapping");
        DataType customer = (DataType) editor.getModel();
        find(page, ElementsTable.class).get(1).getViewer().setSelection(new StructuredSelection(customer.getRelationship("orders")));
        ImageHyperlink owner = find(page, ImageHyperlink.class).get(0);
        assertEquals("Order", owner.getText());
        Event enter = new Event();
        enter.character = '\r';
        owner.notifyListeners(SWT.KeyDown, enter);
        CoreObjectEditor opened = ZenlevikEditorUtils.getOpenedCoreObjectEditor(customer.getRelationship("orders").getTargetDataType().getReference());
        assertNotNull(opened);
        opened.dispose();
    }

    /**
     * Setting a relationship and then null checks that the owner link is reset, not left showing
     * the previous owner.
     */
    @Test
    void theRelationshipDetailsWithoutARelationshipShowNoneSelected() throws Exception {
        Composite page = open("Order.datatype", "Database Mapping");
        RelationshipsBindingDetailsSection details = find(page, RelationshipsBindingDetailsSection.class).get(0);
        details.setModel(((DataType) editor.getModel()).getRelationship("customer"));
        details.setModel(null);
        assertEquals("(none selected)", find(details, ImageHyperlink.class).get(0).getText());
    }

    /**
     * The first Text on this page holds the minimum pool size; the saved binding file stores the
     * logging flag as the attribute showSQL.
     */
    @Test
    void dataStorePageEditsLoggingPoolSizeAndXA() throws Exception {
        Composite page = open("Shop.datastore", "Database Configuration");
        DataStoreBinding binding = (DataStoreBinding) model("Database Configuration");
        click(button(page, "Enable SQL logging"), true);
        type(find(page, Text.class).get(0), "5");
        click(button(page, "Enable XA data source"), true);
        assertTrue(binding.isShowSQL());
        assertEquals(5, binding.getMinPoolSize());
        assertTrue(binding.isXaDataSourceEnabled());
        editor.doSave(null);
        assertTrue(file("Shop.datastorebinding").contains("showSQL=\"true\""));
    }

    @Test
    void activityLinkSwitchesToTheDatabaseConfigurationPage() throws Exception {
        Composite overview = open("Shop.datastore", "Overview");
        Event enter = new Event();
        enter.character = '\r';
        // ImageHyperlink extends Hyperlink, so this takes the first hyperlink of either kind in
        // tree order.
        find(overview, Hyperlink.class).get(0).notifyListeners(SWT.KeyDown, enter);
        assertEquals("Database Configuration", editor.getActivePageInstance().getId());
    }

    /**
     * The page is added under the id "Test" with a stub importer. The stub returns the store's
     * existing first type plus a renamed copy, "Invoice". Shop starts with two types, so only the
     * copy is new: the count goes from 2 to 3, it lands at index 2, and a single undo returns the
     * count to 2.
     */
    @Test
    void importLinkAddsOnlyNewTypesUndoably() throws Exception {
        editor = new CoreObjectEditor(load("Shop.datastore"));
        editor.open(display);
        DataStore shop = (DataStore) editor.getModel();
        DataType imported = EcoreUtil.copy(shop.getDataTypes().get(0));
        imported.setName("Invoice");
        Set<DataType> types = Set.of(shop.getDataTypes().get(0), imported);
        editor.addPage(new DataStoreMappingPage(editor, "Test", "Test") {
            @Override
            protected IDataTypeImporter getDefaultImporterExtension() {
                return new IDataTypeImporter() {
                    public Set<DataType> importDataTypes(DataStore dataStore) {
                        return types;
                    }

                    public Set<DataType> refreshTypes(DataStore dataStore) {
                        return types;
                    }

                    public Set<DataType> getImportedDataTypes() {
                        return types;
                    }
                };
            }
        });
        Composite page = (Composite) editor.setActivePage("Test").getPartControl();
        find(page, Link.class).get(0).notifyListeners(SWT.Selection, new Event());
        assertEquals(3, shop.getDataTypes().size());
        assertEquals("Invoice", shop.getDataTypes().get(2).getName());
        assertFalse(((DataStoreBinding) model("Test")).isAllowTableModifications());
        editor.getEditingDomain().getCommandStack().undo();
        assertEquals(2, shop.getDataTypes().size());
    }
}
