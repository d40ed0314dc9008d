/*
 * Exports two files per entity: init registers the binding descriptor first and the datatype
 * descriptor second, so com.x.Foo yields com/x/Foo.datatypebinding and then com/x/Foo.datatype.
 * getDataTypes filters the collected cores, keeping only DataType instances in generation order.
 */
package org.zenlevik.integration.data.persistence.importer.hibernate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.cfg.Configuration;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.data.DataType;

public class DataTypeExporter extends CoreExporter {
	
	private static final String DATATYPE_BINDING_TEMPLATE_NAME = "zenlevik/datatype/DataTypeBinding.ftl"; //$NON-NLS-1$
	private static final String DATATYPE_BINDING_FILE_PATTERN = "{package-name}/{class-name}.datatypebinding"; //$NON-NLS-1$

	private static final String DATATYPE_TEMPLATE_NAME = "zenlevik/datatype/DataType.ftl"; //$NON-NLS-1$
	private static final String DATATYPE_FILE_PATTERN = "{package-name}/{class-name}.datatype"; //$NON-NLS-1$

	public DataTypeExporter(Configuration cfg, File outputdir) {
		super(cfg, outputdir);
	}

	public DataTypeExporter() {
		super();
	}
	
	@Override
	protected void init() {
		getTemplateDescriptors().add(new TemplateDescriptor(DATATYPE_BINDING_TEMPLATE_NAME, DATATYPE_BINDING_FILE_PATTERN));
		getTemplateDescriptors().add(new TemplateDescriptor(DATATYPE_TEMPLATE_NAME, DATATYPE_FILE_PATTERN));
	}

	public String getName() {
		return "hbm2sw_datatype"; //$NON-NLS-1$
	}

	public List<DataType> getDataTypes() {
		// A new list is built on every call; cores that are not DataType instances are skipped.
		List<DataType> dataTypes = new ArrayList<DataType>();
		for (Core core : getCores()) {
			if (core instanceof DataType) {
				dataTypes.add((DataType) core);
			}
		}
		return dataTypes;
	}	

}
