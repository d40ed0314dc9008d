package org.zenlevik.integration.data.persistence.util;

import java.math.BigInteger;

import org.eclipse.jet.taglib.JET2TagException;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.persistence.tools.ConnectionProfileFactoryRegistry;
import org.zenlevik.core.persistence.tools.IConnectionProfileAdapter;
import org.zenlevik.core.util.JavaUtils;
import org.zenlevik.extension.data.persistence.DataStoreBinding;
import org.zenlevik.integration.data.persistence.importer.hibernate.HibernateDialectProvider;

/**
 * Provides logic for working with columns (e.g. returning db specific column definitions for BLOBs/CLOBs.
 * <p>
 * Some examples for MySQL:<br>
 * BLOBs:
 * <pre>
 * TINYBLOB, BLOB, MEDIUMBLOB, LONGBLOB
 * 
 * TINYBLOB <= 255 64K - 1
 * BLOB  > 255  <= ( 64K - 1)
 * MEDIUMBLOB  > ( 64K - 1)  <= 16M - 1 bytes
 * LONGBLOB  > (16M - 1)  <= 4G - 1 bytes
 * </pre>
 * CLOBs:
 * <pre>
 * TINYTEXT, TEXT, MEDIUMTEXT, LONGTEXT
 * TINYTEXT <= 255 64K - 1
 * TEXT  > 255  <= ( 64K - 1)
 * MEDIUMTEXT  > ( 64K - 1)  <= 16M - 1 bytes
 * LONGTEXT  > (16M - 1)  <= 4G - 1 bytes
 * </pre>
 * 
 */
public class ColumnUtils {

  
  public enum LobType {
    CLOB,
    BLOB
  }
  // Disable constructor
  private ColumnUtils() {
  }
  
  /**
   * Max values for lob columns
   */
  public static final BigInteger MAX_LOB_COLUMN_LENGTH = new BigInteger("2147483648");
  /**
   * Default lob length if not specified.
   */
  public static final BigInteger DEFAULT_LOB_COLUMN_LENGTH = new BigInteger("1048576");
  /**
   * Supported db vendors
   */
  public static final String DB_VENDOR_MYSQL         = "org.hibernate.dialect.MySQLDialect";
  public static final String DB_VENDOR_DERBY         = "org.hibernate.dialect.DerbyDialect";
  public static final String DB_VENDOR_DB2           = "org.hibernate.dialect.DB2Dialect";
      

  /**
   * Default max values for BLOB based on MySQL definitions.
   * (TINYBLOB <= 255  n < 256,
   * BLOB 256 <= 65535  n < 65536,
   * MEDIUMBLOB 65536 <= 16777215  n < 16777216,
   * LONGBLOB 16777216 <= 4294967295  n < 4294967296;)
   */
  public static final BigInteger MYSQL_LOB_TINY_LEN = new BigInteger("257");
  public static final BigInteger MYSQL_LOB_NORMAL_LEN = new BigInteger("65536");
  public static final BigInteger MYSQL_LOB_MEDIUM_LEN = new BigInteger("16777216");
  public static final BigInteger MYSQL_LOB_LONG_LEN = new BigInteger("4294967300");
  
  /**
   * This method determines column definition for blob/clob column types. It decides which definition should be used based on the dialect of the data store's database.
   * @param primitiveType primitive type
   * @param length the length of the lob column
   * @param dataStore the data store bound to the database
   * @return the column definition based on db server dialect
   */
  public static String getColumnDefinitionForLob(PrimitiveType primitiveType, BigInteger length, DataStore dataStore) {
    DataStoreBinding dsBinding = getDataStoreBinding(dataStore);
    // Retrieve the connection name for the DataStore
    String profileName = dsBinding.getConnectionName();

    // If the connection name is null, the DataStore is disconnected.
    // Disconnected DataStores do not support any columns.
    if(profileName == null) {
      throw new JET2TagException(
        "Cannot deploy a DataStore that is not bound to a database.  Error in: " + dataStore.getName() );
    }

    // The connection name binding must be present to build a blob with unspecified length
    IConnectionProfileAdapter profile = ConnectionProfileFactoryRegistry.getInstance().getConnectionProfileFactory().buildConnectionProfile(profileName);
    if (profile == null) {
      throw new JET2TagException("No database connection profile exists for the name: " + profileName);
    }
            
    String dbDialect = HibernateDialectProvider.getHibernateDialect(ModelUtils.getProject(dataStore), profile);
    return (dbDialect == null) ? null : getBlobDDLFragment(getLobType(primitiveType), length, dbDialect);    
  }

