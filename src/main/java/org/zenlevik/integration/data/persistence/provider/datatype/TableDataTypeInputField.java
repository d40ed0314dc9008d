/*
 * Wraps one table column as an always-displayable input field whose name is produced by
 * Hibernate's default reverse-engineering strategy from the column name.
 */
package org.zenlevik.integration.data.persistence.provider.datatype;

import org.hibernate.cfg.reveng.DefaultReverseEngineeringStrategy;
import org.zenlevik.core.persistence.tools.IColumnAdapter;
import org.zenlevik.core.provider.datatype.AbstractDataTypeInputField;

/**
 * Represents a persistence column.
 */
public class TableDataTypeInputField extends AbstractDataTypeInputField {

    /**
     * One shared strategy instance serves every field; columnToPropertyName is called with a null
     * table identifier.
     */
    private static final DefaultReverseEngineeringStrategy strategy = new DefaultReverseEngineeringStrategy();

    private IColumnAdapter column;

    public TableDataTypeInputField(IColumnAdapter column) {
        this.column = column;
    }

    public String getName() {
        return strategy.columnToPropertyName(null, column.getName());
    }

    public boolean isDisplayable() {
        return true;
    }

}
