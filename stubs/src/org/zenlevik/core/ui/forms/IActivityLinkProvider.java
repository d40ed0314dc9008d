/* Stand-in for the host designer's editor framework: contributes links to the "Activities" section of an editor. */
package org.zenlevik.core.ui.forms;

import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.zenlevik.eclipse.emf.ModelProvider;

public interface IActivityLinkProvider {

    List<Hyperlink> getLinks(FormToolkit toolkit, Composite parent, ModelProvider modelProvider);
}
