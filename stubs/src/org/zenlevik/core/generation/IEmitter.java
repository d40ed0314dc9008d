/* Stand-in for the host designer's generation framework: an emitter computes generated text for one model element. */
package org.zenlevik.core.generation;

public interface IEmitter {

    void setModel(Object model);

    Object getElement();
}
