/*
 * Writes a bare @Entity annotation for the data type picked by the select XPath attribute, or
 * writes nothing if there is no data type or it has no data store.
 */
package org.zenlevik.integration.data.persistence.tags;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.integration.data.persistence.emitter.JPAConstants;

/**
 * This tag creates JPA @Entity annotations for a DataType.
 */
public class Entity extends JPAEmitterTag implements JPAConstants {

    @Override
    public void doAction(TagInfo td, JET2Context context, JET2Writer out) throws JET2TagException {

        DataType dataType = (DataType) getElementFromXPath(getAttribute("select"), context);

        // No attributes are ever added to @Entity here.
        if (dataType == null || !hasDataStore(dataType)) {
            return;
        }
        
        out.write("@");
        out.write("Entity");
    }

}
