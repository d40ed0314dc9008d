/* Stand-in for the host designer's shared images: the host's art is missing, so each id gets a blank 16x16 image. */
package org.zenlevik.core.ui.images;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public final class SharedImages {

    private static final SharedImages INSTANCE = new SharedImages();

    private final Map<Object, Image> images = new HashMap<>();

    public static SharedImages getInstance() {
        return INSTANCE;
    }

    public Image getImage(ImageId id) {
        return blank(id);
    }

    synchronized Image blank(Object key) {
        Image image = images.get(key);
        if (image == null || image.isDisposed()) {
            image = new Image(Display.getCurrent(), 16, 16);
            images.put(key, image);
        }
        return image;
    }
}
