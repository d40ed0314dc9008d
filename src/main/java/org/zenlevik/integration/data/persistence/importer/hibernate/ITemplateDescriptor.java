package org.zenlevik.integration.data.persistence.importer.hibernate;

/**
 * A FreeMarker template and the pattern of the file it produces per entity.
 */
public interface ITemplateDescriptor {
    String getTemplateName();
    void setTemplateName(String templateName);
    String getFilePattern();
    void setFilePattern(String filePattern);
}
