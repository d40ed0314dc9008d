/* Stand-in for the host designer's shared image ids (only those the plug-in names). */
package org.zenlevik.core.ui.images;

public enum ImageId {
    LINKS__DATABASECONFIG
}
