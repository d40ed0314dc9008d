package org.zenlevik.integration.data.persistence.model.datatype;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.core.ui.forms.CoreObjectEditor;
import org.zenlevik.core.ui.util.ZenlevikEditorUtils;
import org.zenlevik.core.util.JavaUtils;
import org.zenlevik.extension.data.persistence.CascadeType;
import org.zenlevik.extension.data.persistence.Column;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.FetchType;
import org.zenlevik.extension.data.persistence.FieldBinding;
import org.zenlevik.extension.data.persistence.MapAsType;
import org.zenlevik.extension.data.persistence.PersistenceFactory;
import org.zenlevik.extension.data.persistence.RelationshipBinding;
import org.zenlevik.integration.data.persistence.util.ColumnUtils;
import org.zenlevik.ui.emf.EnhancedChangeCommand;

/**
 * This helper class should be used for encapsulating common functionality for
 * the DataTypeBinding model.
 */
public class DataTypeBindingHelper {
	
	public DataTypeBindingHelper() {
		super();
	}
	
	/**
	 * Synchronize the given DataTypeBinding to the given DataType.  Synchronization will
	 * ensure that every Field and every Relationship on that DataType has a binding
	 * created for that Core Object.
	 * 
	 * @param dtBinding
	 * @param type
	 * @return true if changes were made to the binding, false otherwise.
	 */
	public static boolean synchronize(DataTypeBinding dtBinding, DataType type){
		return synchronize(dtBinding, type, false);
	}

	public static boolean synchronize(DataTypeBinding dtBinding, DataType type, boolean testForChangesOnly){

		boolean didChange = false;

		if (dtBinding == null || type == null){
			return false;
		}

		didChange |= synchronizeFields(type.getFields(), dtBinding, testForChangesOnly);
		didChange |= synchronizeRelationships(type.getRelationships(), dtBinding, testForChangesOnly);
		didChange |= synchronizeMapAsTypes(dtBinding, type, testForChangesOnly);
		
		return didChange;
	}

	private static boolean synchronizeFields(List<Field> fields, 
			DataTypeBinding dtBinding){
		return synchronizeFields(fields,dtBinding,false);
	}

	private static boolean synchronizeFields(List<Field> fields, 
			DataTypeBinding dtBinding, boolean testForChangesOnly){
		
		HashSet<FieldBinding> leftOverFieldBindings = 
			new HashSet(dtBinding.getFieldBindings());
		FieldBinding currentFieldBinding = null;
		boolean didChange = false;

		for (Field field : fields) {
			currentFieldBinding = getFieldBinding(dtBinding, field);

			if (currentFieldBinding != null){
				// This field binding has a model object, it was not left over
				leftOverFieldBindings.remove(currentFieldBinding);
			} 
			else {
				// There is no model object for this field.  We must create one
				// for it.
				if(testForChangesOnly){
					return true;
				}
				currentFieldBinding = createFieldBinding(field);
				dtBinding.getFieldBindings().add(currentFieldBinding);
				didChange = true;
			}
		}

		if(leftOverFieldBindings.size() > 0 && testForChangesOnly){
			return true;
		} else {
			// Delete any leftOverFieldBindings.  We have a binding but there is no field.
			for (FieldBinding leftoverBinding : leftOverFieldBindings) {
				if (dtBinding.getFieldBindings().contains(leftoverBinding)){
					dtBinding.getFieldBindings().remove(leftoverBinding);
					didChange = true;
				}
			}
		}
		return didChange;
	}
	
	private static boolean synchronizeRelationships(List<Relationship> relationships, 
			DataTypeBinding dtBinding){
		return synchronizeRelationships(relationships, dtBinding, false);
	}
	
	private static boolean synchronizeRelationships(List<Relationship> relationships, 
			DataTypeBinding dtBinding, boolean testForChangesOnly){
		
		HashSet<RelationshipBinding> leftOverRelationshipBindings = 
			new HashSet(dtBinding.getRelationshipBindings());
		
		RelationshipBinding currentRelationshipBinding = null;
		
		boolean didChange = false;

		for (Relationship relationship : relationships) {
			
			currentRelationshipBinding = getRelationshipBinding(dtBinding, relationship);
			if(currentRelationshipBinding != null){
				// This relationship binding has a model object, it was not left over.
				leftOverRelationshipBindings.remove(currentRelationshipBinding);
				
			} 
			else {
				// There is no model object for this relationship.  We must create one
				// for it.
				if(testForChangesOnly){
					return true;
				}
				currentRelationshipBinding = createRelationshipBinding(relationship);
				dtBinding.getRelationshipBindings().add(currentRelationshipBinding);
				didChange = true;
			}
		}

		if(leftOverRelationshipBindings.size() > 0 && testForChangesOnly){
			return true;
		} else {
			// Delete any leftOverRelationshipBindings.  We have a binding but there is no
			// relationship.
			for (RelationshipBinding leftoverBinding : leftOverRelationshipBindings) {
				if (dtBinding.getRelationshipBindings().contains(leftoverBinding)){
					dtBinding.getRelationshipBindings().remove(leftoverBinding);
					didChange = true;
				}
			}
		}

		return didChange;
	}
	
