/*
 * Extends Hibernate Tools' GenericExporter to turn each mapped entity into model artifacts by
 * running every registered template descriptor. Subclasses add descriptors in init, which doStart
 * calls before the superclass starts the export. For each entity POJO, exportPOJO creates one
 * generator per descriptor: file-based output into the workspace container, or string-based output
 * in memory mode. It records each generator so that getCores can later collect the Core each one
 * produced. setOutputLocation must be called before exporting, because output files are resolved
 * against that container.
 */
package org.zenlevik.integration.data.persistence.importer.hibernate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.hibernate.cfg.Configuration;
import org.hibernate.tool.hbm2x.GenericExporter;
import org.hibernate.tool.hbm2x.pojo.EntityPOJOClass;
import org.hibernate.tool.hbm2x.pojo.POJOClass;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.persistence.batch.BatchPersistenceProviderUtils;
import org.zenlevik.core.model.persistence.filesystem.ZenlevikResourceSet;

public class CoreExporter extends GenericExporter {

	/**
	 * Gains one entry for every descriptor of every exported entity; getCores reads them in that
	 * order.
	 */
	private List<ICoreTemplateGenerator> templateGenerators = new ArrayList<ICoreTemplateGenerator>();
	private List<ITemplateDescriptor> templateDescriptors = new ArrayList<ITemplateDescriptor>();
	
	private IContainer outputLocation;
	private ResourceSet resourceSet;
	private List<Core> cores;
	private Core lastCore; // most recently exported core
	
	public CoreExporter(Configuration cfg, File outputdir) {
		super(cfg, outputdir);
	}

	public CoreExporter() {
	}
	
	protected void init() {
		// To be overriden by concrete implementation.
	}
	
	
	@Override
	public void doStart() {
		init();
		
		// Placeholder template name and file pattern set before the superclass starts; exportPOJO
		// replaces both for each descriptor.
		setTemplateName(""); ////$NON-NLS-1$
		setFilePattern("{class-name}"); //$NON-NLS-1$

		super.doStart();
	}

	@Override
	@SuppressWarnings("nls")
	protected void setupContext() {
		// ejb3 and jdk5 default to "false" only when the caller has not set them, so explicit
		// settings win.
		if (! getProperties().containsKey("ejb3")) {
			getProperties().put("ejb3", "false");
		}
		if (! getProperties().containsKey("jdk5")) {
			getProperties().put("jdk5", "false");
		}

		super.setupContext();
	}
	
	protected List<ICoreTemplateGenerator> getTemplateGenerators() {
		return templateGenerators;
	}

	protected List<ITemplateDescriptor> getTemplateDescriptors() {
		return templateDescriptors;
	}
	
	public ResourceSet getResourceSet() {
		if (resourceSet == null) {
			resourceSet = ZenlevikResourceSet.getResourceSet();
		}
		return resourceSet;
	}


	public Core getLastCore() {
		return lastCore;
	}

	protected void exportPOJO(Map additionalContext, POJOClass element) {		
		// Any element that is not an EntityPOJOClass produces no output.
		if(! (element instanceof EntityPOJOClass) ) return;
		
		Cfg2ModelTool tool = new Cfg2ModelTool();
		tool.initialize(element);
		// The same context map, holding the POJO, its mapped class and a Cfg2ModelTool, is reused
		// for every template of this element.
		additionalContext.put("pojo", element);
		additionalContext.put("clazz", element.getDecoratedObject());
		additionalContext.put("c2m", tool);
		for (ITemplateDescriptor templateDescriptor : getTemplateDescriptors()) {
			// The name and pattern must be set before getOutputFile, because resolveFilename
			// expands the current pattern, e.g. "{package-name}/{class-name}.datatype" for
			// com.x.Foo gives com/x/Foo.datatype.
			setTemplateName(templateDescriptor.getTemplateName());
			setFilePattern(templateDescriptor.getFilePattern());
			ICoreTemplateGenerator templateGenerator = getCoreTemplateGenerator(templateDescriptor);
			templateGenerator.generate(additionalContext, getOutputFile(element));
		}

	}

	protected IFile getOutputFile(POJOClass element) {
		return getOutputLocation().getFile(new Path(resolveFilename(element)));
	}

	protected ICoreTemplateGenerator getCoreTemplateGenerator(
			ITemplateDescriptor templateDescriptor) {
		ICoreTemplateGenerator templateGenerator;
		// The generator type depends on the global batch in-memory flag.
		if (! isInMemoryMode()) {
			templateGenerator = new FileCoreTemplateGenerator(getTemplateHelper(), getArtifactCollector());
		} else {
			templateGenerator = new StringCoreTemplateGenerator(getTemplateHelper(), this);			
		}
		templateGenerator.setTemplateDescriptor(templateDescriptor);
		// Each new generator is kept so getCores can later collect its Core.
		getTemplateGenerators().add(templateGenerator);
		return templateGenerator;
	}

	public boolean isInMemoryMode() {
		return BatchPersistenceProviderUtils.isInMemoryMode();
	}

	
	public List<Core> getCores() {
		// The list is built once and cached, so it should be read only after the export has
		// finished; generators added later are not included.
		if (cores == null) {
			cores = new ArrayList<Core>();
			if (! isInMemoryMode()) { 
				try {
					// The output container is refreshed one level deep before the cores are read;
					// a refresh failure is printed and ignored.
					getOutputLocation().refreshLocal(IContainer.DEPTH_ONE, null);
				} catch (CoreException e) {
					e.printStackTrace();
				}
			}
			for (ICoreTemplateGenerator templateGenerator : getTemplateGenerators()) {
				cores.add(templateGenerator.getCore());
			}
		}
		return cores;
	}


	public IProject getProject() {
		return getOutputLocation().getProject();
	}

	public IContainer getOutputLocation() {
		return outputLocation;
	}

	public void setOutputLocation(IContainer outputLocation) {
		this.outputLocation = outputLocation;
		// Also points the superclass at the container's file-system location; the container must
		// be non-null and have a location.
		super.setOutputDirectory(this.outputLocation.getLocation().toFile());
	}
	
}
