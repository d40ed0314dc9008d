/*
 * Supplies form pages for files with the datastorebinding extension, and creates each page by
 * reflection from a class name that the caller gives.
 */
package org.zenlevik.integration.data.persistence.ui;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.ui.forms.editor.FormEditor;
import org.zenlevik.core.ui.forms.AbstractModelformPageProvider;
import org.zenlevik.core.ui.forms.ModelObjectFormPage;

public class DataStoreFormPageExtension extends AbstractModelformPageProvider
{

    /**
     * The named class must be loadable here and must declare a public constructor taking
     * (FormEditor, String, String). The values array passes editor, id and title in that order,
     * and every reflection failure propagates to the caller.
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
        return "datastorebinding"; //$NON-NLS-1$
    }

}
