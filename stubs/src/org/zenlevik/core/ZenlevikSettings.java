// Stand-in for the host's project settings: per-plug-in properties of a project, kept in the project's
// Eclipse preferences (file .settings/<plug-in id>.prefs in the project).
package org.zenlevik.core;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;

public class ZenlevikSettings {

    private final String pluginId;

    private ZenlevikSettings(String pluginId) {
        this.pluginId = pluginId;
    }

    public static ZenlevikSettings getInstance(String pluginId) {
        return new ZenlevikSettings(pluginId);
    }

    public String getProperty(IProject project, String key) {
        return new ProjectScope(project).getNode(pluginId).get(key, null);
    }
}
