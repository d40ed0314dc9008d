/*
 * Sorts providers by descending priority: priorities 5 and 2 give 2 - 5 = -3, so 5 comes first.
 */
package org.zenlevik.integration.data.persistence.config;

import java.util.Comparator;

public class IDatabaseConfigurationProviderComparator implements Comparator<IDatabaseConfigurationProvider> {
	public int compare(IDatabaseConfigurationProvider o1, IDatabaseConfigurationProvider o2) {
		return o2.getPriority() - o1.getPriority();
	}
}
