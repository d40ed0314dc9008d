/*
 * Prints the project's persistence units as the JPA tag library computes them, then each unit's
 * JDBC settings and XA data-source properties, then the web.xml filter text. The project is taken
 * from the first data store, so nothing is printed when there are no stores. One JET2 context is
 * shared throughout. The getAllPersistenceUnits tag leaves its result under "units", and "unit" is
 * reset before each getXADataSourceProperties call.
 */
package org.zenlevik.example;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.TagLibraryManager;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.integration.data.persistence.unit.JDBCPersistenceUnit;
import org.zenlevik.integration.data.persistence.unit.PersistenceUnit;
import org.zenlevik.integration.java.webapp.WebXmlGenerator;

/** generate: the project's persistence units, their data-source properties and the web.xml filter entries. */
final class Units {

    private Units() {
    }

    static void run(Main.Model model, String arg) throws Exception {
        if (model.dataStores.isEmpty()) return;
        Project project = ModelUtils.getProject(model.dataStores.get(0));
        // as a template does: <jpa:getAllPersistenceUnits select="$project" var="units"/>
        JET2Context context = new JET2Context();
        context.setVariable("project", project);
        // The tag's written output goes to a throwaway writer; only the variable it sets is used.
        TagLibraryManager.run(context, new JET2Writer(), "jpa:getAllPersistenceUnits", "select", "$project", "var", "units");
        @SuppressWarnings("unchecked")
        List<PersistenceUnit> units = new ArrayList<>((List<PersistenceUnit>) context.getVariable("units"));
        units.sort((a, b) -> a.getPersistenceUnitName().compareTo(b.getPersistenceUnitName()));
        System.out.println("Persistence units: " + units.size());
        for (PersistenceUnit unit : units) {
            // Every unit is cast to JDBCPersistenceUnit, so any other kind of unit throws
            // ClassCastException.
            JDBCPersistenceUnit jdbc = (JDBCPersistenceUnit) unit;
            // The XA class name is shown only when XA is enabled, and a null data type list counts
            // as 0.
            System.out.println("  " + unit.getPersistenceUnitName() + ": profile " + unit.getProfileName() + ", dialect " + unit.getDialect()
                    + ", URL " + jdbc.getUrl() + ", driver " + jdbc.getDriverClassName() + ", pool " + jdbc.getMinPoolSize() + ".."
                    + jdbc.getMaxPoolSize() + ", show SQL " + jdbc.isShowSQL() + ", table updates " + jdbc.isAllowTableMods()
                    + ", XA " + (jdbc.isXaDataSourceEnabled() ? jdbc.getXaDataSourceClassName() : "off") + ", data types "
                    + (unit.getDataTypes() == null ? 0 : unit.getDataTypes().size()));
            // as a template does: <jpa:getXADataSourceProperties select="$unit"/>
            context.setVariable("unit", unit);
            // A fresh writer per unit keeps one unit's properties from running into the next.
            JET2Writer out = new JET2Writer();
            TagLibraryManager.run(context, out, "jpa:getXADataSourceProperties", "select", "$unit");
            System.out.println("    data source properties: " + out);
        }
        System.out.println("web.xml filters:");
        // print rather than println, because the generated text is printed exactly as produced.
        System.out.print(WebXmlGenerator.generateFilters(project));
    }
}
