/*
 * Supplies form pages for files with the datatypebinding extension, and builds each page by
 * reflection from a caller-supplied class name.
 */
package org.zenlevik.integration.data.persistence.ui;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.ui.forms.editor.FormEditor;
import org.zenlevik.core.ui.forms.AbstractModelformPageProvider;
import org.zenlevik.core.ui.forms.ModelObjectFormPage;

public class DataTypeFormPageExtension extends AbstractModelformPageProvider
{

    /**
     * Needs a public (FormEditor, String, String) constructor on the named class, which receives
     * editor, id and title in that order. A class that is not a ModelObjectFormPage fails at the
     * cast, and reflection errors reach the caller.
     */
    protected ModelObjectFormPage createFormPage(FormEditor editor, String className, String id, String title) 
            throws ClassNotFoundException, SecurityException, NoSuchMethodException, IllegalArgumentException, InstantiationException, IllegalAccessException, InvocationTargetException
    {
        Class<?> formPageClass = Class.forName(className);
        Object[] values = { editor, id, title };
        Constructor<?> c  = formPageClass.getConstructor(FormEditor.class, String.class, String.class);
        return (ModelObjectFormPage) c.newInstance(values);
    }

    public String getFileExtension()
    {
        return "datatypebinding"; //$NON-NLS-1$
    }

}
