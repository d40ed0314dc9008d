/* Stand-in for JET (org.eclipse.jet): a tag failed. */
package org.eclipse.jet.taglib;

public class JET2TagException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public JET2TagException(String message) {
        super(message);
    }

    public JET2TagException(String message, Throwable cause) {
        super(message, cause);
    }
}
