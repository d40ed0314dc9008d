/*
 * Manager that lets a project point at its own XML configuration file. It reads this plug-in's
 * database.configuration.file setting for the project, resolves that path inside the project, and
 * delegates the lookup to an XmlDatabaseConfigurationManager for the file. It returns null when
 * there is no project or the setting is empty.
 */
package org.zenlevik.integration.data.persistence.config;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.zenlevik.core.ZenlevikSettings;
import org.zenlevik.core.persistence.tools.IConnectionProfileAdapter;
import org.zenlevik.integration.data.persistence.PersistenceIntegrationPlugin;

public class PropertiesDatabaseConfigurationManager implements
		IDatabaseConfigurationManager {

	private static String PROPERTY_DATABASE_CONFIGURATION_FILE = "database.configuration.file";

	public IDatabaseConfigurationProvider getConfigurationProvider(
			IProject project, IConnectionProfileAdapter connectionProfile) {		
		IDatabaseConfigurationProvider provider = null;
		// A new XML manager is built on each call, so the file is parsed again for every lookup
		// and edits to it are picked up at once.
		IDatabaseConfigurationManager manager = getDatabaseConfigurationManager(project);
		if (manager != null)  {
			provider = manager.getConfigurationProvider(project, connectionProfile);
		}
		return provider;
	}

	protected IDatabaseConfigurationManager getDatabaseConfigurationManager(IProject project) {
		if (project != null) {
			ZenlevikSettings settings = ZenlevikSettings.getInstance(PersistenceIntegrationPlugin.PLUGIN_ID);
			String databaseConfigurationFileName = settings.getProperty(project, PROPERTY_DATABASE_CONFIGURATION_FILE);
			if (!StringUtils.isEmpty(databaseConfigurationFileName)) {
				return new XmlDatabaseConfigurationManager(getAbsoluteFileName(project, databaseConfigurationFileName));
			}
		}
		return null;
	}

	/**
	 * Turns a project-relative name into the file's location in the file system.
	 */
	protected String getAbsoluteFileName(IProject project, String fileName) {
		IFile file = project.getFile(fileName);
		if (file != null)
			return file.getLocation().toString();
		else
			return fileName;
	}
}
