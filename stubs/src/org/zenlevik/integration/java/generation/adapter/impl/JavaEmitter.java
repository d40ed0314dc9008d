/* Stand-in for the host designer's Java generation: base emitter holding its model element. */
package org.zenlevik.integration.java.generation.adapter.impl;

import org.zenlevik.core.generation.IEmitter;

public class JavaEmitter implements IEmitter {

    private Object element;

    public void setModel(Object model) {
        this.element = model;
    }

    public Object getElement() {
        return element;
    }
}
