/*
 * Resolves a JDBC persistence unit's connection profile by name and finds the database
 * configuration provider for the unit's project and that profile. It then exposes that provider's
 * data source properties. The properties object is stored in the JET variable named by var when
 * one is given. Its text is written to the output unless emit is false.
 */
package org.zenlevik.integration.data.persistence.tags;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.persistence.tools.ConnectionProfileFactoryRegistry;
import org.zenlevik.core.persistence.tools.IConnectionProfileAdapter;
import org.zenlevik.integration.data.persistence.config.DatabaseConfigurationRegistry;
import org.zenlevik.integration.data.persistence.config.IDatabaseConfigurationProvider;
import org.zenlevik.integration.data.persistence.unit.JDBCPersistenceUnit;
import org.zenlevik.integration.java.generation.tags.java.JavaEmitterTag;

/**
 * This tag navigates to XADataSource properties from the provided model
 */
public class GetXADataSourceProperties extends JavaEmitterTag {

    public void doAction(TagInfo td, JET2Context context, JET2Writer out) throws JET2TagException {

        String var = getAttribute("var");
        String emit = getAttribute("emit");
        // Output is on by default: a missing emit attribute, or any value other than false in any
        // letter case, writes the property text.
        boolean emitFlag = emit == null || !emit.equalsIgnoreCase("false");

        JDBCPersistenceUnit persistenceUnit = (JDBCPersistenceUnit)getObjectFromXPath(getAttribute("select"), context);

        // A null selection produces neither a variable nor any output.
        if (persistenceUnit != null) {

            String profileName = persistenceUnit.getProfileName();
                
            // Get the connection profile based on the name
            IConnectionProfileAdapter profile = ConnectionProfileFactoryRegistry.getInstance().getConnectionProfileFactory().buildConnectionProfile(profileName);
            // An unknown profile name fails the tag instead of being skipped.
            if (profile == null) {
                throw new JET2TagException("No database connection profile exists for the name: " + profileName);
            }

            // Get the configuration provider.
            IDatabaseConfigurationProvider provider = DatabaseConfigurationRegistry.getInstance().getConfigurationProvider(ModelUtils.getIProject(persistenceUnit.getProject()), profile);
            if (var != null) {
                // Without a provider, neither the variable nor the output is produced, and no
                // error is raised.
                if (provider != null) {
                    context.setVariable(var, provider.getDataSourceProperties(profile));
                }
            }

            if (emitFlag == true) {
                if (provider != null) {
                    // getDataSourceProperties is called separately for the variable and for the
                    // output.
                    out.write(provider.getDataSourceProperties(profile).getPropertyText());
                }
            }
        }
    }

}
