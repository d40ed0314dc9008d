/* Stand-in for the host's "new data types from..." provider contract. */
package org.zenlevik.core.provider.datatype;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.zenlevik.core.model.data.DataType;

public interface IDataTypeInputProvider {
    void setInput(Object[] elements);
    boolean isHomogenous(Object[] elements);
    boolean supports(Object input);
    List<IDataTypeInput> getDataTypeInputs();
    void setDataTypeInputs(List<IDataTypeInput> inputs);
    List<DataType> getDataTypes();
    void setDataTypes(List<DataType> types);
    void setProgressMonitor(IProgressMonitor monitor);
}
