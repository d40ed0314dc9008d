// Stand-in for the host's marker of objects whose properties the code generation templates may inspect.
package org.zenlevik.core.generation;

public interface Inspectable {
}
