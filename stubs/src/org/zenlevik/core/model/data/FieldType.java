/* Stand-in for the host designer's model: the type of a field. */
package org.zenlevik.core.model.data;

import org.zenlevik.core.model.ZenlevikElement;
import org.zenlevik.core.model.type.PrimitiveType;

public interface FieldType extends ZenlevikElement {

    PrimitiveType getType();

    void setType(PrimitiveType value);

    /** The primitive type that the field's values have. */
    PrimitiveType getRawType();
}
