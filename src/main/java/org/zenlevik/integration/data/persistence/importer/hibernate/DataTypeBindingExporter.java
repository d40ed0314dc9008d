/*
 * Exports one .datatypebinding file per entity. init stores the DataTypeBinding template and the
 * pattern "{package-name}/{class-name}.datatypebinding", then registers one descriptor built from
 * them, which CoreExporter runs for each entity. isOutputDirectorySpecified only reports whether
 * an output directory is set.
 */
package org.zenlevik.integration.data.persistence.importer.hibernate;

import java.io.File;

import org.hibernate.cfg.Configuration;

public class DataTypeBindingExporter extends CoreExporter {
	
	private static final String DATATYPE_BINDING_MODEL_FTL = "zenlevik/datatype/DataTypeBinding.ftl"; //$NON-NLS-1$

	public DataTypeBindingExporter(Configuration cfg, File outputdir) {
		super(cfg, outputdir);
	}

	public DataTypeBindingExporter() {
		super();
	}
	
	@Override
	protected void init() {
		setTemplateName(DATATYPE_BINDING_MODEL_FTL);
		setFilePattern("{package-name}/{class-name}.datatypebinding"); //$NON-NLS-1$
		getTemplateDescriptors().add(new TemplateDescriptor(getTemplateName(), getFilePattern()));
	}

	public String getName() {
		return "hbm2sw_datatypebinding"; //$NON-NLS-1$
	}


	public boolean isOutputDirectorySpecified() {
		if (getOutputDirectory() != null) {
			return true;
		}
		return false;
	}


}
