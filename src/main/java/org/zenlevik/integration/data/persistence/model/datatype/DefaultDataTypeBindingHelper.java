package org.zenlevik.integration.data.persistence.model.datatype;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.edit.command.ChangeCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.util.ModelUtils;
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

/**
 * This class serves as a helper class for adding an association between a {@link DataType} and a {@link DataTypeBinding}.
 * 
 */
public class DefaultDataTypeBindingHelper {

    public static boolean synchronize(DataTypeBinding dtBinding, DataType type) {
        return synchronize(dtBinding, type, false);
    }

    // ------------------------------------------------------------------------
    public static boolean synchronize(DataTypeBinding dtBinding, DataType type, boolean testForChangesOnly) {
        boolean didChange = false;
        if (dtBinding != null && type != null) {
            didChange = didChange | synchronizeFields(type.getFields(), dtBinding, testForChangesOnly);
            didChange = didChange | synchronizeRelationships(type.getRelationships(), dtBinding, testForChangesOnly);
            didChange = didChange | synchronizeMapAsTypes(dtBinding, type, testForChangesOnly);
            return didChange;
        } else {
            return false;
        }
    }

    // ------------------------------------------------------------------------
    private static boolean synchronizeFields(List<Field> fields, DataTypeBinding dtBinding) {
        return synchronizeFields(fields, dtBinding, false);
    }

    // ------------------------------------------------------------------------
    protected static boolean synchronizeFields(List<Field> fields, DataTypeBinding dtBinding, boolean testForChangesOnly) {
        HashSet<FieldBinding> leftOverFieldBindings = new HashSet<FieldBinding>(dtBinding.getFieldBindings());
        FieldBinding currentFieldBinding = null;
        boolean didChange = false;
        for (Field field : fields) {
            currentFieldBinding = getFieldBinding(dtBinding, field);
            if (currentFieldBinding != null) {
                leftOverFieldBindings.remove(currentFieldBinding);
                if (currentFieldBinding.getFetchType().equals(FetchType.UNSET)) {
                    if (testForChangesOnly) {
                        return true;
                    }
                    currentFieldBinding.setFetchType(FetchType.EAGER);
                    didChange = true;
                }
            } else {
                if (testForChangesOnly) {
                    return true;
                }
                currentFieldBinding = createFieldBinding(field);
                dtBinding.getFieldBindings().add(currentFieldBinding);
                didChange = true;
            }
        }
        if (leftOverFieldBindings.size() > 0 && testForChangesOnly) {
            return true;
        }
        if (!testForChangesOnly) {
            for (FieldBinding leftoverBinding : leftOverFieldBindings) {
                if (dtBinding.getFieldBindings().contains(leftoverBinding)) {
                    dtBinding.getFieldBindings().remove(leftoverBinding);
                    didChange = true;
                }
            }
        }
        return didChange;
    }

    // ------------------------------------------------------------------------
    private static boolean synchronizeRelationships(List<Relationship> relationships, DataTypeBinding dtBinding) {
        return synchronizeRelationships(relationships, dtBinding, false);
    }

    // ------------------------------------------------------------------------
    protected static boolean synchronizeRelationships(List<Relationship> relationships, DataTypeBinding dtBinding, boolean testForChangesOnly) {
        HashSet<RelationshipBinding> leftOverRelationshipBindings = new HashSet<RelationshipBinding>(dtBinding.getRelationshipBindings());
        RelationshipBinding currentRelationshipBinding = null;
        boolean didChange = false;
        for (Relationship relationship : relationships) {
            currentRelationshipBinding = getRelationshipBinding(dtBinding, relationship);
            if (currentRelationshipBinding != null) {
                leftOverRelationshipBindings.remove(currentRelationshipBinding);
            } else {
                if (testForChangesOnly) {
                    return true;
                }
                currentRelationshipBinding = createRelationshipBinding(relationship);
                dtBinding.getRelationshipBindings().add(currentRelationshipBinding);
                didChange = true;
            }
        }
        if (leftOverRelationshipBindings.size() > 0 && testForChangesOnly) {
            return true;
        }
        if (!testForChangesOnly) {
            for (RelationshipBinding leftoverBinding : leftOverRelationshipBindings) {
                if (dtBinding.getRelationshipBindings().contains(leftoverBinding)) {
                    dtBinding.getRelationshipBindings().remove(leftoverBinding);
                    didChange = true;
                }
            }
        }
        return didChange;
    }

