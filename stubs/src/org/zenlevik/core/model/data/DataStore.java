/* Stand-in for the host designer's model: a data store and the data types it holds. */
package org.zenlevik.core.model.data;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.Core;

public interface DataStore extends Core {

    EList<DataType> getDataTypes();
}
