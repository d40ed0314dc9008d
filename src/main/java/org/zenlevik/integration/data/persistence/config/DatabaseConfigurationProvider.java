/*
 * Base provider that turns a connection profile into data-source settings. Subclasses supply named
 * attributes through getAttribute and a property list through getProperties. The getters here read
 * well-known attributes, parse the priority, and split the profile URL into server and port using
 * delimiters that attributes may override. Property values may hold ${user}, ${password},
 * ${serverName}, ${portNumber}, ${databaseName} and ${URL}; replaceVariables fills these from the
 * profile, and getPropertiesAsString joins the results as name=value; text.
 */
package org.zenlevik.integration.data.persistence.config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.text.StrSubstitutor;
import org.zenlevik.core.persistence.tools.IConnectionProfileAdapter;
import org.zenlevik.integration.data.persistence.PersistenceIntegrationPlugin;

public abstract class DatabaseConfigurationProvider implements IDatabaseConfigurationProvider {
	
	public static final String PROTOCOL_DELIMITER = "://";
	public static final String HOST_DELIMITER = ":";
	public static final String PORT_DELIMITER = "/";
	
	/**
	 * Separator and terminator used by appendProperty, giving text such as user=admin;.
	 */
	public static final String PROPERTY_SEPARATOR = "=";
	public static final String PROPERTY_VALUE_DELIMITER = ";";
	
	/**
	 * Placeholder names recognised in property values; getVariables maps each one to a value read
	 * from the connection profile.
	 */
	public static final String PROPERTY_USER = "user";
	public static final String PROPERTY_PASSWORD = "password";
	public static final String PROPERTY_SERVER_NAME = "serverName";
	public static final String PROPERTY_PORT_NUMBER = "portNumber";
	public static final String PROPERTY_DATABASE_NAME = "databaseName";
	public static final String PROPERTY_URL = "URL";
	
	protected abstract List<DataSourceProperty> getProperties(IConnectionProfileAdapter connectionProfile);
	
	protected abstract String getAttribute(String name);
	
	public String getDriverClassName() {
		return getAttribute("driverClassName");
	}
	
	public String getVendor() {
		return getAttribute("vendor");
	}
	
	public String getVersion() {
		return getAttribute("version");
	}
	
	public String getDataSourceClassName() {
		return getAttribute("dataSourceClassName");
	}

	public String getDialect() {
		return getAttribute("dialect");
	}
	
	public String getMetaDataDialect() {
		return getAttribute("metaDataDialect");
	}
	
	public String getDefaultSchemaName() {
		return getAttribute("defaultSchema");
	}
	
	public String getDefaultCatalogName() {
		return getAttribute("defaultCatalog");
	}
	
	/**
	 * A missing or empty priority yields 0. A non-numeric one is logged and also yields 0, so
	 * "high" gives 0 while "10" gives 10.
	 */
	public int getPriority() {
		String priorityText = null;
		int priority = 0;
		try {
			priorityText = getAttribute("priority");
			if (!StringUtils.isEmpty(priorityText))
				priority = Integer.parseInt(priorityText);
		} catch (NumberFormatException x) {
			PersistenceIntegrationPlugin.getDefault().logError("Invalid priority: " + priorityText, x);
		}
		return priority;
	}

	/**
	 * getProperties runs twice here, once directly and once inside getPropertiesAsString, so the
	 * list and the text each come from a separate build.
	 */
	public DataSourceProperties getDataSourceProperties(IConnectionProfileAdapter connectionProfile) {		
		DataSourceProperties properties = new DataSourceProperties();
		properties.setProperties(getProperties(connectionProfile));
		properties.setPropertyText(getPropertiesAsString(connectionProfile));
		return properties;
	}
	
	protected Map<String,String> getVariables(IConnectionProfileAdapter connectionProfile) {
		Map<String,String> variables = new HashMap<String,String>();
		variables.put(PROPERTY_USER, getUserName(connectionProfile));
		variables.put(PROPERTY_PASSWORD, getUserPassword(connectionProfile));
		variables.put(PROPERTY_SERVER_NAME, getServerName(connectionProfile));
		variables.put(PROPERTY_PORT_NUMBER, getPortNumber(connectionProfile));
		variables.put(PROPERTY_DATABASE_NAME, getDatabaseName(connectionProfile));
		variables.put(PROPERTY_URL, getURL(connectionProfile));			
		return variables;
	}
	
