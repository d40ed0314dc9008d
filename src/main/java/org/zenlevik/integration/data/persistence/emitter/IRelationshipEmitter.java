package org.zenlevik.integration.data.persistence.emitter;

import org.zenlevik.core.generation.IEmitter;

public interface IRelationshipEmitter extends IEmitter {
	/**
	 * Get the Java tags for this relationship (both the annotations and the type of the relationship).
	 * @return
	 */
	String getRelationshipType();
	
	/**
	 * mappedBy is a String containing the name of the attribute on the owning side of the relationship that
	 * is used as the mapping (if bi-directional).
	 * @return
	 */
	String getMappedBy();

	/**
	 * cascadeList is an array of enumerated flags indicating operations that are cascaded to the
	 * associated entity. 
	 * @return
	 */
	String[] getCascadeList();

	/**
	 * Get the fetch type for this relationship. A fetch type specifies how the data is loaded, e.g. 
	 * eagerly or lazily.
	 * @return
	 */
	String getFetch();
}
