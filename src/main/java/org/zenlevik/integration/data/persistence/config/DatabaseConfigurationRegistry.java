/*
 * Process-wide registry of configuration managers that finds the provider for a project and
 * connection profile. It asks each manager in registration order for at most one candidate and
 * drops nulls. When asked to, it sorts the candidates by descending priority, so the first is the
 * best match.
 */
package org.zenlevik.integration.data.persistence.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.zenlevik.core.persistence.tools.IConnectionProfileAdapter;

public class DatabaseConfigurationRegistry {

	private static DatabaseConfigurationRegistry instance = new DatabaseConfigurationRegistry();
	private List<IDatabaseConfigurationManager> managers;
	
	/**
	 * The plug-in manager is registered before the properties manager. Collections.sort is stable,
	 * so providers with equal priority keep this order.
	 */
	private DatabaseConfigurationRegistry() {
		managers = new ArrayList<IDatabaseConfigurationManager>();
		registerManager(new PluginDatabaseConfigurationManager());
		registerManager(new PropertiesDatabaseConfigurationManager());
	}

	public static DatabaseConfigurationRegistry getInstance() {
		return instance;
	}

	public void registerManager(IDatabaseConfigurationManager manager) {
		managers.add(manager);
	}

	public void unregisterManager(IDatabaseConfigurationManager manager) {
		managers.remove(manager);
	}
	
	/**
	 * Read-only view over the live list, so later registrations show through it.
	 */
	public List<IDatabaseConfigurationManager> getManagers() {				
		return Collections.unmodifiableList(managers);
	}
		
	/**
	 * Returns the highest-priority candidate, or null when no manager matched.
	 */
	public IDatabaseConfigurationProvider getConfigurationProvider(IProject project, IConnectionProfileAdapter connectionProfile) {
		List<IDatabaseConfigurationProvider> providers = getConfigurationProviders(project, connectionProfile, true);
		if (providers.size() > 0)
			return providers.get(0);
		else
			return null;
	}
	
	public List<IDatabaseConfigurationProvider> getConfigurationProviders(IProject project, IConnectionProfileAdapter connectionProfile, boolean sort) {
		List<IDatabaseConfigurationProvider> providers = new ArrayList<IDatabaseConfigurationProvider>();

		for (IDatabaseConfigurationManager manager : getManagers()) {
			IDatabaseConfigurationProvider provider = manager.getConfigurationProvider(project, connectionProfile);
			if (provider != null) {
				providers.add(provider);
			}
		}

		if (sort && providers.size() > 0)
			Collections.sort(providers, new IDatabaseConfigurationProviderComparator());
		
		return providers;
	}
}