	private static FieldBinding createFieldBinding(Field field) {
		Column cBinding = PersistenceFactory.eINSTANCE.createColumn();
		cBinding.setName(field.getName());
		cBinding.setType(field.getZenlevikType());
		cBinding.setId(UUID.randomUUID().toString());
		if (JavaUtils.isLobType(field.getDataType().getType(),
				field.isCollection())) {
			cBinding.setLength(ColumnUtils.DEFAULT_LOB_COLUMN_LENGTH);
		}
		FieldBinding binding = PersistenceFactory.eINSTANCE.createFieldBinding();
		binding.setField(field);
		binding.setColumn(cBinding);
		binding.setId(UUID.randomUUID().toString());
		
		return binding;
	}

	private static RelationshipBinding createRelationshipBinding(Relationship relationship){

		RelationshipBinding binding = PersistenceFactory.eINSTANCE.createRelationshipBinding();
		binding.setRelationship(relationship);
		binding.setId(UUID.randomUUID().toString());
		binding.setUseDefault(true);
		binding.setJoinTable(PersistenceFactory.eINSTANCE.createJoinTable());
		binding.getJoinTable().setId(UUID.randomUUID().toString());
		binding.setFetchType(FetchType.LAZY);
		binding.getCascadeTypes().add(CascadeType.PERSIST);
		binding.getCascadeTypes().add(CascadeType.MERGE);
		binding.getCascadeTypes().add(CascadeType.REFRESH);
		return binding;
	}
	
	public static FieldBinding getFieldBinding(DataTypeBinding dtBinding, Field field){
		
		FieldBinding binding = null;

		for (Iterator it = dtBinding.getFieldBindings().iterator(); it.hasNext();) {
			binding = (FieldBinding) it.next();
			if(ModelUtils.representSameObject(binding.getField(), field)){
				return binding;
			}
		}
		return null;
	}	

	public static RelationshipBinding getRelationshipBinding(DataTypeBinding dtBinding, 
			Relationship relationship){

		RelationshipBinding binding = null;

		for (Iterator it = dtBinding.getRelationshipBindings().iterator(); it.hasNext();) {
			binding = (RelationshipBinding) it.next();
			if(ModelUtils.representSameObject(binding.getRelationship(), relationship)){
				return binding;
			}
		}
		return null;
	}

	/**
	 * Gets the binding that owns the relationship and should specify the mapping
	 * @param dtBinding - The DataTypeBinding
	 * @param relationship - The relationship
	 * @return The RelationshipBinding that specifies mapping info for this relationship
	 */
	public static RelationshipBinding getRelationshipOwnerBinding(DataTypeBinding dtBinding, Relationship relationship){
		RelationshipBinding local = getRelationshipBinding(dtBinding, relationship);
		RelationshipBinding farSideBinding = null;
		if (relationship.getReverseRelationship() == null){
			// Not bidi, this side owns
			return local;
		}
		else{
			// Could be either binding, see if DT is being edited
			DataType relatedType = relationship.getTargetDataType();
			CoreObjectEditor editor = ZenlevikEditorUtils.getOpenedCoreObjectEditor(relatedType.getReference());
			if (editor != null){			
				relatedType = (DataType) editor.getModel();
			}
			DataTypeBinding relatedBinding = (DataTypeBinding) ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(relatedType, DataTypeBinding.class);
			farSideBinding = getRelationshipBinding(relatedBinding,relationship.getReverseRelationship());	
			if (farSideBinding == null){
				// not a mapped relationship, local owns
				return local;
			}
			
			// Check other side for null mappedBy (this identifies owner)
			if (farSideBinding.getMappedBy() != null){
				// Not far side, local owns
				return local;
			}
			else if (local.getMappedBy() != null){
				// Local side is mappedBy (overlay), so it's not the owning side
				return farSideBinding;
			}
			
			//Choose which side to return as owner when mappedBy is not specified
			if (relationship.getCardinality() == Cardinality.ONE && relationship.getReverseRelationship().getCardinality() == Cardinality.MANY){
				// Local side wins in single-multi case
				return local;
			}
			if (relationship.getCardinality() == Cardinality.MANY && relationship.getReverseRelationship().getCardinality() == Cardinality.ONE){
				// Far side is owner in multi-single case
				return farSideBinding;
			}
			//Single-single and multi-multi choices:
			
			// Both sides have a null mappedBy, so we choose by binding ID:
			// the binding with the higher ID is the "owner"
			if (local.getId().compareTo(farSideBinding.getId()) > 0){
				return local;
			}
			else{
				return farSideBinding;
			}
		}
	}
	
