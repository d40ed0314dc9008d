/* Stand-in for the host designer's type registry: describes a type that extends a core type, saved in its own file. */
package org.zenlevik.core.model.registry;

public abstract class ExtendedZenlevikTypeDescriptor extends ZenlevikTypeDescriptor {

    public ExtendedZenlevikTypeDescriptor(Class<?> modelClass) {
        super(modelClass);
    }

    public abstract ZenlevikType getParentType();
}
