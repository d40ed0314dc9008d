package org.zenlevik.integration.data.persistence.emitter.impl;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.extension.data.persistence.JoinColumn;
import org.zenlevik.extension.data.persistence.JoinTable;
import org.zenlevik.extension.data.persistence.RelationshipBinding;
import org.zenlevik.integration.data.persistence.emitter.IJoinTableEmitter;
import org.zenlevik.integration.data.persistence.emitter.JPAConstants;
import org.zenlevik.integration.data.persistence.emitter.util.RelationshipEmitterUtils;
import org.zenlevik.integration.java.generation.adapter.impl.JavaEmitter;

public class JoinTableEmitter extends JavaEmitter implements IJoinTableEmitter, JPAConstants {

	public JoinTableEmitter() {
		super();
	}

	public JoinTableEmitter(Relationship element) {
		super();
		setModel(element);
	}

	@Override
	public String getJoinTableName() {
		if (getJoinTable() != null) {
			return getJoinTable().getName();
		}
		return null;
	}

	@Override
	public List<JoinColumn> getJoinColumns() {
		if (getJoinTable() != null) {
			return getJoinTable().getJoinColumns();
		}
		return null;
	}

	@Override
	public List<JoinColumn> getInverseJoinColumns() {
		if (getJoinTable() != null) {
			return getJoinTable().getInverseJoinColumns();
		}
		return null;
	}

	public Relationship getRelationship() {
		return (Relationship) getElement();
	}

	/**
	 * Gets the owner relationshipBinding for this relationship.
	 * @return
	 */
	public RelationshipBinding getRelationshipBinding() {
		return getRelationshipBinding(getRelationship());
	}
	
	/**
	 * Get the owner relationshipBinding for the relationship
	 * @return
	 */
	public RelationshipBinding getRelationshipBinding(Relationship relationship) {
		if (relationship == null) {
			return null;
		}
		return RelationshipEmitterUtils.getRelationshipOwnerBinding(relationship);
	}

	/**
	 * Return the JoinTable portion of relationshipBinding
	 * @return
	 */
	public JoinTable getJoinTable() {
		if (getRelationshipBinding() != null) {
			return getRelationshipBinding().getJoinTable();
		}
		return null;
	}
	
	@Override
	public boolean useDefault() {
		RelationshipBinding binding = getRelationshipBinding();
		if (binding != null) {
			// Have property sheet
			return getRelationshipBinding().isUseDefault();
		}
		// Default
		return true;
	}
	
	/**
	 * Build the src code for the join table. e.g.
	 * 		@JoinTable( name="ADDRESS_WAREHOUSE_JNT"
	 * @return
	 */
	public StringBuilder buildJoinTable() {
		StringBuilder sb = new StringBuilder();
		sb.append("@");
		sb.append(JOINTABLE);
		sb.append("(");
		sb.append(" ");
		sb.append(TABLE_NAME);
		sb.append("=");
		sb.append("\"");
		sb.append(getJoinTableName());
		sb.append("\"");
		
		this.joinColumnsClause(sb);
		this.inverseJoinColumnsClause(sb);
		
		sb.append(")");
		return sb;
	}
	
	
	@Override
	public StringBuilder buildJoinColumns() {

		StringBuilder sb = new StringBuilder();
		
		if (getJoinColumns() == null || getJoinColumns().size() <= 0) {
			// Do nothing
			return sb;
		}
		
		// @JoinColumns(...)
		sb.append("@");
		sb.append(JOINCOLUMNS);
		sb.append("(");
		
		// Build the join column list
		sb.append("{");
		int idx = 0;
		for(JoinColumn joinColumn : getJoinColumns()) {
			// comma or nothing
			if ( idx > 0 ) {
				sb.append(",");
			}
			// Join Column
			joinColumn(sb, joinColumn);
			idx++;
		}
		sb.append("}");
		
		// End
		sb.append(")");
		
		return sb;
	}

