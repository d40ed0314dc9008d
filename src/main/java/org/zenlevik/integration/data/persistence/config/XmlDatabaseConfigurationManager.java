/*
 * Manager whose providers come from an XML file. On the first lookup, load() parses the file and
 * wraps every databaseConfigurationProvider element in an XmlDatabaseConfigurationProvider. If the
 * parser cannot be built or the file cannot be read or parsed, the failure is logged through the
 * plug-in and the provider list stays empty.
 */
package org.zenlevik.integration.data.persistence.config;

import java.io.IOException;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.zenlevik.integration.data.persistence.PersistenceIntegrationPlugin;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlDatabaseConfigurationManager extends DatabaseConfigurationManager {

	private String fileName;

	public XmlDatabaseConfigurationManager(String fileName) {
		super();
		this.fileName = fileName;
	}
	
	protected void load() {
		load(this.fileName);
	}

	/**
	 * The parser features are set on the factory before any builder is created, because a factory
	 * applies them only to builders it makes afterwards.
	 */
	protected void load(String fileName) {
		DocumentBuilderFactory documentFactory = DocumentBuilderFactory.newInstance();
		// Keep external entities and DTDs from being resolved while parsing
		try {
			documentFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			documentFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException fx) {
			// parser does not support these features; go on with its defaults
		}
		documentFactory.setExpandEntityReferences(false);

		// Fetching the list before parsing creates it. After a failed load the list therefore
		// exists but is empty, and the base class will not try to load again.
		List<IDatabaseConfigurationProvider> providers = getConfigurationProviders();

		DocumentBuilder documentBuilder;
		try {
			documentBuilder = documentFactory.newDocumentBuilder();
		} catch (ParserConfigurationException px) {
			PersistenceIntegrationPlugin.getDefault().logError("Unable to get document builder for xml database configuration file: " + fileName, px);
			return;
		}

		Document document = null;
		try {
			document = documentBuilder.parse(fileName);
		} catch (IOException iox) {
			PersistenceIntegrationPlugin.getDefault().logError("Unable to read xml database configuration file: " + fileName, iox);
			return;
		} catch (SAXException sx) {
			PersistenceIntegrationPlugin.getDefault().logError("Unable to parse xml database configuration file: " + fileName, sx);
			return;
		}

		// Elements are matched by tag name at any depth and in document order, so how they are
		// nested does not matter.
		NodeList nodeList = document.getElementsByTagName("databaseConfigurationProvider");
		for (int index = 0; index < nodeList.getLength(); index++) {
			providers.add(new XmlDatabaseConfigurationProvider((Element) nodeList.item(index)));
		}
	}
}
