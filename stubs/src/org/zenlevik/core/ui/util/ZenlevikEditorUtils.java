/* Stand-in for the host designer's editor utilities: finds or opens the editor window of a core object. */
package org.zenlevik.core.ui.util;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.ui.forms.CoreObjectEditor;

public final class ZenlevikEditorUtils {

    private ZenlevikEditorUtils() {
    }

    public static CoreObjectEditor getOpenedCoreObjectEditor(ICoreReference reference) {
        for (CoreObjectEditor editor : CoreObjectEditor.getOpenedEditors()) {
            if (reference != null && reference.equals(editor.getModel().getReference())) return editor;
        }
        return null;
    }

    public static CoreObjectEditor openEditor(ICoreReference reference, boolean activate) throws CoreException {
        CoreObjectEditor editor = getOpenedCoreObjectEditor(reference);
        try {
            if (editor == null) {
                editor = new CoreObjectEditor(reference.dereference());
                editor.open(Display.getCurrent());
            }
        } catch (Exception e) {
            throw new CoreException(new Status(IStatus.ERROR, "org.zenlevik.core", "Cannot open the editor of " + reference, e));
        }
        if (activate) editor.getShell().setActive();
        return editor;
    }
}
