/* Stand-in for JET (org.eclipse.jet): a tag without content; the runtime hands it its TagInfo before doAction. */
package org.eclipse.jet.taglib;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;

public abstract class AbstractEmptyTag {

    private TagInfo tagInfo;

    public void setTagInfo(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
    }

    public TagInfo getTagInfo() {
        return tagInfo;
    }

    public String getAttribute(String name) {
        return tagInfo == null ? null : tagInfo.getAttribute(name);
    }

    public abstract void doAction(TagInfo td, JET2Context context, JET2Writer out) throws JET2TagException;
}
