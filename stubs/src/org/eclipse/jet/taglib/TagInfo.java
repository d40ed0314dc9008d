/* Stand-in for JET (org.eclipse.jet): a tag's name and the attributes written on it. */
package org.eclipse.jet.taglib;

import java.util.LinkedHashMap;
import java.util.Map;

public class TagInfo {

    private final String tagName;
    private final Map<String, String> attributes;

    public TagInfo(String tagName, Map<String, String> attributes) {
        this.tagName = tagName;
        this.attributes = new LinkedHashMap<>(attributes);
    }

    public String getTagName() {
        return tagName;
    }

    public String getAttribute(String name) {
        return attributes.get(name);
    }
}
