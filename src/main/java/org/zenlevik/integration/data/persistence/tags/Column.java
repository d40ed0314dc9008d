/*
 * Emits a JPA @Column annotation for a field of a data type backed by a data store, with attribute
 * values taken from an IColumnEmitter chosen for the field's binding. doAction stores the field,
 * data store and binding in instance fields, and buildColumnAttributes then reads them, so a tag
 * instance holds one field's state at a time. Attributes equal to their defaults are left out. The
 * rest are pushed on a stack and popped, so they print in reverse order.
 */
package org.zenlevik.integration.data.persistence.tags;

import java.math.BigInteger;
import java.util.Stack;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.util.JavaUtils;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.FieldBinding;
import org.zenlevik.integration.data.persistence.emitter.IColumnEmitter;
import org.zenlevik.integration.data.persistence.emitter.JPAConstants;
import org.zenlevik.integration.data.persistence.model.datatype.DefaultDataTypeBindingHelper;
import org.zenlevik.integration.data.persistence.util.ColumnUtils;

/**
 * This tag creates JPA @Column annotations for a field.
 */
public class Column extends JPAEmitterTag implements JPAConstants {

    /**
     * A length of 255 counts as the default and is not written.
     */
    private static BigInteger DEFAULT_LENGTH = new BigInteger("255");
    
    private Field field;
    private DataType dataType;
    private DataStore dataStore;

    FieldBinding fieldBinding;

    @Override
    public void doAction(TagInfo td, JET2Context context, JET2Writer out) throws JET2TagException {

        field = (Field) getElementFromXPath(getAttribute("select"), context);
        dataType = (DataType) getElementFromXPath(getAttribute("dataType"), context);
        try {
            // A PersistenceException from getDataStore is reported as a tag failure.
            dataStore = dataType != null ? dataType.getDataStore() : null;
        }
        catch (PersistenceException e) {
            throw new JET2TagException("Error obtaining data access object", e);
        }

        // Reset before the early return, so a binding from an earlier call does not carry over.
        fieldBinding = null;
        IColumnEmitter emitter = null;
        Stack<String> attributes = null;

        if (field == null || dataType == null || !hasDataStore(dataType)) {
            return;
        }

        DataTypeBinding binding = (DataTypeBinding) ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(dataType, DataTypeBinding.class);
        fieldBinding = DefaultDataTypeBindingHelper.getFieldBinding(binding, field);

        emitter = (IColumnEmitter) getEmitter(context, IColumnEmitter.class, fieldBinding);

        out.write("@");
        out.write("Column");

        // parse the Column annotation
        attributes = buildColumnAttributes(emitter);
        // When every attribute is at its default, a bare @Column is written.
        if (attributes.size() <= 0) {
            return;
        }

        out.write("(");

        while (attributes.size() > 0) {
            out.write(attributes.pop());
            if (attributes.size() > 0) {
                out.write(",");
                out.write(" ");
            }
        }

        out.write(")");
    }

    private Stack<String> buildColumnAttributes(IColumnEmitter emitter) {

        Stack<String> stack = new Stack<String>();
        String columnDefinition = emitter.getColumnDefinition();

        // The LOB check uses the field's type and whether it is a collection; it decides both
        // whether a column definition is generated and whether length is left out.
        boolean isLob = JavaUtils.isLobType(field.getDataType().getType(), field.isCollection());

        // If no column definition was specified for a LOB field, create one that takes into account the length.
        if (columnDefinition == null && isLob) {
            // The definition is built from the field type, the binding's column length and the
            // data store; an explicit definition from the emitter takes precedence.
            columnDefinition = ColumnUtils.getColumnDefinitionForLob(field.getDataType().getType(), fieldBinding.getColumn().getLength(), dataStore);
        }

        // parse the Column annotation attributes
        buildAttribute(stack, "columnDefinition", columnDefinition);
        buildAttribute(stack, "insertable", emitter.isInsertable(), true);
        buildAttribute(stack, "nullable", emitter.isNullable(), true);

        // Precision and scale are written only for types that ColumnUtils says support them, and
        // each only when non-zero.
        if (ColumnUtils.columnSupportsPrecisionAndScale(field.getDataType().getType())) {
            buildAttribute(stack, "precision", emitter.getPrecision(), 0);
            buildAttribute(stack, "scale", emitter.getScale(), 0);
        }

        buildAttribute(stack, "table", emitter.getTable());
        buildAttribute(stack, "unique", emitter.isUnique(), false);
        buildAttribute(stack, "updatable", emitter.isUpdatable(), true);

        // Zero and 255 are both skipped; for example, a length of 100 on a non-LOB type that
        // supports length adds length=100.
        if (!isLob && ColumnUtils.columnSupportsLength(field.getDataType().getType()) && emitter.getLength().intValue() != 0) {
            buildAttribute(stack, "length", emitter.getLength(), DEFAULT_LENGTH);
        }
        
        // name is pushed last, so it pops first: a column named ID with length 100 that is not
        // nullable prints (name="ID", length=100, nullable=false).
        buildAttribute(stack, "name", emitter.getName());

        return stack;
    }

    private void buildAttribute(Stack<String> attributes, String name, boolean value, boolean defaultValue) {

        if (value == defaultValue) {
            return;
        }

        attributes.add(new StringBuilder(String.valueOf(name)).append("=").append(value).toString());
    }

    private void buildAttribute(Stack<String> attributes, String name, int value, int defaultValue) {

        if (value == defaultValue) {
            return;
        }

        attributes.add(new StringBuilder(String.valueOf(name)).append("=").append(value).toString());
    }

    private void buildAttribute(Stack<String> attributes, String name, java.math.BigInteger value, java.math.BigInteger defaultValue) {
        
        if (value.equals(defaultValue)) {
            return;
        }

        attributes.add(new StringBuilder(String.valueOf(name)).append("=").append(value).toString());
    }

    private void buildAttribute(Stack<String> attributes, String name, String value) {

        if (value == null) {
            return;
        }

        StringBuilder buf = new StringBuilder();
        buf.append(name).append("=");
        // Unlike in Basic, string values are quoted here, so columnDefinition, table and name
        // appear as name="value".
        buf.append("\"").append(value).append("\"");

        attributes.add(buf.toString());
    }

}
