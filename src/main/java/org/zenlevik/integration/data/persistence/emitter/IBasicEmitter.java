package org.zenlevik.integration.data.persistence.emitter;

import org.zenlevik.core.generation.IEmitter;

public interface IBasicEmitter extends IEmitter {
	/**
	 * Get the fetch type for this basic. A fetch type specifies how the data is loaded, e.g. 
	 * eagerly or lazily.
	 * @return
	 */
	public String getFetch();
	
	/**
	 * If true, the field can be null.
	 * If false, the field cannot be null.
	 * @return
	 */
	public boolean getOptional();
}
