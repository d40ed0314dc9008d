/*
 * Base for managers that hold a lazily loaded list of configuration providers and pick the one
 * that matches a connection profile. Subclasses fill the list in load(), and lookups walk it in
 * insertion order.
 */
package org.zenlevik.integration.data.persistence.config;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.resources.IProject;
import org.zenlevik.core.persistence.tools.IConnectionProfileAdapter;

public abstract class DatabaseConfigurationManager implements
		IDatabaseConfigurationManager {

	private List<IDatabaseConfigurationProvider> databaseConfigurationProviders;

	protected abstract void load();

	protected List<IDatabaseConfigurationProvider> getConfigurationProviders() {
		if (databaseConfigurationProviders == null)
			databaseConfigurationProviders = new ArrayList<IDatabaseConfigurationProvider>();
		return databaseConfigurationProviders;
	}

	public IDatabaseConfigurationProvider getConfigurationProvider(
			IProject project, IConnectionProfileAdapter profile) {
		// A null list means load() has not run yet. Once load() has called
		// getConfigurationProviders the list exists, even if empty, so later lookups never reload.
		if (databaseConfigurationProviders == null)
			load();

		for (IDatabaseConfigurationProvider provider : databaseConfigurationProviders) {
			String vendor = provider.getVendor();
			// Vendor is tested first, as a case-insensitive substring of the profile's vendor:
			// "ab" matches "XAB Server". Otherwise the driver class must be equal exactly. The
			// first provider to pass either test wins, and the method returns null when none
			// passes.
			if (!StringUtils.isEmpty(vendor)
					&& profile.getDatabaseVendor().toUpperCase()
							.contains(vendor.toUpperCase())) {
				return provider;
			} else {
				String driverClass = provider.getDriverClassName();
				if (!StringUtils.isEmpty(driverClass)
						&& profile.getDriverClassName().equals(driverClass)) {
					return provider;
				}
			}
		}

		return null;
	}
}
