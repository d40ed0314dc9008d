/*
 * Contract for one source of configuration providers: returns the provider that matches a project
 * and connection profile, or null.
 */
package org.zenlevik.integration.data.persistence.config;

import org.eclipse.core.resources.IProject;
import org.zenlevik.core.persistence.tools.IConnectionProfileAdapter;

public interface IDatabaseConfigurationManager {
	IDatabaseConfigurationProvider getConfigurationProvider(IProject project, IConnectionProfileAdapter connectionProfile);
}
