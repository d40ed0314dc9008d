/*
 * Stand-in for the designer that hosts this plug-in: starts Equinox in this JVM from the jars on the
 * class path, installs the Eclipse bundles the plug-in needs, the host stand-in bundle (stubs/) and the
 * plug-in's bundle (the project root), and starts them. Classes are shared with the JVM's class path
 * (boot delegation), so the platform adds its registry, workspace, preferences and log.
 */
package org.zenlevik.host;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.connect.FrameworkUtilHelper;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

public final class HostPlatform {

    /** Bundles started in this order; each is found on the class path by its jar's name. */
    private static final String[] STARTED = { "org.apache.felix.scr", "org.eclipse.equinox.common", "org.eclipse.core.jobs",
            "org.eclipse.equinox.registry", "org.eclipse.equinox.preferences", "org.eclipse.core.contenttype",
            "org.eclipse.equinox.app", "org.eclipse.core.runtime", "org.eclipse.core.filesystem",
            "org.eclipse.core.expressions", "org.eclipse.core.resources" };

    private static final String[] INSTALLED = { "org.osgi.service.prefs", "org.osgi.service.component",
            "org.osgi.util.promise", "org.osgi.util.function", "jna-5", "jna-platform" };

    public static final String PLUGIN_PACKAGES = "org.zenlevik.integration.data.persistence|org.zenlevik.extension.data.persistence";

    private static final Map<String, Bundle> BUNDLES_BY_LOCATION = new ConcurrentHashMap<>();

    private static Framework framework;

    private static File root;

    private HostPlatform() {
    }

    /** Starts the platform once per JVM, with the workspace in the given folder. */
    public static synchronized void start(File workspace) throws Exception {
        if (framework != null) return;
        root = new File(System.getProperty("zenlevik.root", System.getProperty("user.dir"))).getAbsoluteFile();
        File scratch = Files.createTempDirectory("zenlevik-host").toFile();
        System.setProperty("osgi.os", "linux");
        System.setProperty("user.home", scratch.getPath());
        Map<String, String> properties = new HashMap<>();
        properties.put("org.osgi.framework.storage", new File(scratch, "configuration").getPath());
        properties.put("org.osgi.framework.storage.clean", "onFirstInit");
        properties.put("osgi.instance.area", workspace.toURI().toString());
        properties.put("osgi.user.area", new File(scratch, "user").toURI().toString());
        properties.put("org.osgi.framework.bootdelegation", "*");
        properties.put("osgi.parentClassloader", "fwk");
        properties.put("eclipse.consoleLog", "true");
        properties.put("osgi.os", "linux");
        Framework started = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(properties);
        framework = started;
        try {
            started.start();
            BundleContext context = started.getBundleContext();
            for (String name : INSTALLED) install(context, jar(name));
            List<Bundle> bundles = new ArrayList<>();
            for (String name : STARTED) bundles.add(install(context, jar(name)));
            bundles.add(install(context, new File(root, "stubs")));
            bundles.add(install(context, root));
            for (Bundle bundle : bundles) bundle.start(Bundle.START_TRANSIENT);
        } catch (Exception | Error e) {
            stop();
            throw e;
        }
    }

    public static synchronized void stop() {
        if (framework == null) return;
        try {
            framework.stop();
            framework.waitForStop(10000);
        } catch (Exception e) {
            // the JVM exits anyway
        }
    }

    private static Bundle install(BundleContext context, File file) throws Exception {
        String location = "reference:" + file.toURI();
        Bundle bundle = context.installBundle(location);
        BUNDLES_BY_LOCATION.put(file.getAbsolutePath(), bundle);
        return bundle;
    }

    private static File jar(String name) {
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.getName().startsWith(name) && file.getName().endsWith(".jar")) return file;
        }
        throw new IllegalStateException("Not on the class path: " + name);
    }

    /** Maps a class to its bundle: the plug-in's packages to the project's bundle, the host's to stubs/, jars by location. */
    public static class BundleFinder implements FrameworkUtilHelper {
        @Override
        public Optional<Bundle> getBundle(Class<?> type) {
            if (framework == null) return Optional.empty();
            String name = type.getName();
            if (name.matches("(" + PLUGIN_PACKAGES + ")\\..*")) return Optional.ofNullable(BUNDLES_BY_LOCATION.get(root.getPath()));
            if (name.startsWith("org.zenlevik.") || name.startsWith("org.eclipse.jet.") || name.startsWith("org.eclipse.emf.validation.")
                    || name.startsWith("org.eclipse.emf.transaction.")) {
                return Optional.ofNullable(BUNDLES_BY_LOCATION.get(new File(root, "stubs").getPath()));
            }
            CodeSource source = type.getProtectionDomain() == null ? null : type.getProtectionDomain().getCodeSource();
            URL url = source == null ? null : source.getLocation();
            return url == null ? Optional.empty() : Optional.ofNullable(BUNDLES_BY_LOCATION.get(new File(url.getPath()).getAbsolutePath()));
        }
    }
}
