/* Stand-in for the host designer's form helpers: an expanded section takes the spare height of its grid, a collapsed one gives it up. */
package org.zenlevik.ui.forms;

import org.eclipse.swt.layout.GridData;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.Section;

public final class SectionExpansionGridModifier extends ExpansionAdapter {

    private final Section section;

    private SectionExpansionGridModifier(Section section) {
        this.section = section;
    }

    public static void attachTo(Section section) {
        SectionExpansionGridModifier modifier = new SectionExpansionGridModifier(section);
        section.addExpansionListener(modifier);
        modifier.apply(section.isExpanded());
    }

    @Override
    public void expansionStateChanged(ExpansionEvent e) {
        apply(e.getState());
        section.getParent().layout(true, true);
    }

    private void apply(boolean expanded) {
        if (section.getLayoutData() instanceof GridData) ((GridData) section.getLayoutData()).grabExcessVerticalSpace = expanded;
    }
}
