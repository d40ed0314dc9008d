package org.zenlevik.integration.data.persistence.config;

import java.util.List;

/**
 * The data source properties of a connection profile, as a list and as one text.
 */
public class DataSourceProperties {

	private List<DataSourceProperty> properties;
	private String propertyText;

	public List<DataSourceProperty> getProperties() {
		return properties;
	}

	public void setProperties(List<DataSourceProperty> properties) {
		this.properties = properties;
	}

	public String getPropertyText() {
		return propertyText;
	}

	public void setPropertyText(String propertyText) {
		this.propertyText = propertyText;
	}
}
