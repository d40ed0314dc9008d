/*
 * Emits a JPA @Basic annotation for a field of a data type that has a data store, preceded by
 * @Transient when the field's binding is transient. The field and data type come from the select
 * and dataType XPath attributes. The field binding comes from the data type's DataTypeBinding
 * extension, and the attribute values come from an IBasicEmitter chosen for that binding.
 * Attributes are pushed on a stack, so they are written in reverse order of collection.
 */
package org.zenlevik.integration.data.persistence.tags;

import java.util.Stack;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.extension.data.persistence.DataTypeBinding;
import org.zenlevik.extension.data.persistence.FieldBinding;
import org.zenlevik.integration.data.persistence.emitter.IBasicEmitter;
import org.zenlevik.integration.data.persistence.emitter.JPAConstants;
import org.zenlevik.integration.data.persistence.model.datatype.DefaultDataTypeBindingHelper;

/**
 * This tag creates JPA @Basic annotations for a field.
 */
public class Basic extends JPAEmitterTag implements JPAConstants {

    @Override
    public void doAction(TagInfo td, JET2Context context, JET2Writer out) throws JET2TagException {

        Field field = (Field) getElementFromXPath(getAttribute("select"), context);
        DataType dataType = (DataType) getElementFromXPath(getAttribute("dataType"), context);

        FieldBinding fieldBinding = null;
        IBasicEmitter emitter = null;
        Stack<String> attributes = null;

        // A missing field, data type or data store writes nothing at all.
        if (field == null || dataType == null || !hasDataStore(dataType)) {
            return;
        }

        DataTypeBinding binding = (DataTypeBinding)ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(dataType, DataTypeBinding.class);
        fieldBinding = DefaultDataTypeBindingHelper.getFieldBinding(binding, field);

        emitter = (IBasicEmitter) getEmitter(context, IBasicEmitter.class, fieldBinding);

        if (fieldBinding.isTransient()) {
            out.write("@");
            out.write("Transient");
        }

        out.write("@");
        out.write("Basic");

        // parse the Basic annotation
        attributes = buildBasicAttributes(emitter);
        // With no attributes, a bare @Basic is written without parentheses.
        if (attributes.size() <= 0) {
            return;
        }

        out.write("(");

        // Popping reverses collection order: with both attributes present the output reads
        // (optional=true, fetch=value) with the fetch text as the emitter returns it.
        while (attributes.size() > 0) {
            out.write(attributes.pop());
            if (attributes.size() > 0) {
                out.write(",");
                out.write(" ");
            }
        }

        out.write(")");        
    }

    private Stack<String> buildBasicAttributes(IBasicEmitter emitter) {

        Stack<String> stack = new Stack<String>();

        // parse the Basic annotation attributes
        buildAttribute(stack, "fetch", emitter.getFetch());
        // optional is written only when true, because false is passed as its default.
        buildAttribute(stack, "optional", emitter.getOptional(), false);

        return stack;
    }

    private void buildAttribute(Stack<String> attributes, String name, boolean value, boolean defaultValue) {

        if (value == defaultValue) {
            return;
        }

        attributes.add(new StringBuilder(String.valueOf(name)).append("=").append(value).toString());
    }

    private void buildAttribute(Stack<String> attributes, String name, String value) {

        // String values are written raw without quotes, so the fetch text appears exactly as the
        // emitter returns it; a null value skips the attribute.
        if (value == null) {
            return;
        }

        StringBuilder buf = new StringBuilder();
        buf.append(name).append("=");
        buf.append(value);

        attributes.add(buf.toString());
    }

}
