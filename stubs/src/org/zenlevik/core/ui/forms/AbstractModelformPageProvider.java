/*
 * Stand-in for the host designer's editor framework: a provider of form pages declared on the extension point
 * org.zenlevik.core.formPageProviders; each nested <page class id title> element becomes a page of the editor.
 */
package org.zenlevik.core.ui.forms;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.ui.forms.editor.FormEditor;

public abstract class AbstractModelformPageProvider implements IExecutableExtension {

    private IConfigurationElement config;

    public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
        this.config = config;
    }

    protected abstract ModelObjectFormPage createFormPage(FormEditor editor, String className, String id, String title) throws Exception;

    public abstract String getFileExtension();

    public List<ModelObjectFormPage> createFormPages(FormEditor editor) throws Exception {
        List<ModelObjectFormPage> pages = new ArrayList<>();
        for (IConfigurationElement page : config.getChildren("page")) {
            pages.add(createFormPage(editor, page.getAttribute("class"), page.getAttribute("id"), page.getAttribute("title")));
        }
        return pages;
    }
}
