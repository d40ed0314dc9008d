/*
 * Holds the string names that emitters use when writing JPA annotation source. These cover
 * annotation simple names such as OneToOne, JoinTable and Column; attribute keys such as mappedBy,
 * cascade and referencedColumnName; and the enum type names CascadeType, FetchType and
 * TemporalType. Emitters implement this interface so they can use the names unqualified. They join
 * an enum type name, a "." and a literal to form values such as a fetch setting.
 */
package org.zenlevik.integration.data.persistence.emitter;

import org.zenlevik.common.constants.JavaConstants;

public interface JPAConstants extends JavaConstants {
	public static final String ONE_TO_ONE = "OneToOne";
	public static final String ONE_TO_MANY = "OneToMany";
	public static final String MANY_TO_ONE = "ManyToOne";
	public static final String MANY_TO_MANY = "ManyToMany";
	public static final String MAPPED_BY = "mappedBy";
	public static final String CASCADE = "cascade";
	/**
	 * Prefix for cascade values: each cascade literal is appended after "CascadeType.".
	 */
	public static final String CASCADE_TYPE = "CascadeType";
	public static final String FETCH = "fetch";
	public static final String OPTIONAL = "optional";
	public static final String FETCH_TYPE = "FetchType";
	public static final String JOINTABLE = "JoinTable";
	public static final String JOINCOLUMN = "JoinColumn";
	public static final String JOINCOLUMNS_CLAUSE = "joinColumns";
	public static final String JOINCOLUMNS = "JoinColumns";
	public static final String INVERSEJOINCOLUMNS = "inverseJoinColumns";
	/**
	 * COLUMN_NAME and TABLE_NAME share the value "name" because both annotations use that
	 * attribute key.
	 */
	public static final String COLUMN_NAME = "name";
	public static final String REFERENCED_COLUMN_NAME = "referencedColumnName";
	public static final String COLUMN_DEFINITION = "columnDefinition";
	public static final String INSERTABLE = "insertable";
	public static final String NULLABLE = "nullable";
	public static final String LENGTH = "length";
	public static final String SCALE = "scale";
	public static final String PRECISION = "precision";
	public static final String TABLE = "Table";
	public static final String TABLE_NAME = "name";
	public static final String UNIQUE = "unique";
	public static final String UPDATABLE = "updatable";
	public static final String COLUMN = "Column";
	public static final String TEMPORAL = "Temporal";
	public static final String TEMPORALTYPE = "TemporalType";
	public static final String SCHEMA = "schema";
	public static final String CATALOG = "catalog";
	/**
	 * These three values match the constants of the JPA TemporalType enum.
	 */
	public static final String DATE = "DATE";
	public static final String TIME = "TIME";
	public static final String TIMESTAMP = "TIMESTAMP";
	public static final String LOB = "Lob";
	public static final String TRANSIENT = "Transient";
	public static final String KEY = "key";
}
