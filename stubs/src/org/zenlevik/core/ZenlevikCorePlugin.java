// Stand-in for the host's core plug-in: debug output (system property zenlevik.debug) and the error log.
package org.zenlevik.core;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

public class ZenlevikCorePlugin {

    public static final String PLUGIN_ID = "org.zenlevik.core";
    private static final ZenlevikCorePlugin DEFAULT = new ZenlevikCorePlugin();
    private static final Logger LOGGER = new Logger();

    public static ZenlevikCorePlugin getDefault() {
        return DEFAULT;
    }

    public static Logger logger() {
        return LOGGER;
    }

    public boolean isDebugging() {
        return Boolean.getBoolean("zenlevik.debug");
    }

    public void debug(String message) {
        if (isDebugging())
            System.out.println(message);
    }

    public static class Logger {
        public void log(Throwable e) {
            Platform.getLog(ZenlevikCorePlugin.class).log(new Status(IStatus.ERROR, PLUGIN_ID, String.valueOf(e.getMessage()), e));
        }
    }
}
