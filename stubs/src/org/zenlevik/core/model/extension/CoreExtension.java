/* Stand-in for the host designer's model: an extension of a core object, saved beside it in a file of its own. */
package org.zenlevik.core.model.extension;

import org.zenlevik.core.model.Core;

public interface CoreExtension extends Core {

    Core getExtendedCore();

    void setExtendedCore(Core value);
}
