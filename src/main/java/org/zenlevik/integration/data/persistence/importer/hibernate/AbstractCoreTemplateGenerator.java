/*
 * Holds the template descriptor for a core template generator; CoreExporter sets it right after
 * creating each generator.
 */
package org.zenlevik.integration.data.persistence.importer.hibernate;

public abstract class AbstractCoreTemplateGenerator implements ICoreTemplateGenerator {
	
	private ITemplateDescriptor templateDescriptor;


	public ITemplateDescriptor getTemplateDescriptor() {
		return templateDescriptor;
	}

	public void setTemplateDescriptor(ITemplateDescriptor templateDescriptor) {
		this.templateDescriptor = templateDescriptor;
	}
	
}
