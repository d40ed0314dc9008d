package org.zenlevik.integration.data.persistence.util;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.persistence.tools.ConnectionProfileFactoryRegistry;
import org.zenlevik.core.persistence.tools.IConnectionProfileAdapter;
import org.zenlevik.core.util.JavaUtils;
import org.zenlevik.extension.data.persistence.DataStoreBinding;
import org.zenlevik.integration.data.persistence.unit.HibernateJDBCPersistenceUnit;
import org.zenlevik.integration.data.persistence.unit.JDBCPersistenceUnit;
import org.zenlevik.integration.data.persistence.unit.PersistenceUnit;

/**
 * Utilities for dealing with various persistence units (vendors).
 */
public class PersistenceUtils {

  public static final String DEFAULT_PU_NAME = "default";

  /**
   * Builds the persistence unit for a data store
   * @param dataStore
   * @return pu definition, or null if no data store is given
   */
  public static PersistenceUnit getPersistenceUnit(DataStore dataStore) {
    IConnectionProfileAdapter profile = null;
    PersistenceUnit persistenceUnit = null;
    if (dataStore != null) {
      DataStoreBinding dataStoreBinding = getDataStoreBinding(dataStore);
      String profileName = dataStoreBinding.getConnectionName();
      
      if (profileName != null) {
        // Datastore bound to database connection
        profile = ConnectionProfileFactoryRegistry.getInstance().getConnectionProfileFactory().buildConnectionProfile(profileName);
        if (profile != null) {
          profileName = profile.getName();
        }
      } else {
        // Profile not specified, use default PU name
        profileName = DEFAULT_PU_NAME;
      }
      String puName = getPersistenceUnitName(profileName);
      persistenceUnit = createPersistenceUnitDefinition(dataStoreBinding, puName, profile);
    }
    return persistenceUnit;    
  }
  
  /**
   * Obtains all persistence units defined in zenlevik project
   * @param project
   * @return set of all pu definitions
   */
  public static Set<PersistenceUnit> getAllPersistenceUnits(Project project) {
    Set<PersistenceUnit> persistenceUnits = new HashSet<PersistenceUnit>();
    if (project != null) {
      try {
      
        for (DataStore ds: project.getDataStores()) {
          DataStoreBinding dsBinding = getDataStoreBinding(ds);
          PersistenceUnit jdbcUnit = null;
          String profileName = dsBinding.getConnectionName();
          IConnectionProfileAdapter profile = null;
          // DB not specified, just ignore this one
          if (!StringUtils.isEmpty(profileName)) {  
            // Find DB connection profile
            profile = ConnectionProfileFactoryRegistry.getInstance().getConnectionProfileFactory().buildConnectionProfile(profileName);
            // If not found, the PU is set up with defaults
            if (profile != null) {
              profileName = profile.getName();
            }
            String puName = getPersistenceUnitName(profileName);
            if ((jdbcUnit = findPersistenceUnit(puName, persistenceUnits)) == null) {
              jdbcUnit = createPersistenceUnitDefinition(dsBinding, puName, profile);
            } else if (jdbcUnit instanceof JDBCPersistenceUnit) {
              // Update PU with additional
              JDBCPersistenceUnit jdbcPersistenceUnit = (JDBCPersistenceUnit)jdbcUnit;
              if (dsBinding.isXaDataSourceEnabled() && !jdbcPersistenceUnit.isXaDataSourceEnabled()) {
                jdbcPersistenceUnit.setXaDataSourceEnabled(true);
                jdbcPersistenceUnit.setXaDataSourceClassName(dsBinding.getXaDataSourceClassName());
              }
              if (dsBinding.isAllowTableModifications() && !jdbcPersistenceUnit.isAllowTableMods()) {
                jdbcPersistenceUnit.setAllowTableMods(true);
              }
            }
            // Add the data store's data types
            for (DataType dt: ds.getDataTypes()) {
              jdbcUnit.addDataType(dt);
            }
            persistenceUnits.add(jdbcUnit);
          }
        }        
      } catch (Exception e) {   
        // The units collected so far are returned
      }
    }
    return persistenceUnits;
  }

  /**
   * Derive JavaName from profile name.
   * @param baseName
   * @return
   */
  public static String getPersistenceUnitName(String baseName) {
    return JavaUtils.toJavaIdentifier(baseName);
  }
 
  /**
   * Creates a PU definition from the data store binding and connection profile.
   * @param dsBinding
   * @param puName
   * @param profile
   * @return
   */
  public static PersistenceUnit createPersistenceUnitDefinition(DataStoreBinding dsBinding, String puName, IConnectionProfileAdapter profile) {
    
    JDBCPersistenceUnit jdbcUnit = new HibernateJDBCPersistenceUnit(ModelUtils.getProject(dsBinding), puName, profile);
    jdbcUnit.setAllowTableMods(dsBinding.isAllowTableModifications());
    jdbcUnit.setShowSQL(dsBinding.isShowSQL());
    jdbcUnit.setMinPoolSize(dsBinding.getMinPoolSize());
    jdbcUnit.setMaxPoolSize(dsBinding.getMaxPoolSize());
    jdbcUnit.setXaDataSourceClassName(dsBinding.getXaDataSourceClassName());
    jdbcUnit.setXaDataSourceEnabled(dsBinding.isXaDataSourceEnabled());

    if (profile != null) {
      jdbcUnit.setProfileName(profile.getName());
    }
    return jdbcUnit;
  }

  /**
   * Get the binding from the data store
   * @param ds
   * @return
   */
  public static DataStoreBinding getDataStoreBinding(DataStore ds) {
    return
      (DataStoreBinding) ModelExtensionFactory.getModelExtensionManager()
                            .getCoreExtensionByType(ds, DataStoreBinding.class);
  }


  
  /**
   * Retrieves persistence unit based on name from passed in set.
   * @param puName persistence unit name to find
   * @param persistenceUnits list of persistence units to check
   * @return persistence unit with matching name, if exists; null otherwise
   */
  public static PersistenceUnit findPersistenceUnit(String puName,
      Set<PersistenceUnit> persistenceUnits) {
    for (PersistenceUnit pu: persistenceUnits) {
      if (StringUtils.equals(puName, pu.getPersistenceUnitName())) {
        return pu;
      }
    }
    return null;
  }
  
  
}
