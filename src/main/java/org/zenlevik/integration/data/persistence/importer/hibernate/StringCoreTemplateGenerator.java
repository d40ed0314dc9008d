/*
 * Renders the descriptor's template into memory, with the caller's extra values added to the
 * shared helper context only for that run. It then parses the text as a model resource in the
 * exporter's resource set, keyed by the output file's location, and keeps the first root if it is
 * a Core so that getCore can return it. The descriptor must be set before generate is called.
 * getCore reflects the latest generate that got past loading, and is null before any call.
 */
package org.zenlevik.integration.data.persistence.importer.hibernate;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.hibernate.tool.hbm2x.ExporterException;
import org.hibernate.tool.hbm2x.TemplateHelper;
import org.zenlevik.core.model.Core;

/**
 * Runs the template into a string and loads the model element from it into the exporter's resource
 * set, under the URI of the file it would have been written to, so nothing is written to disk.
 */
public class StringCoreTemplateGenerator extends AbstractCoreTemplateGenerator {

    private final TemplateHelper templateHelper;
    private final CoreExporter exporter;
    private Core core;

    public StringCoreTemplateGenerator(TemplateHelper templateHelper, CoreExporter exporter) {
        this.templateHelper = templateHelper;
        this.exporter = exporter;
    }

    public void generate(Map additionalContext, IFile outputFile) {
        StringWriter writer = new StringWriter();
        String templateName = getTemplateDescriptor().getTemplateName();
        // Each extra entry goes into the helper's shared context. Keys are cast to String, so a
        // non-String key throws ClassCastException before the template runs.
        for (Iterator<?> it = additionalContext.entrySet().iterator(); it.hasNext();) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
            templateHelper.putInContext((String) entry.getKey(), entry.getValue());
        }
        try {
            // Output goes to the in-memory writer, never to outputFile; the file serves only as
            // the resource's URI.
            templateHelper.processTemplate(templateName, writer, templateName);
        } finally {
            // Removal sits in finally so that a failing template does not leave this entity's
            // values in the shared context for the next template run.
            for (Iterator<?> it = additionalContext.entrySet().iterator(); it.hasNext();) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
                templateHelper.removeFromContext((String) entry.getKey(), entry.getValue());
            }
        }
        URI uri = URI.createFileURI(outputFile.getLocation().toOSString());
        // An existing resource for the same URI is reused and unloaded first, so the new text
        // replaces its earlier contents instead of adding a second resource for one file.
        Resource resource = exporter.getResourceSet().getResource(uri, false);
        if (resource == null) {
            resource = exporter.getResourceSet().createResource(uri);
        } else {
            resource.unload();
        }
        try {
            // The rendered text is encoded as UTF-8 bytes. A parse failure is rethrown as
            // ExporterException naming the template and file, and leaves core as it was.
            resource.load(new ByteArrayInputStream(writer.toString().getBytes(StandardCharsets.UTF_8)), null);
        } catch (IOException e) {
            throw new ExporterException("Error loading the output of " + templateName + " for " + outputFile, e);
        }
        // Only the first root counts. An empty resource, or a first root that is not a Core, sets
        // core to null.
        EObject root = resource.getContents().isEmpty() ? null : resource.getContents().get(0);
        core = root instanceof Core ? (Core) root : null;
    }

    public Core getCore() {
        return core;
    }
}
