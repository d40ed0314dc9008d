/* Stand-in for the host designer's type registry: the designer's own core types. */
package org.zenlevik.core.model.registry;

public interface CommonZenlevikTypes {

    ZenlevikType DATATYPE = ZenlevikType.of("DataType");

    ZenlevikType DATASTORE = ZenlevikType.of("DataStore");
}
