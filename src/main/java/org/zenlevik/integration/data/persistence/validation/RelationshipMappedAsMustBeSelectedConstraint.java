/*
 * Fails a relationship binding when its relationship has a reverse relationship, is the owning
 * side according to RelationshipEmitterUtils, and has no map-as type chosen. Every other binding
 * succeeds, and the check does not run in live mode.
 */
package org.zenlevik.integration.data.persistence.validation;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.osgi.util.NLS;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.core.validation.BaseValidationConstraint;
import org.zenlevik.extension.data.persistence.MapAsType;
import org.zenlevik.extension.data.persistence.RelationshipBinding;
import org.zenlevik.integration.data.persistence.emitter.util.RelationshipEmitterUtils;

/**
 * Requires a "mapped as" type to be selected on the owning side of a relationship that has a
 * reverse relationship.
 */
public class RelationshipMappedAsMustBeSelectedConstraint extends BaseValidationConstraint {

  @Override
  protected boolean shouldRunInLiveMode() {
    return false;
  }

  @Override
  protected IStatus doValidation(final EObject model, final IValidationContext context) {
    RelationshipBinding binding = (RelationshipBinding) model;
    Relationship relationship = binding.getRelationship();

    // A null map-as type and MapAsType.UNSET count the same. The null test comes first, so equals
    // is never called on null. A one-way relationship, or the non-owning side, passes whatever its
    // map-as type.
    if (relationship.getReverseRelationship() != null
        && RelationshipEmitterUtils.isRelationshipOwner(relationship)
        && (binding.getMapAsType() == null || binding.getMapAsType().equals(MapAsType.UNSET))) {

      // Only the relationship name fills the message placeholder.
      String message = NLS.bind(Messages.RelationshipMappedAsMustBeSelectedConstraint_message,
                                  relationship.getName());
      return context.createFailureStatus(new Object[] { message });
    } else {
      return context.createSuccessStatus();
    }
  }

}