	/**
	 * Gets the type of map the given relationship uses to map to its far side (if bidirectional)
	 * Default is based on cardinality if it is not set
	 * MapAsTypes are ONE_TO_ONE, ONE_TO_MANY, MANY_TO_ONE, and MANY_TO_MANY
	 * @param inBinding - the relationship binding for the relationship to get
	 * @return The MapAsType value for outgoing side
	 */
	public static MapAsType getMapAsType(RelationshipBinding inBinding){
		Relationship nearRel = inBinding.getRelationship();
		Relationship farRel = nearRel.getReverseRelationship();
		RelationshipBinding nearBinding = DataTypeBindingHelper.getRelationshipOwnerBinding((DataTypeBinding) inBinding.getRootCore(),inBinding.getRelationship());
		if (nearBinding.getReference().equals(inBinding.getReference())){
			farRel = nearRel;
			nearRel = nearRel.getReverseRelationship();
		}
		Cardinality nearSide = nearRel.getCardinality();
		Cardinality farSide = Cardinality.ONE;
		if (nearBinding.getMapAsType() != null && ! nearBinding.getMapAsType().equals(MapAsType.UNSET)){
			return nearBinding.getMapAsType();
		}
		if (farRel != null){
			farSide = farRel.getCardinality();
		}
		if (nearSide.equals(Cardinality.ONE)){
			if (farSide.equals(Cardinality.ONE)){
				return MapAsType.ONE_TO_ONE;
			}
			else{
				return MapAsType.ONE_TO_MANY;
			}
		}
		else{
			if (farSide.equals(Cardinality.ONE)){
				return MapAsType.MANY_TO_ONE;
			}
			else{
				return MapAsType.MANY_TO_MANY;
			}
		}
	}
	
	/**
	 * Ensure that the binding of the given relationship is mapped to a mirror binding correctly
	 * @param dtBinding - the data type binding
	 * @param type - the type to sync
	 * @param testForChangesOnly - test for changes only (flag for readonly test)
	 */
	public static boolean synchronizeMapAsTypes(final DataTypeBinding dtBinding, final DataType type, boolean testForChangesOnly){
		RelationshipBinding nearBinding = null;
		boolean didChange = false;
		for (Relationship relationship: type.getRelationships()){
			if (relationship.getReverseRelationship() == null){
				continue; // unidirectional
			}

			nearBinding = getRelationshipBinding(dtBinding, relationship);
			if (nearBinding == null){
				continue; // not bound yet
			}
			final MapAsType mapType = getMapAsType(nearBinding);
			if (nearBinding.getMapAsType() == null || nearBinding.getMapAsType().equals(MapAsType.UNSET)){

				if(testForChangesOnly){
					return true;
				}
				didChange = true;
				// default - mark value
				nearBinding.setMapAsType(mapType);		
			}
			
			// Now set the value for the far side binding and save the data type
			// Use editor (command) if available
			DataType relatedType = relationship.getTargetDataType();
			CoreObjectEditor editor = ZenlevikEditorUtils.getOpenedCoreObjectEditor(relatedType.getReference());
			if (editor != null){			
				relatedType = (DataType) editor.getModel();
			}
			DataTypeBinding relatedBinding = (DataTypeBinding) ModelExtensionFactory.getModelExtensionManager().
				getCoreExtensionByType(relatedType, DataTypeBinding.class);
			final RelationshipBinding farBinding = getRelationshipBinding(relatedBinding,
					relatedType.getRelationship(relationship.getReverseRelationship().getName()));
			if (farBinding.getMapAsType() != null && farBinding.getMapAsType().equals(nearBinding.getMapAsType())){
				// No change, skip it
				continue;
			}
			didChange = true;
			if(testForChangesOnly){
				return true;
			}
			if (editor == null){
				farBinding.setMapAsType(mapType);	
				try {
					relatedType.save();
				} catch (Exception e) {
					// save failures are ignored
				}		
				
			}
			else{
				EnhancedChangeCommand syncCommand = new EnhancedChangeCommand(relatedBinding){
					@Override
					protected void doExecute() {
						farBinding.setMapAsType(mapType);						
					}			
				};
				syncCommand.setLabel("Set Relationship Map Type");
				editor.getEditingDomain().getCommandStack().execute(syncCommand);
			}
		}
		return didChange;
	}	
}