  /**
   * Gets blob DDL statement fragment for blob/clob column type based on dialect.
   * @param lobType lob type (BLOB or CLOB?)
   * @param length length of the column
   * @param dbDialect hibernate dialect of the database
   * @return the column definition, or null for an unsupported dialect
   */
  private static String getBlobDDLFragment(LobType lobType, BigInteger length, String dbDialect) {
    String lobSizeConverted = null;
    if (length.compareTo(BigInteger.ZERO) == 0) {
      length = DEFAULT_LOB_COLUMN_LENGTH;
    }
    if (dbDialect.equals(DB_VENDOR_MYSQL)) {
      if (length.compareTo(MYSQL_LOB_MEDIUM_LEN) >= 0) {
        lobSizeConverted = (lobType == LobType.BLOB) ? "LONGBLOB" : "LONGTEXT";
      } else if (length.compareTo(MYSQL_LOB_NORMAL_LEN) >= 0) {
        lobSizeConverted = (lobType == LobType.BLOB) ? "MEDIUMBLOB" : "MEDIUMTEXT";
      } else if (length.compareTo(MYSQL_LOB_TINY_LEN) >= 0) {
        lobSizeConverted = (lobType == LobType.BLOB) ? "BLOB" : "TEXT";
      } else {
        // just define as big be default for everything else (or default)
        if (lobType == LobType.CLOB) {
          lobSizeConverted = "LONGTEXT";
        } else {
          lobSizeConverted = "BLOB";          
        }
      }
    } else if (dbDialect.equals(DB_VENDOR_DERBY) || dbDialect.equals(DB_VENDOR_DB2)) {
      StringBuffer sbuf = new StringBuffer();
      sbuf.append((lobType == LobType.BLOB) ? "BLOB(" : "CLOB(");
      sbuf.append(length);
      sbuf.append(")");
      lobSizeConverted = sbuf.toString();
    }    
    return lobSizeConverted;
  }
  
  /**
   * Gets lob column type based on primitive type.
   * @param type the primitive type
   */
  private static LobType getLobType(PrimitiveType type) {
    return (type == PrimitiveType.LARGETEXT) ? LobType.CLOB : LobType.BLOB; 
  }
  
  /**
   * Get the binding from the data store
   * @param ds
   * @return
   */
  private static DataStoreBinding getDataStoreBinding(DataStore ds) {
    return
      (DataStoreBinding) ModelExtensionFactory.getModelExtensionManager()
                            .getCoreExtensionByType(ds, DataStoreBinding.class);
  }
  
  /**
   * Returns true if the primitiveType is a columnType that supports length;
   * false otherwise.
   * @param primitiveType the primitiveType of the subject column
   * @return true columnType supports length, false otherwise.
   */
  public static boolean columnSupportsLength(PrimitiveType primitiveType) {
    return JavaUtils.isCastableTo(PrimitiveType.TEXT, primitiveType);
  }
  
  /**
   * Returns true if the primitiveType is a columnType that supports precision AND scale;
   * false otherwise.
   * @param primitiveType the primitiveType of the subject column
   * @return true columnType supports precision AND scale, false otherwise.
   */
  public static boolean columnSupportsPrecisionAndScale(PrimitiveType primitiveType) {
    return PrimitiveType.DECIMAL.equals(primitiveType);
  }
  
}
