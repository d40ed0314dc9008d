/* Stand-in for the host's data type import error. */
package org.zenlevik.core.model.importer.datatype;

public class DataTypeImportException extends Exception {
    private static final long serialVersionUID = 1L;

    public DataTypeImportException(String message, Throwable cause) {
        super(message, cause);
    }
}
