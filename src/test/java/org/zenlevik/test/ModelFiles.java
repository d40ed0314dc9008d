package org.zenlevik.test;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.zenlevik.core.model.persistence.filesystem.ZenlevikResourceSet;

/** Model files for tests: the XMI text of data types and data stores, and new resources for files of a project. */
public final class ModelFiles {

    private ModelFiles() {
    }

    /** The file text of a DataType or DataStore holding the given elements. */
    public static String core(String kind, String name, String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<data:" + kind + " xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\""
                + " xmlns:data=\"model.data\" name=\"" + name + "\">\n" + body + "</data:" + kind + ">\n";
    }

    public static String field(String name, String type) {
        return "  <fields name=\"" + name + "\"><dataType type=\"" + type + "\"/></fields>\n";
    }

    /** A relationship to the data type in target.datatype; reverse names its reverse relationship there, or is null. */
    public static String relationship(String name, String cardinality, String target, String reverse) {
        return "  <relationships name=\"" + name + "\" cardinality=\"" + cardinality + "\"><targetDataType href=\"" + target + ".datatype#/\"/>"
                + (reverse == null ? "" : "<reverseRelationship href=\"" + target + ".datatype#//@relationships[name='" + reverse + "']\"/>")
                + "</relationships>\n";
    }

    /** A new resource of the host's resource set for the project's file, holding the content; not saved yet. */
    public static Resource resource(IProject project, String file, EObject content) {
        Resource resource = ZenlevikResourceSet.getResourceSet().createResource(URI.createFileURI(new File(project.getLocation().toFile(), file).getPath()));
        resource.getContents().add(content);
        return resource;
    }
}
