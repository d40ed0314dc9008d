/* Stand-in for the host's data type input: one source (e.g. a table) a data type is made from. */
package org.zenlevik.core.provider.datatype;

import java.util.List;
import java.util.Set;

public interface IDataTypeInput {
    String getDataTypeName();
    void setDataTypeName(String name);
    String getSourceName();
    Object getOriginal();
    String getPackageName();
    Set<String> getPrimaryKeyColumnNames();
    List<IDataTypeInputField> getFields();
    boolean needsPrimaryKeys();
}