	/**
	 * Build the src code for a joinColumns clause, including the leading comma
	 * 		,joinColumns={@JoinColumn(name="ADDRESS_CITY",referencedColumnName="CITY",nullable=false,updatable=false)}
	 * @param sb
	 * @return
	 */
	public StringBuilder joinColumnsClause(StringBuilder sb) {
		if (getJoinColumns() == null || getJoinColumns().size() <= 0) {
			// Do nothing
			return sb;
		}
		
		// , joinColumns = ...
		sb.append(",");
		sb.append(JOINCOLUMNS_CLAUSE);
		sb.append("=");
		 
		// Build joinColumns
		sb.append("{");
		int idx = 0;
		for(JoinColumn joinColumn : getJoinColumns()) {
			// comma or nothing
			if ( idx > 0 ) {
				sb.append(",");
			}
			// Join Column
			joinColumn(sb, joinColumn);
			idx++;
		}
		sb.append("}");
		
		return sb;
	}

	/**
	 * Build the src code for an inverse join columns clause, including the leading comma
	 * 		,inverseJoinColumns={@JoinColumn(name="ADDRESS_STATE",referencedColumnName="CITY",nullable=false,updatable=false)}
	 * @param sb
	 * @return
	 */
	public StringBuilder inverseJoinColumnsClause(StringBuilder sb) {
		if (getInverseJoinColumns() == null || getInverseJoinColumns().size() <= 0) {
			// Do nothing
			return sb;
		}
		
		// , inverseJoinColumns = ...
		sb.append(",");
		sb.append(INVERSEJOINCOLUMNS);
		sb.append("=");
		 
		// Build InverseJoinColumns
		sb.append("{");
		int idx = 0;
		for(JoinColumn joinColumn : getInverseJoinColumns()) {
			// comma or nothing
			if ( idx > 0 ) {
				sb.append(",");
			}
			// Join Column
			joinColumn(sb, joinColumn);
			idx++;
		}
		sb.append("}");
		
		return sb;
		
	}

	/**
	 * Build the JoinColumn portion of the JoinColumns portion of the JoinTable; e.g.
	 * 		@JoinColumn(name="ADDRESS_NAME",referencedColumnName="NAME",unique=true,updatable=false)
	 * @param sb  string buffer to append to
	 * @param joinColumn  the joinColumn to build
	 * @return
	 */
	public StringBuilder joinColumn(StringBuilder sb, JoinColumn joinColumn) {
		// @JoinColumn()
		sb.append("@");
		sb.append(JOINCOLUMN);
		sb.append("(");
		
		// name="xxx"
		sb.append(COLUMN_NAME);
		sb.append("=");
		sb.append("\"");
		sb.append(joinColumn.getName());
		sb.append("\"");
		
		attribute(sb, REFERENCED_COLUMN_NAME, joinColumn.getReferencedColumnName(), null);
		attribute(sb, UNIQUE, joinColumn.isUnique(), false);
		attribute(sb, NULLABLE, joinColumn.isNullable(), true);
		attribute(sb, INSERTABLE, joinColumn.isInsertable(), true);
		attribute(sb, UPDATABLE, joinColumn.isUpdatable(), true);
		
		sb.append(")");
		return sb;
	}

	/**
	 * Build a portion of the join column e.g. ",unique=true"
	 * @param sb  string buffer to append to
	 * @param attrName  name of the attribute
	 * @param attrValue value to append
	 * @param defaultValue  default value to not append
	 * @return
	 */
	public StringBuilder attribute(StringBuilder sb, String attrName, String attrValue, String defaultValue) {
		// Do not write attribute if it is the default value or if it is empty
		if (StringUtils.equals(attrValue, defaultValue) || StringUtils.isBlank(attrValue)) {
			return sb;
		}
		
		sb.append(",");
		sb.append(attrName);
		sb.append("=");
		sb.append("\"");
		sb.append(attrValue);
		sb.append("\"");
		return sb;
	}

	public StringBuilder attribute(StringBuilder sb, String attrName, boolean attrValue, boolean defaultValue) {
		// Do not write attribute if it is the default value
		if (attrValue == defaultValue) {
			return sb;
		}
		sb.append(",");
		sb.append(attrName);
		sb.append("=");
		sb.append(attrValue);
		return sb;
	}
}
