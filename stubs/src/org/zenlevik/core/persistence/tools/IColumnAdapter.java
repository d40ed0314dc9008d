// Stand-in for the host's column adapter.
package org.zenlevik.core.persistence.tools;

public interface IColumnAdapter {
    String getName();
    String getTypeName();
    ITableAdapter getTable();
}
