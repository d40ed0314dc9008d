/*
 * The designer's part of the example: starts the platform (and so the plug-in), opens a folder as a
 * workspace project, loads its model and runs one command.
 * Usage: Main FOLDER generate | validate | inputs STORE | import STORE | edit FILE
 */
package org.zenlevik.example;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.persistence.tools.ConnectionProfileFactory;
import org.zenlevik.host.HostPlatform;
import org.zenlevik.integration.data.persistence.PersistenceIntegrationPlugin;

/**
 * Starts the host platform on a new temporary workspace, loads the folder's model, runs one
 * command and always stops the platform before exiting. The exit status is 0 on success, 1 when an
 * exception escaped, and 2 for missing arguments or an unknown command.
 */
public final class Main {

    /** The loaded model of the folder. */
    public static final class Model {
        /**
         * Set by open to the workspace project named after the folder.
         */
        public IProject project;
        /**
         * Both lists are filled in the sorted file-name order that open uses.
         */
        public final List<DataStore> dataStores = new ArrayList<>();
        public final List<DataType> dataTypes = new ArrayList<>();
    }

    public static void main(String[] args) throws Exception {
        // Too few arguments exits with status 2 before the platform is started.
        if (args.length < 2) {
            System.err.println("Usage: Main FOLDER generate | validate | inputs STORE | import STORE | edit FILE");
            System.exit(2);
        }
        int status = 0;
        try {
            // Each run gets a fresh temporary directory, so the workspace starts with no projects.
            HostPlatform.start(Files.createTempDirectory("zenlevik-workspace").toFile());
            System.out.println("Plug-in " + PersistenceIntegrationPlugin.PLUGIN_ID + ": "
                    + (Platform.getBundle(PersistenceIntegrationPlugin.PLUGIN_ID).getState() == org.osgi.framework.Bundle.ACTIVE ? "started" : "not started"));
            Model model = open(new File(args[0]).getAbsoluteFile());
            // The third argument is optional and is null when absent; each command receives it as
            // given.
            String arg = args.length > 2 ? args[2] : null;
            switch (args[1]) {
            case "generate":
                Bindings.run(model, arg);
                // "generate" runs the three printers in this order: bindings, annotations, then
                // persistence units.
                Annotations.run(model, arg);
                Units.run(model, arg);
                break;
            case "validate":
                Validate.run(model, arg);
                break;
            case "inputs":
            case "import":
                Importer.run(model, args[1], arg);
                break;
            case "edit":
                Edit.run(model, arg);
                break;
            default:
                System.err.println("Unknown command " + args[1]);
                // An unknown command only sets the status, so the platform is still stopped in
                // finally.
                status = 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 1;
        } finally {
            // Runs on every path, including exceptions, before System.exit ends the JVM.
            HostPlatform.stop();
        }
        System.exit(status);
    }

    /** Opens the folder as a workspace project and loads every data store and data type in it. */
    public static Model open(File folder) throws Exception {
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        Model model = new Model();
        model.project = workspace.getRoot().getProject(folder.getName());
        if (!model.project.exists()) {
            IProjectDescription description = workspace.newProjectDescription(folder.getName());
            // The project's location is the folder itself, so its files are used in place.
            description.setLocation(new Path(folder.getPath()));
            model.project.create(description, null);
        }
        model.project.open(null);
        // The designer's connection profiles: the folder's file unless the setting names one.
        File profiles = new File(folder, ConnectionProfileFactory.DEFAULT_PROFILES_FILE);
        // An explicitly set property wins, and the folder's file is used only when it exists as a
        // regular file.
        if (System.getProperty(ConnectionProfileFactory.PROFILES_FILE_SETTING) == null && profiles.isFile()) {
            System.setProperty(ConnectionProfileFactory.PROFILES_FILE_SETTING, profiles.getPath());
        }
        // The refresh makes the files on disk known as workspace resources before the visitor
        // walks them.
        model.project.refreshLocal(IResource.DEPTH_INFINITE, null);
        List<IFile> files = new ArrayList<>();
        // Returning true makes the visitor descend into every folder, so files at any depth are
        // collected.
        model.project.accept(resource -> {
            if (resource instanceof IFile) files.add((IFile) resource);
            return true;
        });
        // Sorting by simple name makes the load order and printed order independent of the visit
        // order. The sort is stable, so files with equal names keep their visit order.
        files.sort((a, b) -> a.getName().compareTo(b.getName()));
        for (IFile file : files) {
            if ("datastore".equals(file.getFileExtension()) || "datatype".equals(file.getFileExtension())) {
                // Only .datastore and .datatype files are resolved, through their reference key. A
                // resolved object of any other class is skipped without a message.
                Core core = ReferenceAdapterUtils.getKey(file).dereference();
                if (core instanceof DataStore) {
                    model.dataStores.add((DataStore) core);
                    System.out.println("Loaded data store " + core.getName() + " (" + ((DataStore) core).getDataTypes().size() + " data types)");
                } else if (core instanceof DataType) {
                    DataType type = (DataType) core;
                    model.dataTypes.add(type);
                    System.out.println("Loaded data type " + type.getName() + " (" + type.getFields().size() + " fields, "
                            + type.getRelationships().size() + " relationships)");
                }
            }
        }
        return model;
    }
}
