/*
 * Manager whose providers come from Eclipse extensions contributed to this plug-in's
 * databaseConfigurationProviders extension point. On the first lookup, load() turns every
 * configuration element of every extension into a PluginDatabaseConfigurationProvider, following
 * the order in which the registry returns the extensions.
 */
package org.zenlevik.integration.data.persistence.config;

import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.zenlevik.integration.data.persistence.PersistenceIntegrationPlugin;

public class PluginDatabaseConfigurationManager extends
		DatabaseConfigurationManager {

	/**
	 * The full id is the plug-in id followed by .databaseConfigurationProviders.
	 */
	public static final String EXTENSION_POINT = PersistenceIntegrationPlugin.PLUGIN_ID + "."
			+ "databaseConfigurationProviders";

	@Override
	protected void load() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = registry.getExtensionPoint(EXTENSION_POINT);
		DatabaseConfigurationProvider provider = null;
		// Fetching the list creates it. Even when there is no extension point or no extensions,
		// the base class then treats the providers as loaded and does not retry.
		List<IDatabaseConfigurationProvider> providers = getConfigurationProviders();

		if (extensionPoint != null) {
			IExtension[] extensions = extensionPoint.getExtensions();
			if (extensions != null && extensions.length > 0) {
				for (int index = 0; index < extensions.length; index++) {
					IExtension extension = extensions[index];
					IConfigurationElement[] dbProviderElements = extension.getConfigurationElements();
					for (int providerIndex = 0; providerIndex < dbProviderElements.length; providerIndex++) {
						IConfigurationElement element = dbProviderElements[providerIndex];
						// Every element becomes a provider whatever its element name.
						provider = new PluginDatabaseConfigurationProvider(element);
						providers.add(provider);
					}
				}
			}
		}
	}
}
