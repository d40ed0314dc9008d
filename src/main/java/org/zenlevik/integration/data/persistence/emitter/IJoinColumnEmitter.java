package org.zenlevik.integration.data.persistence.emitter;

import org.zenlevik.core.generation.IEmitter;

public interface IJoinColumnEmitter extends IEmitter {
	/**
	 * The name of the foreign key column. 
	 */
	public String getJoinColumnName();
	
	/**
	 * The name of the column referenced by this foreign key column. 
	 */
	public String getReferencedColumnName();
}