    // ------------------------------------------------------------------------
    private static FieldBinding createFieldBinding(Field field) {
        Column columnBinding = PersistenceFactory.eINSTANCE.createColumn();
        columnBinding.setName(field.getName());
        columnBinding.setType(field.getZenlevikType());
        columnBinding.setId(UUID.randomUUID().toString());

        if (JavaUtils.isLobType(field.getDataType().getType(), field.isCollection())) {
            columnBinding.setLength(ColumnUtils.DEFAULT_LOB_COLUMN_LENGTH);
        }

        FieldBinding binding = PersistenceFactory.eINSTANCE.createFieldBinding();
        binding.setField(field);
        binding.setColumn(columnBinding);
        binding.setId(UUID.randomUUID().toString());
        binding.setFetchType(FetchType.EAGER);
        return binding;
    }

    // ------------------------------------------------------------------------
    private static RelationshipBinding createRelationshipBinding(Relationship relationship) {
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

    // ------------------------------------------------------------------------
    /**
     * Get the {@link FieldBinding}'s associated to a {@link Field} from a {@link DataTypeBinding}
     * 
     * @param dtBinding - {@link DataTypeBinding}
     * @param field - {@link Field}
     * @return {@link FieldBinding}
     */
    public static FieldBinding getFieldBinding(DataTypeBinding dtBinding, Field field) {
        FieldBinding binding = null;
        for (Iterator<FieldBinding> iterator = dtBinding.getFieldBindings().iterator(); iterator.hasNext();) {
            binding = iterator.next();
            if (ModelUtils.representSameObject(binding.getField(), field)) {
                return binding;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------------
    /**
     * Get the relationship binding associated with a relationship from a {@link DataTypeBinding}
     * 
     * @param dtBinding - {@link DataTypeBinding}
     * @param relationship - {@link Relationship}
     */
    public static RelationshipBinding getRelationshipBinding(DataTypeBinding dtBinding, Relationship relationship) {
        RelationshipBinding binding = null;
        for (Iterator<RelationshipBinding> iterator = dtBinding.getRelationshipBindings().iterator(); iterator.hasNext();) {
            binding = iterator.next();
            if (ModelUtils.representSameObject(binding.getRelationship(), relationship)) {
                return binding;
            }
        }
        return null;
    }

    /**
     * Given a particular {@link DataTypeBinding} relationship, return the corresponding {@link DataTypeBinding} for the root {@link DataTypeBinding}'s corresponding {@link Relationship}'s
     * reverse relationship. This is useful for understanding who is the owner of the root relationship of two {@link DataTypeBinding}'s.
     * 
     * @param dtBinding
     * @param relationship
     * @return {@link RelationshipBinding}
     */
    public static RelationshipBinding getRelationshipOwnerBinding(DataTypeBinding dtBinding, Relationship relationship) {
        RelationshipBinding local = getRelationshipBinding(dtBinding, relationship);
        RelationshipBinding farSideBinding = null;

        // if there is no reverse relationship, we don't need to figure out the owner,
        if (relationship.getReverseRelationship() == null)
            return local;

        DataType relatedType = relationship.getTargetDataType();
        DataTypeBinding relatedBinding = (DataTypeBinding) ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(relatedType, DataTypeBinding.class);
        farSideBinding = getRelationshipBinding(relatedBinding, relationship.getReverseRelationship());

        // if we don't have a reverse binding, we don't need to figure out the owner
        if (farSideBinding == null)
            return local;

        // if the far side has a mapped by, it is not the owner
        if (farSideBinding.getMappedBy() != null)
            return local;

        // if the near side has a mapped by, it is not the owner.
        if (local.getMappedBy() != null)
            return farSideBinding;

        // if the root relationship has a 1 : many and the reverse relationship has a many:1 then the root has all the mapping information.
        if (relationship.getCardinality() == Cardinality.ONE && relationship.getReverseRelationship().getCardinality() == Cardinality.MANY)
            return local;

        // if the root relationship has a many : one and the reverse relationship has a 1:many then the reverse relationship has all the mapping information.
        if (relationship.getCardinality() == Cardinality.MANY && relationship.getReverseRelationship().getCardinality() == Cardinality.ONE)
            return farSideBinding;

        // same cardinalities and no mapping info --> who is the owner is determined by who has the "higher" binding ID
        if (local.getId().compareTo(farSideBinding.getId()) > 0) {
            return local;
        }

        return farSideBinding;
    }

    private static RelationshipBinding getRelatedBinding(RelationshipBinding binding) {

        if (binding.getRelationship().getReverseRelationship() == null)
            return null;

        DataType relatedType = binding.getRelationship().getTargetDataType();
        DataTypeBinding relatedBinding = (DataTypeBinding) relatedType.getExtension(DataTypeBinding.class);
        return getRelationshipBinding(relatedBinding, binding.getRelationship().getReverseRelationship());
    }

    /**
     * Given a relationship and its reverse relationship, the mapAs type can be calculated.
     * 
     * @param nearRel
     * @param farRel - may be null, then the far side counts as ONE
     * @return {@link MapAsType}
     */
    public static MapAsType getMapAsType(Relationship nearRel, Relationship farRel) {
        Cardinality nearSide = nearRel.getCardinality();
        Cardinality farSide = Cardinality.ONE;

        if (farRel != null) {
            farSide = farRel.getCardinality();
        }

        if (nearSide.equals(Cardinality.ONE)) {
            return farSide.equals(Cardinality.ONE) ? MapAsType.ONE_TO_ONE : MapAsType.MANY_TO_ONE;
        } else {
            return farSide.equals(Cardinality.ONE) ? MapAsType.ONE_TO_MANY : MapAsType.MANY_TO_MANY;
        }
    }

    /**
     * Goes through the relationships of the type that have a reverse relationship and updates the mapAs type of the
     * owner and non owner relationship bindings from the cardinalities of both sides.
     * 
     * If both sides of the relationship are a MANY, then the MapAs type is MANY_TO_MANY.
     * 
     * @param dtBinding
     * @param type
     * @param testForChangesOnly
     * @return true if testForChangesOnly and a mapAs type differs, false otherwise
     */
    public static boolean synchronizeMapAsTypes(final DataTypeBinding dtBinding, final DataType type, boolean testForChangesOnly) {
        boolean didChange = false;

        for (final Relationship relationship : type.getRelationships()) {

            if (relationship.getReverseRelationship() == null)
                continue;

            final RelationshipBinding thisBinding = getRelationshipBinding(dtBinding, relationship);
            if (thisBinding == null)
                continue;
            final RelationshipBinding ownerBinding = getRelationshipOwnerBinding((DataTypeBinding) thisBinding.getRootCore(), thisBinding.getRelationship());

            final Relationship ownerRelationship = ModelUtils.representSameObject(thisBinding, ownerBinding) ? relationship : relationship.getReverseRelationship();
            final DataTypeBinding ownerDTB = (DataTypeBinding) ownerBinding.getRootCore();
            final DataType ownerDT = (DataType) ownerDTB.getExtendedCore();

            final Relationship nonOwnerRelationship = !ModelUtils.representSameObject(thisBinding, ownerBinding) ? relationship : relationship.getReverseRelationship();
            // the value for the ownerRelationship's mapAsType is always the inverse of the non owner
            final MapAsType ownerMapAs = getMapAsType(ownerRelationship, nonOwnerRelationship);
            final MapAsType nonOwnerMapAs = getMapAsType(nonOwnerRelationship, ownerRelationship);

            if (!ownerMapAs.equals(ownerBinding.getMapAsType())) {
                if (testForChangesOnly)
                    return true;
                TransactionalEditingDomain theDomain = TransactionUtil.getEditingDomain(ownerDT);
                if (theDomain != null) {
                    ChangeCommand syncCommand = new ChangeCommand(ownerDT) {
                        @Override
                        protected void doExecute() {
                            ownerBinding.setMapAsType(ownerMapAs);
                        }
                    };
                    theDomain.getCommandStack().execute(syncCommand);
                } else {
                    try {
                        ownerBinding.setMapAsType(ownerMapAs);
                        ownerDTB.save();
                    } catch (CoreException e) {
                        ZenlevikCorePlugin.logger().log(e);
                    }
                }
            }
            final RelationshipBinding nonOwnerBinding = getRelatedBinding(ownerBinding);
            if (nonOwnerBinding == null)
                continue;

            final DataTypeBinding nonOwnerDTB = (DataTypeBinding) nonOwnerBinding.getRootCore();
            final DataType nonOwnerDT = (DataType) nonOwnerDTB.getExtendedCore();
            if (!nonOwnerMapAs.equals(nonOwnerBinding.getMapAsType())) {
                if (testForChangesOnly)
                    return true;
                TransactionalEditingDomain theDomain = TransactionUtil.getEditingDomain(nonOwnerDT);
                if (theDomain != null) {
                    ChangeCommand syncCommand = new ChangeCommand(nonOwnerDT) {
                        @Override
                        protected void doExecute() {
                            nonOwnerBinding.setMapAsType(nonOwnerMapAs);
                        }
                    };
                    theDomain.getCommandStack().execute(syncCommand);
                } else {
                    try {
                        nonOwnerBinding.setMapAsType(nonOwnerMapAs);
                        nonOwnerDTB.save();
                    } catch (CoreException e) {
                        ZenlevikCorePlugin.logger().log(e);
                    }
                }
            }
        }
        return didChange;
    }
}
