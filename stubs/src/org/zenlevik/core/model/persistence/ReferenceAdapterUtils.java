/* Stand-in for the host designer's persistence layer: references to core objects by file. */
package org.zenlevik.core.model.persistence;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.persistence.filesystem.ZenlevikResourceSet;

public final class ReferenceAdapterUtils {

    private ReferenceAdapterUtils() {
    }

    public static ICoreReference getKey(IFile file) {
        return getKey(URI.createFileURI(file.getLocation().toOSString()));
    }

    public static ICoreReference getKey(final URI uri) {
        return new ICoreReference() {
            public URI getURI() {
                return uri;
            }

            public Core dereference() throws PersistenceException {
                try {
                    return (Core) ZenlevikResourceSet.getResourceSet().getResource(uri, true).getContents().get(0);
                } catch (RuntimeException e) {
                    throw new PersistenceException("Cannot load " + uri, e);
                }
            }

            /** The workspace file of the reference, when asked for an IFile. */
            @SuppressWarnings("unchecked")
            public <T> T getAdapter(Class<T> adapter) {
                if (adapter != IFile.class || !uri.isFile()) return null;
                IFile[] files = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocationURI(java.net.URI.create(uri.toString()));
                return files.length == 0 ? null : (T) files[0];
            }

            @Override
            public boolean equals(Object other) {
                return other instanceof ICoreReference && uri.equals(((ICoreReference) other).getURI());
            }

            @Override
            public int hashCode() {
                return uri.hashCode();
            }
        };
    }
}
