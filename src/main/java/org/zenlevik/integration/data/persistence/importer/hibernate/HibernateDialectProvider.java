package org.zenlevik.integration.data.persistence.importer.hibernate;

import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.persistence.tools.IConnectionProfileAdapter;
import org.zenlevik.integration.data.persistence.config.DatabaseConfigurationRegistry;
import org.zenlevik.integration.data.persistence.config.IDatabaseConfigurationProvider;

/**
 * Gives the Hibernate dialect of a connection profile: the dialect of the database configuration
 * provider chosen for the project and profile, or null when none fits.
 */
public class HibernateDialectProvider {

	private HibernateDialectProvider() {
	}

	public static String getHibernateDialect(Project project, IConnectionProfileAdapter profile) {
		IDatabaseConfigurationProvider provider = DatabaseConfigurationRegistry.getInstance()
				.getConfigurationProvider(ModelUtils.getIProject(project), profile);
		return provider != null ? provider.getDialect() : null;
	}
}
