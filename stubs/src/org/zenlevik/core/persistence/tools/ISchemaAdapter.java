// Stand-in for the host's schema adapter.
package org.zenlevik.core.persistence.tools;

import java.util.List;

public interface ISchemaAdapter {
    String getName();
    ICatalogAdapter getCatalog();
    List<ITableAdapter> getTables();
}
