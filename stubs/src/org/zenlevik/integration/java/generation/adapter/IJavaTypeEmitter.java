/* Stand-in for the host designer's Java generation: names the Java class generated for a model element. */
package org.zenlevik.integration.java.generation.adapter;

import org.zenlevik.core.generation.IEmitter;

public interface IJavaTypeEmitter extends IEmitter {

    /** The element's class name followed by the suffix (e.g. "key": CustomerKey), qualified by its package when asked. */
    String getJavaClassName(String suffix, boolean includePackage);
}
