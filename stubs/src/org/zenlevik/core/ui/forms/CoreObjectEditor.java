/*
 * Stand-in for the host designer's editor of a core object (data type, data store). Without a workbench a FormEditor
 * cannot manage pages, so this editor hosts its form pages in a window (one tab each) and switches between them
 * itself. Pages: an overview with the activity links of the extension point org.zenlevik.core.activityLinkProviders,
 * then the pages of every provider on org.zenlevik.core.formPageProviders for the core's type. It owns the EMF
 * editing domain and command stack; Ctrl+S saves the core's and the pages' model files.
 */
package org.zenlevik.core.ui.forms;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.zenlevik.core.model.Core;

public class CoreObjectEditor extends FormEditor {

    private static final List<CoreObjectEditor> OPENED = new CopyOnWriteArrayList<>();

    private final Core model;
    private final AdapterFactoryEditingDomain editingDomain;
    private final List<IFormPage> formPages = new ArrayList<>();
    private final Map<IFormPage, AbstractModelformPageProvider> pageProviders = new HashMap<>();
    private FormToolkit toolkit;
    private Shell shell;
    private CTabFolder folder;
    private IFormPage activePage;

    public CoreObjectEditor(Core model) {
        this.model = model;
        BasicCommandStack commandStack = new BasicCommandStack();
        editingDomain = new AdapterFactoryEditingDomain(new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE),
                commandStack, model.eResource() != null ? model.eResource().getResourceSet() : new ResourceSetImpl());
        commandStack.addCommandStackListener(event -> updateTitle());
    }

    public static List<CoreObjectEditor> getOpenedEditors() {
        return OPENED;
    }

    public Core getModel() {
        return model;
    }

    public EditingDomain getEditingDomain() {
        return editingDomain;
    }

    @Override
    public FormToolkit getToolkit() {
        return toolkit;
    }

    @Override
    protected IPreferenceStore getAPIPreferenceStore() {
        return new PreferenceStore();
    }

    public Shell getShell() {
        return shell;
    }

    /** Opens the editor's window with its pages, the first one active. */
    public Shell open(Display display) throws Exception {
        if (Realm.getDefault() == null) DefaultRealm.install(DisplayRealm.getRealm(display));
        toolkit = new FormToolkit(display);
        shell = new Shell(display);
        shell.setLayout(new FillLayout());
        shell.setSize(1100, 800);
        folder = new CTabFolder(shell, SWT.BOTTOM | SWT.BORDER);
        addPage(new OverviewPage(this));
        String type = model.eClass().getName();
        for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor("org.zenlevik.core.formPageProviders")) {
            if (type.equals(element.getAttribute("coreType"))) {
                AbstractModelformPageProvider provider = (AbstractModelformPageProvider) element.createExecutableExtension("class");
                for (ModelObjectFormPage page : provider.createFormPages(this)) {
                    addPage(page);
                    pageProviders.put(page, provider);
                }
            }
        }
        folder.addListener(SWT.Selection, event -> setActivePage(((IFormPage) event.item.getData()).getId()));
        display.addFilter(SWT.KeyDown, event -> {
            if (event.stateMask == SWT.MOD1 && event.keyCode == 's' && !shell.isDisposed() && display.getActiveShell() == shell) doSave(null);
        });
        shell.addListener(SWT.Close, event -> {
            if (isDirty() && MessageDialog.openQuestion(shell, "Save", "Save the changes of " + model.getName() + "?")) doSave(null);
        });
        shell.addDisposeListener(event -> dispose());
        OPENED.add(this);
        updateTitle();
        shell.open();
        setActivePage(formPages.get(0).getId());
        return shell;
    }

    /** The first page of the provider whose model files have the given extension, or null. */
    public IFormPage findPageForFileExtension(String fileExtension) {
        for (IFormPage page : formPages) {
            if (pageProviders.containsKey(page) && pageProviders.get(page).getFileExtension().equals(fileExtension)) return page;
        }
        return null;
    }

    @Override
    protected void addPages() {
    }

    @Override
    public int addPage(IFormPage page) {
        formPages.add(page);
        page.setIndex(formPages.size() - 1);
        CTabItem item = new CTabItem(folder, SWT.NONE);
        item.setText(page.getTitle());
        item.setData(page);
        return page.getIndex();
    }

    @Override
    public IFormPage findPage(String pageId) {
        for (IFormPage page : formPages) {
            if (page.getId().equals(pageId)) return page;
        }
        return null;
    }

    public List<IFormPage> getPages() {
        return formPages;
    }

    @Override
    public IFormPage setActivePage(String pageId) {
        IFormPage page = findPage(pageId);
        if (page == null) return null;
        CTabItem item = folder.getItem(formPages.indexOf(page));
        if (page.getPartControl() == null) {
            page.createPartControl(folder);
            item.setControl(page.getPartControl());
        }
        if (activePage != null && activePage != page) activePage.setActive(false);
        folder.setSelection(item);
        activePage = page;
        page.setActive(true);
        return page;
    }

    @Override
    public IFormPage getActivePageInstance() {
        return activePage;
    }

    @Override
    public boolean isDirty() {
        return ((BasicCommandStack) editingDomain.getCommandStack()).isSaveNeeded();
    }

    /** Saves the core's file and the files of the pages' models. */
    @Override
    public void doSave(IProgressMonitor monitor) {
        Set<Resource> resources = new LinkedHashSet<>();
        resources.add(model.eResource());
        for (IFormPage page : formPages) {
            EObject pageModel = ((ModelObjectFormPage) page).getModel();
            if (pageModel != null) resources.add(pageModel.eResource());
        }
        try {
            for (Resource resource : resources) {
                if (resource != null) resource.save(null);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot save " + model.getName(), e);
        }
        ((BasicCommandStack) editingDomain.getCommandStack()).saveIsDone();
        updateTitle();
    }

    @Override
    public void doSaveAs() {
    }

    @Override
    public boolean isSaveAsAllowed() {
        return false;
    }

    @Override
    public void dispose() {
        OPENED.remove(this);
        for (IFormPage page : formPages) page.dispose();
        if (toolkit != null) toolkit.dispose();
        if (shell != null && !shell.isDisposed()) shell.dispose();
    }

    private void updateTitle() {
        if (shell != null && !shell.isDisposed()) shell.setText((isDirty() ? "*" : "") + model.getName() + " - " + model.eClass().getName());
    }

    /** The host's first page of a core object: its name and the "Activities" links. */
    static class OverviewPage extends ModelObjectFormPage {

        OverviewPage(FormEditor editor) {
            super(editor, "Overview", "Overview");
        }

        @Override
        protected void createFormContent(IManagedForm managedForm) {
            FormToolkit toolkit = managedForm.getToolkit();
            managedForm.getForm().setText(getExtendedCore().eClass().getName() + " " + getExtendedCore().getName());
            Composite body = managedForm.getForm().getBody();
            body.setLayout(new GridLayout());
            Section section = toolkit.createSection(body, Section.TITLE_BAR);
            section.setText("Activities");
            Composite links = toolkit.createComposite(section);
            links.setLayout(new GridLayout());
            section.setClient(links);
            for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor("org.zenlevik.core.activityLinkProviders")) {
                if (getExtendedCore().eClass().getName().equals(element.getAttribute("coreType"))) {
                    try {
                        for (Hyperlink link : ((IActivityLinkProvider) element.createExecutableExtension("class")).getLinks(toolkit, links, this)) {
                            link.setData("id", link.getText());
                        }
                    } catch (CoreException e) {
                        Platform.getLog(CoreObjectEditor.class).log(e.getStatus());
                    }
                }
            }
        }
    }

    /** Makes the display's realm the default one for data binding, as the workbench does for its UI thread. */
    private abstract static class DefaultRealm extends Realm {
        static void install(Realm realm) {
            setDefault(realm);
        }
    }
}
