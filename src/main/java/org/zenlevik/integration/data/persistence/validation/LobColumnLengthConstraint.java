/*
 * Flags a field binding whose field is a LOB type, as JavaUtils decides from the data type and the
 * collection flag, when its column length is greater than ColumnUtils.MAX_LOB_COLUMN_LENGTH. Every
 * other binding passes.
 */
package org.zenlevik.integration.data.persistence.validation;

import java.math.BigInteger;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.IValidationContext;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.util.JavaUtils;
import org.zenlevik.core.validation.BaseValidationConstraint;
import org.zenlevik.extension.data.persistence.FieldBinding;
import org.zenlevik.integration.data.persistence.util.ColumnUtils;

/**
 * Checks that the column length of a LOB field does not exceed the maximum LOB column length.
 */
public class LobColumnLengthConstraint extends BaseValidationConstraint {

  @Override
  protected IStatus doValidation(final EObject model, final IValidationContext context) {

    // Success is the default and is replaced only when both conditions below hold.
    IStatus status = context.createSuccessStatus();

    FieldBinding fieldBinding = (FieldBinding) model;
    Field field = fieldBinding.getField();
    BigInteger columnLength = fieldBinding.getColumn().getLength();

    // The length test is strict, so a length equal to the maximum still passes. The &&
    // short-circuits, so the length is compared only for LOB fields.
    if (JavaUtils.isLobType(
        field.getDataType().getType(), field.isCollection())
        && (columnLength.compareTo(ColumnUtils.MAX_LOB_COLUMN_LENGTH) > 0)) {

      // The field name, the actual length and the maximum are passed as message arguments, in that
      // order.
      status = context.createFailureStatus(new Object[]{
          field.getName(), columnLength, ColumnUtils.MAX_LOB_COLUMN_LENGTH });
    }

    return status;
  }

}
