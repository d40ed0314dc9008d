// Stand-in for the host's catalog adapter.
package org.zenlevik.core.persistence.tools;

import java.util.List;

public interface ICatalogAdapter {
    String getName();
    List<ISchemaAdapter> getSchemas();
    List<ITableAdapter> getTables();
}
