/*
 * Holds a template name paired with a file pattern as a mutable bean; both values can be given to
 * the two-argument constructor or set later, and neither the constructor nor the setters check
 * them for null.
 */
package org.zenlevik.integration.data.persistence.importer.hibernate;

/**
 * Normalized pojo implementation of {@link ITemplateDescriptor}
 *
 */
public class TemplateDescriptor implements ITemplateDescriptor {

    private String templateName;
    private String filePattern;

    /**
     * The no-argument constructor leaves both values null until the setters run.
     */
    public TemplateDescriptor() {
    }

    public TemplateDescriptor(String templateName, String filePattern) {
        this.templateName = templateName;
        this.filePattern = filePattern;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getFilePattern() {
        return filePattern;
    }

    public void setFilePattern(String filePattern) {
        this.filePattern = filePattern;
    }

}
