/*
 * Writes @Lob for a field whose type JavaUtils treats as a large object. The decision uses the
 * field's type and its collection flag, and is checked against the data type selected by the
 * "dataType" attribute.
 */
package org.zenlevik.integration.data.persistence.tags;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.util.JavaUtils;

public class Lob extends JPAEmitterTag {

	public Lob() {
	}

	public void doAction( TagInfo tagInfo, JET2Context context, JET2Writer out ) throws JET2TagException {
		
		Field field = (Field) getElementFromXPath(getAttribute("select"), context);
		DataType dataType = (DataType) getElementFromXPath(getAttribute("dataType"), context);

		// Both XPaths must resolve, and the data-store check uses the separately selected data
		// type rather than one derived from the field.
		if (field == null || dataType == null) return;
		if (!hasDataStore(dataType)) return;
		
		if (field != null) {
			if (JavaUtils.isLobType(field.getDataType().getType(), field.isCollection())) {
				out.write("@");
				// The fully qualified name is needed because this tag class is itself named Lob.
				// getSimpleName writes just "Lob" after the "@".
				out.write(javax.persistence.Lob.class.getSimpleName());
			}
		}
	}
}
