/*
 * Database kinds as plain enum constants, with no fields or behavior.
 */
package org.zenlevik.integration.data.persistence.unit;

public enum Database {
  DB2,
  HSQL,
  INFORMIX,
  MYSQL,
  ORACLE,
  POSTGRES,
  MICROSOFT,
  SYBASE, DERBY
}
