/*
 * Writes @Id for a selected field that is a primary key, registering the import of
 * javax.persistence.Id first so the generated source compiles. Unlike the sibling tags, it does no
 * data-store check.
 */
package org.zenlevik.integration.data.persistence.tags;

import javax.persistence.Id;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.model.data.Field;

public class IdTag extends JPAEmitterTag {

	public IdTag() {
	}
	
	public void doAction( TagInfo tagInfo, JET2Context context, JET2Writer out ) throws JET2TagException {
		Field field = (Field) getElementFromXPath(getAttribute("select"), context);
		
		if (field != null) {
			if (field.isPrimaryKey()) {
				// The import is added only when the annotation is actually written.
				addImport(Id.class.getName(), out);
				out.write("@");
				out.write("Id");
			}
		}
	}

}
