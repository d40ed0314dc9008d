/* Stand-in for the host designer's name validation: names that are reserved words of the database (SQL). */
package org.zenlevik.core.validation.names;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.registry.ZenlevikType;

public class ReservedWordValidator {

    public static final ReservedWordValidator INSTANCE = new ReservedWordValidator();

    /** The reserved words of standard SQL (SQL:2003). */
    private static final Set<String> DATABASE_RESERVED_WORDS = new HashSet<>(Arrays.asList((
            "ABSOLUTE ACTION ADD ALL ALLOCATE ALTER AND ANY ARE ARRAY AS ASC ASENSITIVE ASSERTION ASYMMETRIC AT ATOMIC "
            + "AUTHORIZATION AVG BEGIN BETWEEN BIGINT BINARY BIT BLOB BOOLEAN BOTH BY CALL CALLED CASCADE CASCADED CASE CAST "
            + "CATALOG CHAR CHARACTER CHECK CLOB CLOSE COLLATE COLUMN COMMIT CONDITION CONNECT CONNECTION CONSTRAINT "
            + "CONSTRAINTS CONTINUE CORRESPONDING COUNT CREATE CROSS CUBE CURRENT CURRENT_DATE CURRENT_TIME "
            + "CURRENT_TIMESTAMP CURRENT_USER CURSOR CYCLE DATE DAY DEALLOCATE DEC DECIMAL DECLARE DEFAULT DELETE DEREF "
            + "DESC DESCRIBE DETERMINISTIC DISCONNECT DISTINCT DOUBLE DROP DYNAMIC EACH ELEMENT ELSE END ESCAPE EXCEPT "
            + "EXEC EXECUTE EXISTS EXTERNAL FALSE FETCH FILTER FLOAT FOR FOREIGN FREE FROM FULL FUNCTION GET GLOBAL GRANT "
            + "GROUP GROUPING HAVING HOLD HOUR IDENTITY IMMEDIATE IN INDICATOR INNER INOUT INPUT INSENSITIVE INSERT INT "
            + "INTEGER INTERSECT INTERVAL INTO IS ISOLATION JOIN KEY LANGUAGE LARGE LATERAL LEADING LEFT LEVEL LIKE LOCAL "
            + "LOCALTIME LOCALTIMESTAMP MATCH MAX MEMBER MERGE METHOD MIN MINUTE MODIFIES MODULE MONTH MULTISET NATIONAL "
            + "NATURAL NCHAR NCLOB NEW NO NONE NOT NULL NUMERIC OF OLD ON ONLY OPEN OR ORDER OUT OUTER OUTPUT OVER "
            + "OVERLAPS PARAMETER PARTITION PRECISION PREPARE PRIMARY PROCEDURE RANGE READS REAL RECURSIVE REF REFERENCES "
            + "REFERENCING RELEASE RETURN RETURNS REVOKE RIGHT ROLLBACK ROLLUP ROW ROWS SAVEPOINT SCOPE SCROLL SEARCH "
            + "SECOND SELECT SENSITIVE SESSION_USER SET SIMILAR SMALLINT SOME SPECIFIC SQL SQLEXCEPTION SQLSTATE "
            + "SQLWARNING START STATIC SUBMULTISET SUM SYMMETRIC SYSTEM SYSTEM_USER TABLE THEN TIME TIMESTAMP "
            + "TIMEZONE_HOUR TIMEZONE_MINUTE TO TRAILING TRANSACTION TRANSLATION TREAT TRIGGER TRUE UNION UNIQUE UNKNOWN "
            + "UNNEST UPDATE USER USING VALUE VALUES VARCHAR VARYING VIEW WHEN WHENEVER WHERE WINDOW WITH WITHIN WITHOUT "
            + "YEAR").split(" ")));

    private static final Set<ZenlevikType> DATABASE_TYPES = ConcurrentHashMap.newKeySet();

    /** Names of elements of this type (tables, columns, ...) are also checked against the database's reserved words. */
    public static void addDatabaseReservedWordsType(ZenlevikType type) {
        DATABASE_TYPES.add(type);
    }

    /** An error status when the name of an element of the type is a reserved word, else OK. */
    public IStatus validateZenlevikElementName(String name, ZenlevikType type, IZenlevikElement element) {
        if (name != null && DATABASE_TYPES.contains(type) && DATABASE_RESERVED_WORDS.contains(name.trim().toUpperCase(Locale.ROOT))) {
            return new Status(IStatus.ERROR, "org.zenlevik.core",
                    NLS.bind("\"{0}\" is a reserved word of the database and cannot be the name of a {1}.", name, type));
        }
        return Status.OK_STATUS;
    }
}
