/*
 * Writes a JPA @IdClass annotation that names the key class of the model element picked by the
 * tag's select XPath, giving output such as @IdClass(SomeKey.class). Nothing is written for a
 * DataType without a DataStore, for a null element, or for an element that has no Java type
 * emitter.
 */
package org.zenlevik.integration.data.persistence.tags;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.integration.java.generation.adapter.IJavaTypeEmitter;

public class IdClass extends JPAEmitterTag
{
    @Override
    public void doAction(TagInfo td, JET2Context context, JET2Writer out) throws JET2TagException
    {
        // A null element fails the instanceof test below and then stops at the null check.
        IZenlevikElement element = getElementFromXPath(getAttribute("select"), context);

        // if we're parsing a DataType, make sure that it is backed by a DataStore
        if (element instanceof DataType && !hasDataStore((DataType) element))
        {
            return;
        }
        
        String includePackageText = super.getAttribute("package");
        // The package is included only when the attribute equals "true", in any letter case; an
        // absent attribute or a value such as "yes" gives false.
        boolean includePackage = includePackageText == null ? false : Boolean.valueOf(includePackageText).booleanValue();

        if (element != null)
        {
            IJavaTypeEmitter emitter = (IJavaTypeEmitter) getEmitter(context, IJavaTypeEmitter.class, element);
            if (emitter != null)
            {          
                out.write("@"); //$NON-NLS-1$
                out.write("IdClass"); //$NON-NLS-1$
                out.write("("); //$NON-NLS-1$
                // The emitter builds the class name from the element and the "key" argument, with
                // the package prefix only when includePackage is true.
                out.write(emitter.getJavaClassName("key", includePackage)); //$NON-NLS-1$
                out.write(".class"); //$NON-NLS-1$
                out.write(")"); //$NON-NLS-1$
            }
                
        }
    }
}
