/*
 * Provider backed by one extension configuration element. Its attributes come straight from the
 * element, and each dataSourceProperty child supplies a name and value attribute pair.
 */
package org.zenlevik.integration.data.persistence.config;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.zenlevik.core.persistence.tools.IConnectionProfileAdapter;

public class PluginDatabaseConfigurationProvider extends
		DatabaseConfigurationProvider {

	private IConfigurationElement element;
	
	public PluginDatabaseConfigurationProvider(IConfigurationElement element) {
		super();
		this.element = element;
	}
	
	protected String getAttribute(String name) {
		return this.element.getAttribute(name);
	}

	protected List<DataSourceProperty> getProperties(IConnectionProfileAdapter connectionProfile) {
		List<DataSourceProperty> properties = new ArrayList<DataSourceProperty>();
		
		IConfigurationElement[] dsPropElementArray = this.element.getChildren("dataSourceProperty");
		
		for (IConfigurationElement dsPropElement : dsPropElementArray) {	
			properties.add(new DataSourceProperty(dsPropElement.getAttribute("name"), dsPropElement.getAttribute("value")));
		}
		
		// A fresh list is built from the element on each call, so placeholders such as
		// ${serverName} are filled from the given profile every time.
		replaceVariables(connectionProfile, properties);
		
		return properties;
	}
}
