package org.zenlevik.integration.data.persistence.config;

/**
 * One data source property (name and value) of a database configuration provider.
 */
public class DataSourceProperty {

	private String name;
	private String value;

	public DataSourceProperty(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
