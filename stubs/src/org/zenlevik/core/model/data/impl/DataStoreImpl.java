/* Stand-in for the host designer's model: implementation of a data store. */
package org.zenlevik.core.model.data.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.zenlevik.core.model.data.DataPackage;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.impl.CoreImpl;

public class DataStoreImpl extends CoreImpl implements DataStore {

    @Override
    protected EClass eStaticClass() {
        return ((DataPackage) EPackage.Registry.INSTANCE.getEPackage(DataPackage.eNS_URI)).getDataStore();
    }

    @SuppressWarnings("unchecked")
    public EList<DataType> getDataTypes() {
        return (EList<DataType>) get("dataTypes");
    }
}
