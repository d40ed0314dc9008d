/* Stand-in for the host designer's type registry: describes the type of a model class. */
package org.zenlevik.core.model.registry;

public class ZenlevikTypeDescriptor {

    private final Class<?> modelClass;

    public ZenlevikTypeDescriptor(Class<?> modelClass) {
        this.modelClass = modelClass;
    }

    public Class<?> getModelClass() {
        return modelClass;
    }

    public ZenlevikType getType() {
        return ZenlevikType.of(modelClass.getSimpleName());
    }

    public String getFileExtension() {
        return null;
    }
}
