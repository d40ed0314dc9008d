/* Stand-in for the host designer's Java generation: the emitter of a data store's persistence unit. */
package org.zenlevik.integration.java.generation.adapter;

import org.zenlevik.core.generation.IEmitter;

public interface IPersistenceUnitEmitter extends IEmitter {
}
