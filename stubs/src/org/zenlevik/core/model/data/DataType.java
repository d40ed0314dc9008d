/* Stand-in for the host designer's model: a data type with its fields and relationships. */
package org.zenlevik.core.model.data;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.Core;

public interface DataType extends Core {

    EList<Field> getFields();

    EList<Relationship> getRelationships();

    Field getField(String name);

    Relationship getRelationship(String name);
}
