/* Stand-in for the host designer's model: a field of a data type. */
package org.zenlevik.core.model.data;

import java.math.BigInteger;

import org.zenlevik.core.model.ZenlevikElement;

public interface Field extends ZenlevikElement {

    String getName();

    void setName(String value);

    FieldType getDataType();

    void setDataType(FieldType value);

    boolean isPrimaryKey();

    void setPrimaryKey(boolean value);

    boolean isCollection();

    void setCollection(boolean value);

    BigInteger getLength();

    void setLength(BigInteger value);

    DataType getParentDataType();
}
