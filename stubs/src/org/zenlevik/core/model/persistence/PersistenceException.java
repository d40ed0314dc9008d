/* Stand-in for the host designer's persistence layer: a model file that can't be read. */
package org.zenlevik.core.model.persistence;

public class PersistenceException extends Exception {

    private static final long serialVersionUID = 1L;

    public PersistenceException(String message, Throwable cause) {
        super(message, cause);
    }
}
