/* Stand-in for the host designer's model: a relationship of a data type to another. */
package org.zenlevik.core.model.data;

import org.zenlevik.core.model.ZenlevikElement;

public interface Relationship extends ZenlevikElement {

    String getName();

    void setName(String value);

    Cardinality getCardinality();

    void setCardinality(Cardinality value);

    DataType getTargetDataType();

    void setTargetDataType(DataType value);

    Relationship getReverseRelationship();

    void setReverseRelationship(Relationship value);

    DataType getParentDataType();

    String getDisplayString();
}
