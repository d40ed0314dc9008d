/*
 * Sets the JET variable named by var to every persistence unit of the project picked by the select
 * attribute, wrapped by wrapCollectionVariable. Any selection that is not a project leaves the
 * variable untouched.
 */
package org.zenlevik.integration.data.persistence.tags;

import java.util.Set;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.Project;
import org.zenlevik.integration.data.persistence.unit.PersistenceUnit;
import org.zenlevik.integration.data.persistence.util.PersistenceUtils;

/**
 * This tag navigates to all persistence units in the provided model
 */
public class GetAllPersistenceUnits extends GetPersistenceUnit {

    @Override
    public void doAction(TagInfo td, JET2Context context, JET2Writer out) throws JET2TagException {

        IZenlevikElement element = getElementFromXPath(getAttribute("select"), context);

        // Replaces the inherited doAction completely and reuses only the inherited XPath and
        // variable helpers.
        if (element instanceof Project) {
            Set<PersistenceUnit> persistenceUnits = PersistenceUtils.getAllPersistenceUnits((Project)element);
            context.setVariable(getAttribute("var"), wrapCollectionVariable(persistenceUnits));
        }
    }

}
