// Stand-in for the host's table adapter.
package org.zenlevik.core.persistence.tools;

import java.util.List;

public interface ITableAdapter {
    String getName();
    ISchemaAdapter getSchema();
    List<IColumnAdapter> getColumns();
}
