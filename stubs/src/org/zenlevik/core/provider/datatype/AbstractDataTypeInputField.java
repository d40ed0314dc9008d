/* Stand-in for the host's base data type input field. */
package org.zenlevik.core.provider.datatype;

public abstract class AbstractDataTypeInputField implements IDataTypeInputField {
}
