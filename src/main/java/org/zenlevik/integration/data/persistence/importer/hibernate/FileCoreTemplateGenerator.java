/*
 * Renders one template into a workspace file and then loads the model element stored in that file.
 * generate must run before getCore, because getCore reads the file recorded by the most recent
 * generate call.
 */
package org.zenlevik.integration.data.persistence.importer.hibernate;

import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.hibernate.tool.hbm2x.ArtifactCollector;
import org.hibernate.tool.hbm2x.ExporterException;
import org.hibernate.tool.hbm2x.TemplateHelper;
import org.hibernate.tool.hbm2x.TemplateProducer;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;

/**
 * Writes the template's output to the output file and loads the model element from it.
 */
public class FileCoreTemplateGenerator extends AbstractCoreTemplateGenerator {

    private final TemplateProducer producer;
    private IFile outputFile;

    public FileCoreTemplateGenerator(TemplateHelper templateHelper, ArtifactCollector collector) {
        // One producer is built here and reused for every generate call.
        this.producer = new TemplateProducer(templateHelper, collector);
    }

    public void generate(Map additionalContext, IFile outputFile) {
        this.outputFile = outputFile;
        String templateName = getTemplateDescriptor().getTemplateName();
        // The template name serves as both the template to render and the output identifier.
        // Output goes to the file's local filesystem path.
        producer.produce(additionalContext, templateName, outputFile.getLocation().toFile(), templateName);
    }

    public Core getCore() {
        // Returns null before any generate call, or when the recorded file does not exist.
        if (outputFile == null || !outputFile.exists()) {
            return null;
        }
        try {
            return ReferenceAdapterUtils.getKey(outputFile).dereference();
        } catch (PersistenceException e) {
            // A load failure surfaces as ExporterException, with the file named in the message.
            throw new ExporterException("Error loading " + outputFile, e);
        }
    }
}
