/* Stand-in for the host's data type input field. */
package org.zenlevik.core.provider.datatype;

public interface IDataTypeInputField {
    String getName();
    boolean isDisplayable();
}
