/*
 * Sets the JET variable named by var to the persistence unit that PersistenceUtils finds for the
 * data store picked by the select attribute.
 */
package org.zenlevik.integration.data.persistence.tags;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.integration.data.persistence.unit.PersistenceUnit;
import org.zenlevik.integration.data.persistence.util.PersistenceUtils;
import org.zenlevik.integration.java.generation.tags.java.JavaEmitterTag;

/**
 * This tag navigates to a persistence unit from the provided model
 */
public class GetPersistenceUnit extends JavaEmitterTag {

    public void doAction(TagInfo td, JET2Context context, JET2Writer out) throws JET2TagException {

        IZenlevikElement element  = getElementFromXPath(getAttribute("select"), context);
        String var = getAttribute("var");

        // A null selection, or one that is not a DataStore, leaves the variable unset. Otherwise
        // the lookup result is passed on as is.
        if (element != null && element instanceof DataStore) {
            PersistenceUnit jdbcUnit = PersistenceUtils.getPersistenceUnit((DataStore)element);
            context.setVariable(var, jdbcUnit);
        }

    }
}
