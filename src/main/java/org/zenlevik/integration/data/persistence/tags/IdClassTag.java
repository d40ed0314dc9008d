/*
 * Writes an @IdClass annotation naming the generated key class, but only for a data type that has
 * a data store and a compound primary key. The key class name comes from the element's
 * IJavaTypeEmitter as the "key" artifact. It is package-qualified when the "package" attribute
 * reads "true". Output is also suppressed when the core generation model has an override for the
 * type's "key" artifact that turns generation off.
 */
package org.zenlevik.integration.data.persistence.tags;

import java.util.Iterator;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.generation.ArtifactDefinitionOverride;
import org.zenlevik.core.generation.CoreGenerationModel;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.integration.java.generation.adapter.IJavaTypeEmitter;

public class IdClassTag extends JPAEmitterTag {

	public IdClassTag() {
	}
	
	public void doAction( TagInfo tagInfo, JET2Context context, JET2Writer out ) throws JET2TagException {

		IZenlevikElement element = getElementFromXPath(getAttribute("select"), context);
		String keyClassName = null;
		
		// A selected element that is not a DataType skips this data-store check and goes on to the
		// compound-key test.
		if ((element instanceof DataType) && (!hasDataStore((DataType) element))) {
			return;
		}
		
		String includePackageText = super.getAttribute("package");
		// Boolean.valueOf accepts "true" in any letter case, and any other text yields false, so a
		// missing or misspelled attribute leaves the name unqualified.
		boolean includePackage = (includePackageText == null) ? false : Boolean.valueOf(includePackageText).booleanValue();
		
		if (element != null) {
			if (!isCompoundKey((DataType) element)) return;
			
			IJavaTypeEmitter emitter = (IJavaTypeEmitter) getEmitter(context, IJavaTypeEmitter.class, element);
			
			if (emitter != null)
				keyClassName = emitter.getJavaClassName("key", includePackage);
			
			// check if there's an override
			CoreGenerationModel model = (CoreGenerationModel)element.getExtrinsic(CoreGenerationModel.class);
			if (model != null) {
				// Overrides are looked up by the element's type id together with the "key"
				// artifact name, the same artifact the class name was taken from.
				ArtifactDefinitionOverride override = model.getOverride(element.getZenlevikType().getId(), "key");
				if (override != null && !override.isGenerate()) {
					return;
				}
			}
			
			// Without an emitter there is no key class name, so the annotation is not written.
			if (emitter != null) {
				out.write("@");
				out.write("IdClass");
				out.write("(");
				out.write(keyClassName);
				out.write(".class"); //$NON-NLS-1$				
				out.write(")");
			}
		}
	}
	
	protected boolean isCompoundKey(DataType dt){
		
		int cnt = 0;
		
		for (Iterator fldIter = dt.getFields().iterator(); fldIter.hasNext();)
		{
			Field field = (Field) fldIter.next();
			if (field.isPrimaryKey()) cnt++;
		}
		
		if (cnt > 1) return true;
		
		return false;
	}

}
