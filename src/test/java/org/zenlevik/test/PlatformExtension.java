/*
 * Gives the tests one running host platform, started on a new temporary workspace folder before
 * the first test class that uses this extension and stopped when the whole test run ends, plus a
 * helper that makes open projects in new temporary folders. Tests must call newProject only after
 * beforeAll has run, because it needs the workspace that the started platform provides.
 */
package org.zenlevik.test;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.ExtensionContext.Store.CloseableResource;
import org.zenlevik.host.HostPlatform;

/** Starts the platform (and so the plug-in) once per test JVM, as the designer does; stops it when the JVM's tests end. */
public class PlatformExtension implements BeforeAllCallback {

    @Override
    public void beforeAll(ExtensionContext context) {
        // The store belongs to the root context and so is shared by every test class in the run;
        // the lambda runs only while the key is absent, so later classes reuse the started
        // platform, and JUnit closes the stored CloseableResource, which calls HostPlatform.stop,
        // when the root context closes.
        context.getRoot().getStore(ExtensionContext.Namespace.GLOBAL).getOrComputeIfAbsent("platform", key -> {
            try {
                HostPlatform.start(Files.createTempDirectory("zenlevik-test-workspace").toFile());
            } catch (Exception e) {
                // The lambda cannot throw a checked exception, so a failed start is rethrown
                // unchecked and fails the test class.
                throw new IllegalStateException(e);
            }
            return (CloseableResource) HostPlatform::stop;
        });
    }

    /** A new, open workspace project in a new folder. */
    public static IProject newProject(String name) throws Exception {
        File folder = Files.createTempDirectory(name).toFile();
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        // createTempDirectory adds random characters to the prefix, so two calls with the same
        // name still give different project names.
        IProject project = workspace.getRoot().getProject(folder.getName());
        IProjectDescription description = workspace.newProjectDescription(folder.getName());
        description.setLocation(new Path(folder.getPath()));
        // Null passes no progress monitor; the project must also be opened before its files can be
        // read or written.
        project.create(description, null);
        project.open(null);
        return project;
    }
}
