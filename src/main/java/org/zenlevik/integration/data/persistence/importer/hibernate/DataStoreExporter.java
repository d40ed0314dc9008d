/*
 * Produces a single datastore properties file from DataStore.ftl. The template receives an
 * iterator over all mapped POJOs and a Cfg2ModelTool. The file is written at
 * "/<name>/.properties.datastore" under the output directory. The name defaults to "datastore"
 * when unset; for example, setDataStoreName("sales") gives "/sales/.properties.datastore". Both
 * constructors call init, which sets the template and computes the initial pattern.
 */
package org.zenlevik.integration.data.persistence.importer.hibernate;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.hibernate.cfg.Configuration;
import org.hibernate.tool.hbm2x.AbstractExporter;
import org.hibernate.tool.hbm2x.TemplateProducer;

public class DataStoreExporter extends AbstractExporter {

	private static final String DATASTORE_MODEL_FTL = "zenlevik/datastore/DataStore.ftl"; //$NON-NLS-1$
	private static final String DEFAULT_DATA_STORE_NAME = "datastore"; //$NON-NLS-1$
	private String templateName;
	private String filePattern;
	
	private String dataStoreName;

	
	/**
	 * This constructor sets no configuration or output directory, and doStart reads both, so they
	 * must be set before the export starts.
	 */
	public DataStoreExporter(String dataStoreName) {
		this.dataStoreName = dataStoreName;
		init();
	}

	public DataStoreExporter(Configuration cfg, File outputdir) {
		super(cfg, outputdir);
		init();
	}
	
	
	public String getDataStoreName() {
		// Serves as the name of the folder the datastore properties file is put into
		if (dataStoreName == null) {
			return DEFAULT_DATA_STORE_NAME;
		}
		return dataStoreName;
	}

	/**
	 * The file pattern is recomputed here because it embeds the name; a null name falls back to
	 * "datastore".
	 */
	public void setDataStoreName(String name) {
		this.dataStoreName = name;
		setFilePattern("/" + getDataStoreName() + "/.properties.datastore"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public String getTemplateName() {
		return templateName;
	}
	
	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}
	
	
	protected void init() {
		setTemplateName(DATASTORE_MODEL_FTL);
		setFilePattern("/" + getDataStoreName() + "/.properties.datastore"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public String getName() {
		return "hbm2sw_datastore"; //$NON-NLS-1$
	}

	protected void doStart() {
		HashMap additionalContext = new HashMap();
		additionalContext.put("pojoiterator", getPOJOIterator()); //$NON-NLS-1$
		additionalContext.put("c2m", new Cfg2ModelTool()); //$NON-NLS-1$		
			
		TemplateProducer producer = new TemplateProducer(getTemplateHelper(), getArtifactCollector());

		// Output goes to a File built from the output directory and the current file pattern.
		producer.produce(additionalContext, getTemplateName(), new File(
				getOutputDirectory(), filePattern), templateName );
	}

	private Iterator getPOJOIterator() {

		return getCfg2JavaTool().getPOJOIterator(
				getConfiguration().getClassMappings()
				);
	}
	
	public void setFilePattern(String filePattern) {
		this.filePattern = filePattern;
	}

	public String getFilePattern() {
		return filePattern;
	}

}
