/*
 * Writes @Transient for a field whose persistence FieldBinding is marked transient. The binding is
 * found through the DataTypeBinding of the data type chosen by the "dataType" attribute, and is
 * written only when that data type has a data store.
 */
package org.zenlevik.integration.data.persistence.tags;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.FieldBinding;
import org.zenlevik.integration.data.persistence.model.datatype.DefaultDataTypeBindingHelper;

public class Transient extends JPAEmitterTag {

	public Transient() {
	}
	
	public void doAction( TagInfo tagInfo, JET2Context context, JET2Writer out ) throws JET2TagException {
		
		Field field = (Field) getElementFromXPath(getAttribute("select"), context);
		DataType dataType = (DataType) getElementFromXPath(getAttribute("dataType"), context);
		
		FieldBinding fieldBinding = null;
		
		// Both XPaths must resolve; the field alone is not enough because the binding lookup
		// starts from the data type.
		if (field == null || dataType == null) return;
		if (!hasDataStore(dataType)) return;
		
	  	DataTypeBinding dtBinding = (DataTypeBinding) ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(dataType, DataTypeBinding.class);
	  	// The helper picks the binding for this field out of the data type's binding.
	  	fieldBinding = DefaultDataTypeBindingHelper.getFieldBinding(dtBinding, field);
	  	
	  if (fieldBinding.isTransient()) {
		
			out.write("@");
			// The fully qualified name is needed because this tag class is itself named Transient.
			// getSimpleName writes just "Transient".
			out.write(javax.persistence.Transient.class.getSimpleName());
		}
	}

}
