/*
 * Supplies database configuration values from a DOM element. Attributes are read straight from the
 * element, while data source properties are built from each dataSourceProperty element found under
 * it and then passed, with the connection profile, to replaceVariables before the list is
 * returned.
 */
package org.zenlevik.integration.data.persistence.config;

import java.util.ArrayList;
import java.util.List;

import org.zenlevik.core.persistence.tools.IConnectionProfileAdapter;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class XmlDatabaseConfigurationProvider extends DatabaseConfigurationProvider {

	private Element element;

	public XmlDatabaseConfigurationProvider(Element element) {
		this.element = element;
	}

	@Override
	protected String getAttribute(String attributeName) {
		return element.getAttribute(attributeName);
	}

	@Override
	protected List<DataSourceProperty> getProperties(IConnectionProfileAdapter profile) {
		List<DataSourceProperty> properties = new ArrayList<DataSourceProperty>();
		// getElementsByTagName matches descendants at any depth, in document order, not only
		// direct children.
		NodeList nodeList = element.getElementsByTagName("dataSourceProperty");
		for (int index = 0; index < nodeList.getLength(); index++) {
			Element child = (Element) nodeList.item(index);
			properties.add(new DataSourceProperty(child.getAttribute("name"), child.getAttribute("value")));
		}

		// Substitution runs once over the whole collected list, so it sees every property.
		replaceVariables(profile, properties);
		return properties;
	}

}
