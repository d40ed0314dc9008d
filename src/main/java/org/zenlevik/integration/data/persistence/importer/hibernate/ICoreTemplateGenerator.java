package org.zenlevik.integration.data.persistence.importer.hibernate;

import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.zenlevik.core.model.Core;

/**
 * Runs one template for an entity and gives the model element it produced.
 */
public interface ICoreTemplateGenerator {
    ITemplateDescriptor getTemplateDescriptor();
    void setTemplateDescriptor(ITemplateDescriptor templateDescriptor);
    void generate(Map additionalContext, IFile outputFile);
    Core getCore();
}