	/**
	 * Values are rewritten in place. A placeholder with no matching variable is left as written,
	 * and a null value stays null.
	 */
	protected void replaceVariables(IConnectionProfileAdapter connectionProfile, List<DataSourceProperty> dataSourceProperties) {
		Map<String,String> variables = getVariables(connectionProfile);
		StrSubstitutor substitutor = new StrSubstitutor(variables, "${", "}");
		for (DataSourceProperty property : dataSourceProperties) {
			property.setValue(substitutor.replace(property.getValue()));
		}
	}
	
	public String getPropertiesAsString(IConnectionProfileAdapter connectionProfile) {
		StringBuilder buffer = new StringBuilder();
		for (DataSourceProperty property : getProperties(connectionProfile))				
			appendProperty(buffer, property.getName(), property.getValue());
		return buffer.toString();
	}
	
	/**
	 * Null or empty values are skipped, so no name is written without a value. The name is passed
	 * to the separator and delimiter hooks so that subclasses can vary them per property.
	 */
	protected void appendProperty(StringBuilder buffer, String name, String value) {
		if (value != null && value.length() > 0)
			buffer.append(name).append(getPropertySeparator(name)).append(value).append(getPropertyValueDelimiter(name));
	}
	 
	protected String getUserName(IConnectionProfileAdapter connectionProfile) {
		return connectionProfile.getUserName();
	}
	
	protected String getUserPassword(IConnectionProfileAdapter connectionProfile) {
		return connectionProfile.getUserPassword();
	}
	
	protected String getServerName(IConnectionProfileAdapter connectionProfile) {
		String url = connectionProfile.getURL();
		String serverName = StringUtils.substringAfter(url, getProtocalDelimiter());
		if (serverName != null && serverName.length() > 0)
			serverName = StringUtils.substringBefore(StringUtils.substringBefore(serverName, getPortDelimiter()), getHostDelimiter());
		return serverName;
	}

	/**
	 * Port trace: host:5432/db cut at / is host:5432, and the text after the first : is 5432.
	 * Without a : the port is empty, so host/db yields "".
	 */
	protected String getPortNumber(IConnectionProfileAdapter connectionProfile) {		
		String url = connectionProfile.getURL();

		String portNumber = StringUtils.substringBefore(StringUtils.substringAfter(url, getProtocalDelimiter()), getPortDelimiter());
		int index = portNumber.indexOf(getHostDelimiter());
		if (index != -1)
			portNumber = portNumber.substring(index + 1);
		else
			portNumber = "";
		
		return portNumber;
	}
	
	protected String getDatabaseName(IConnectionProfileAdapter connectionProfile) {
		return connectionProfile.getDatabaseName();
	}
	
	protected String getURL(IConnectionProfileAdapter connectionProfile) {
		return connectionProfile.getURL();
	}

	/**
	 * The no-argument forms pass a null name, which the default implementations ignore.
	 */
	protected String getPropertySeparator() {
		return getPropertySeparator(null);
	}

	protected String getPropertySeparator(String name) {
		return PROPERTY_SEPARATOR;
	}

	protected String getPropertyValueDelimiter() {
		return getPropertyValueDelimiter(null);
	}

	protected String getPropertyValueDelimiter(String name) {
		return PROPERTY_VALUE_DELIMITER;
	}

	/**
	 * The attribute is read under this spelling. An empty or absent attribute falls back to the
	 * constant, and the host and port getters below work the same way.
	 */
	protected String getProtocalDelimiter() {
		String delimiter = getAttribute("protocalDelimiter");
		if (StringUtils.isEmpty(delimiter))
			delimiter = PROTOCOL_DELIMITER;
		return delimiter;
	}

	protected String getHostDelimiter() {
		String delimiter = getAttribute("hostDelimiter");
		if (StringUtils.isEmpty(delimiter))
			delimiter = HOST_DELIMITER;
		return delimiter;
	}

	protected String getPortDelimiter() {
		String delimiter = getAttribute("portDelimiter");
		if (StringUtils.isEmpty(delimiter))
			delimiter = PORT_DELIMITER;
		return delimiter;
	}
}
