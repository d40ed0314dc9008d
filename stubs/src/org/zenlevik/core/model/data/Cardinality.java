/* Stand-in for the host designer's relationship cardinality. */
package org.zenlevik.core.model.data;

import org.eclipse.emf.common.util.Enumerator;

public enum Cardinality implements Enumerator {
    ONE, MANY;

    public int getValue() {
        return ordinal();
    }

    public String getName() {
        return name();
    }

    public String getLiteral() {
        return name();
    }
}
