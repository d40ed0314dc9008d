/*
 * Resolves the selected relationship and stores "true" or "false" in the context variable named by
 * the "var" attribute. Nothing is written to the output, so templates branch on the variable.
 */
package org.zenlevik.integration.data.persistence.tags;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.integration.data.persistence.model.datatype.DefaultDataTypeBindingHelper;

/*
 * For a given relationship, determine whether it owns the relationship and set the var
 * to "true" or "false".
 */
public class IsRelationshipOwnerTag extends JPAEmitterTag {

	public IsRelationshipOwnerTag() {
	}
		
	public void doAction( TagInfo tagInfo, JET2Context context, JET2Writer out ) throws JET2TagException {		
		Relationship relationship = (Relationship) getElementFromXPath(getAttribute("select"), context);
		// With no relationship selected, the variable is left unset rather than set to "false".
		if (relationship == null) return;
		
	  	// The DataTypeBinding is looked up on the relationship's root core element, the model
	  	// object the binding is registered against.
	  	DataTypeBinding dtBinding = (DataTypeBinding) ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(relationship.getRootCore(), DataTypeBinding.class);
		// The helper returns the binding of whichever side owns the relationship, and its
		// relationship is what gets compared.
		Relationship rel = DefaultDataTypeBindingHelper.getRelationshipOwnerBinding(dtBinding,relationship).getRelationship();
		
		// representSameObject is used instead of ==, so an equivalent model object on the owning
		// side still counts as the owner; String.valueOf yields "true" or "false".
		context.setVariable(getAttribute("var"),String.valueOf(ModelUtils.representSameObject(relationship, rel)));
	}
}
