/*
 * Stand-in for the host designer's preferences: a setting is the user's value in the workspace preferences
 * (node org.zenlevik.core), else a Java system property of the same name, else the caller's default.
 */
package org.zenlevik.core.preferences;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;

public final class CorePreferences {

    public static final CorePreferences INSTANCE = new CorePreferences();

    private CorePreferences() {
    }

    private IEclipsePreferences node() {
        return Platform.isRunning() ? InstanceScope.INSTANCE.getNode("org.zenlevik.core") : null;
    }

    public String getString(String key, String defaultValue) {
        IEclipsePreferences node = node();
        String value = node == null ? null : node.get(key, null);
        return value != null ? value : System.getProperty(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return Boolean.parseBoolean(getString(key, Boolean.toString(defaultValue)));
    }

    /** Sets the user's value (null removes it). */
    public void setValue(String key, String value) {
        IEclipsePreferences node = node();
        if (value == null) node.remove(key); else node.put(key, value);
    }
}
