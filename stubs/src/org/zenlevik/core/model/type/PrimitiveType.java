/* Stand-in for the host designer's primitive field types. */
package org.zenlevik.core.model.type;

import org.eclipse.emf.common.util.Enumerator;

public enum PrimitiveType implements Enumerator {
    TEXT, LARGETEXT, BOOLEAN, INTEGER, DECIMAL, DATE, TIME, DATETIME, IDENTIFIER, PICTURE, LARGEDATA, MAP;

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
