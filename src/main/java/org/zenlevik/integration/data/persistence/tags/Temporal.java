/*
 * Writes @Temporal(TemporalType.X) for a non-collection field whose raw primitive type is DATE,
 * DATETIME or TIME, mapping them to DATE, TIMESTAMP and TIME respectively. Other types and
 * collection fields get no annotation.
 */
package org.zenlevik.integration.data.persistence.tags;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.type.PrimitiveType;

public class Temporal extends JPAEmitterTag {

	public Temporal() {
	}
		
	public void doAction( TagInfo tagInfo, JET2Context context, JET2Writer out ) throws JET2TagException {
		Field field = (Field) getElementFromXPath(getAttribute("select"), context);
		String temporalType = null;
		
		if (field == null) return;
		// The data-store check runs on the field's root core element, which is cast to DataType.
		if (!hasDataStore((DataType)field.getRootCore())) return;
		
		temporalType = (field != null) ? getTemporalType(field) : null;

		if (temporalType == null) return;
		
		// Collection fields are skipped even when their element type is temporal.
		if (!field.isCollection()){
			
			out.write("@");
			out.write("Temporal");
			out.write("(");
			out.write("TemporalType");
			out.write(".");
			out.write(temporalType);
			out.write(")");
		}
	}
	
	/**
	 * DATETIME maps to "TIMESTAMP", while DATE and TIME keep their names. Any other raw type
	 * returns null and no annotation is written.
	 */
	protected String getTemporalType(Field field){
		if (field == null) return null;
		
		if (field.getDataType().getRawType().equals(PrimitiveType.DATE)){
			return "DATE";
		}
		
		else if (field.getDataType().getRawType().equals(PrimitiveType.DATETIME)){
			return "TIMESTAMP";
		}
		
		else if (field.getDataType().getRawType().equals(PrimitiveType.TIME)){
			return "TIME";
		}
		else {
			return null;
		}
			
	}

}
