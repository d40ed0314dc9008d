/*
 * Validates a persistence column's name through ReservedWordValidator, under the type key of
 * Column, which is registered as a database reserved-words type.
 */
package org.zenlevik.integration.data.persistence.validation;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.IValidationContext;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.registry.TypeRegistry;
import org.zenlevik.core.validation.BaseValidationConstraint;
import org.zenlevik.core.validation.names.ReservedWordValidator;
import org.zenlevik.extension.data.persistence.Column;

/**
 * Checks that a column name is not a database reserved word.
 */
public class ColumnNameConstraint extends BaseValidationConstraint {

  /**
   * Resolved once from the registry descriptor of Column; the same key is registered below and
   * passed to every validation.
   */
  private static final ZenlevikType TypeKey = TypeRegistry.getDescriptor(Column.class).getType();

  static {
    // Runs once when the class loads, so the key is registered before any doValidation call uses
    // it.
    ReservedWordValidator.addDatabaseReservedWordsType(TypeKey);
  }

  @Override
  protected IStatus doValidation(final EObject model, final IValidationContext context) {
    String columnName = ((Column) model).getName();

    IStatus status = ReservedWordValidator.INSTANCE.validateZenlevikElementName(columnName,
          TypeKey, null);

    // The validator's status goes through the inherited processValidationStatus with the context
    // rather than being returned as is.
    return processValidationStatus(context, status);
  }

}
