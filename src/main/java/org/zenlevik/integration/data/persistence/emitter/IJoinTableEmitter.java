package org.zenlevik.integration.data.persistence.emitter;

import java.util.List;

import org.zenlevik.core.generation.IEmitter;
import org.zenlevik.extension.data.persistence.JoinColumn;

public interface IJoinTableEmitter extends IEmitter {
	/**
	 * The name of the join table. 
	 */
	public String getJoinTableName();

	/**
	 * The foreign key columns of the join table which reference the primary table of the entity that
	 * owns the association. 
	 */
	public List<JoinColumn> getJoinColumns();
	
	/**
	 * The foreign key columns of the join table which reference the 
	 * primary table of the entity that does not own the association (i.e. the inverse side of the association).
	 */
	public List<JoinColumn> getInverseJoinColumns();
	
	/**
	 * If true, use the column definition in the model property sheet when generating the column
	 * @return
	 */
	public boolean useDefault();

	/**
	 * Build the src code for the join table; e.g.
	 * 		@JoinTable( name="ADDRESS_WAREHOUSE_JNT"
	 * @return
	 */
	public StringBuilder buildJoinTable();

	/**
	 * Build the src code for the join columns; e.g.
	 * 		@JoinColumns({
	 * 			@JoinColumn(name="ADDRESS_PLACE_ID",referencedColumnName="PLACE_ID"),
	 * 			@JoinColumn(name="ADDRESS_NAME",referencedColumnName="NAME")
	 * 		})
	 * @return
	 */
	public StringBuilder buildJoinColumns();
}
