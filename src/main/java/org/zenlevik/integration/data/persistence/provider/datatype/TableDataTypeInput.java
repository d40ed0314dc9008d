/*
 * Wraps one database table as a data type input whose source name is the table name. Each column
 * becomes a TableDataTypeInputField. The data type name defaults to a camel-cased table name. The
 * default name and the field list are both computed on first request and cached.
 */
package org.zenlevik.integration.data.persistence.provider.datatype;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.zenlevik.core.persistence.tools.IColumnAdapter;
import org.zenlevik.core.persistence.tools.ITableAdapter;
import org.zenlevik.core.provider.datatype.IDataTypeInput;
import org.zenlevik.core.provider.datatype.IDataTypeInputField;

/**
 * Represents a persistence table.
 */
public class TableDataTypeInput implements IDataTypeInput {

    private ITableAdapter table;
    /**
     * Starts empty and nothing here adds to it; callers receive the live set itself.
     */
    private Set<String> primaryKeyColumnNames = new HashSet<String>();
    private List<IDataTypeInputField> fields;
    private String dataTypeName;

    public TableDataTypeInput(ITableAdapter table) {
        this.table = table;
    }

    public void setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
    }

    public String getDataTypeName() {

        // Default is for DataType name to be generated from the given name
        if (dataTypeName == null) {
            // The derived name is cached, so it is computed once; calling setDataTypeName(null)
            // makes the next call derive it again.
            dataTypeName = getSourceName();
            dataTypeName = convertUnderscoresToCamelCase(dataTypeName);
        }

        return dataTypeName;
    }

    protected String convertUnderscoresToCamelCase(String entityName) {
        // StringUtils.split treats runs of underscores as one and drops empty tokens, so
        // ORDER__LINE_ gives ORDER and LINE, each lower-cased then capitalized, joined with no
        // separator as OrderLine.
        String[] parts = StringUtils.split(entityName, "_");
        for (int index = 0; index < parts.length; index++) {
            parts[index] = StringUtils.capitalize(StringUtils.lowerCase(parts[index]));
        }
    
        return StringUtils.join(parts);
    }

    public String getSourceName() {
        return table.getName();
    }

    public ITableAdapter getOriginal() {
        return table;
    }

    public String getPackageName() {
        return null;
    }

    public Set<String> getPrimaryKeyColumnNames() {
        return primaryKeyColumnNames;
    }

    public List<IDataTypeInputField> getFields() {

        // Built once, in the table's column order; later calls return the same list.
        if (fields == null) {
            fields = new ArrayList<IDataTypeInputField>();
            for (IColumnAdapter column : table.getColumns()) {
                fields.add(new TableDataTypeInputField(column));
            }
        }

        return fields;
    }

    public boolean needsPrimaryKeys() {
        return false;
    }

}
