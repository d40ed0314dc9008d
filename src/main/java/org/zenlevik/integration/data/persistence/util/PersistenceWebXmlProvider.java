/*
 * Contributes web.xml filter entries for the persistence units of a project model. For each unit
 * from PersistenceUtils.getAllPersistenceUnits, it adds one definition running Spring's
 * OpenEntityManagerInViewFilter and one mapping of that filter to every path. Definitions and
 * mappings pair up by the unit name plus "Filter". Each method builds the unit set on its own, and
 * both return empty lists when the context model is not a Project.
 */
package org.zenlevik.integration.data.persistence.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.zenlevik.core.model.Project;
import org.zenlevik.integration.data.persistence.unit.PersistenceUnit;
import org.zenlevik.integration.java.webapp.AbstractWebXmlProvider;
import org.zenlevik.integration.java.webapp.IServletDefinition;
import org.zenlevik.integration.java.webapp.IServletMapping;
import org.zenlevik.integration.java.webapp.IWebXmlContext;
import org.zenlevik.integration.java.webapp.Parameter;
import org.zenlevik.integration.java.webapp.ServletDefinition;
import org.zenlevik.integration.java.webapp.ServletMapping;

/**
 * Contributes persistence filter specific web.xml entries 
 */
public class PersistenceWebXmlProvider extends AbstractWebXmlProvider {


  protected IServletDefinition createPersistenceFilterDefinition(PersistenceUnit persistenceUnit) {
    // A unit named "orders" yields the filter name "ordersFilter", which getFilterMappings must
    // repeat exactly.
    ServletDefinition servletDefinition = new ServletDefinition(
        persistenceUnit.getPersistenceUnitName() + "Filter", true);
    servletDefinition.setDescription("generated-persistence-filter");
    servletDefinition.setImplementationClass("org.springframework.orm.jpa.support.OpenEntityManagerInViewFilter");
    // Makes the filter look up the EntityManagerFactory bean named after the unit.
    Parameter initParam = new Parameter("entityManagerFactoryBeanName",
        persistenceUnit.getPersistenceUnitName());
    servletDefinition.getInitParams().add(initParam);
    return servletDefinition;
  }
  
  @Override
  public List<IServletDefinition> getFilterDefinitions(IWebXmlContext context) {
    List<IServletDefinition> filterDefinitions = new ArrayList<IServletDefinition>();
    Object model = context.getModel();
    if (model instanceof Project) {
      Project project = (Project) model;
      // The units come back in a HashSet, so the order of the definitions is not fixed.
      Set<PersistenceUnit> persistenceUnits = PersistenceUtils.getAllPersistenceUnits(project);
      
      for (PersistenceUnit persistenceUnit: persistenceUnits) {
        filterDefinitions.add(createPersistenceFilterDefinition(persistenceUnit));
      }
    return filterDefinitions;
    }
    return filterDefinitions;
  }

  @Override
  public List<IServletMapping> getFilterMappings(IWebXmlContext context) {
    List<IServletMapping> filterMappings  = new ArrayList<IServletMapping>();
    
    Object model = context.getModel();
    if (model instanceof Project) {
      Project project = (Project) model;
      Set<PersistenceUnit> persistenceUnits = PersistenceUtils.getAllPersistenceUnits(project);      
      for (PersistenceUnit persistenceUnit: persistenceUnits) {
        filterMappings.add(new ServletMapping(
            persistenceUnit.getPersistenceUnitName() + "Filter", "/*", true));   
      }
    }
    return filterMappings;
  }
    

}
