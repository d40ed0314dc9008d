/* Stand-in for the host designer's images of model types: blank images where the host's art is missing. */
package org.zenlevik.core.ui.images;

import org.eclipse.swt.graphics.Image;
import org.zenlevik.core.model.registry.ZenlevikType;

public final class ZenlevikTypeImage {

    private ZenlevikTypeImage() {
    }

    public static Image getImage(ZenlevikType type) {
        return SharedImages.getInstance().blank(type);
    }
}
