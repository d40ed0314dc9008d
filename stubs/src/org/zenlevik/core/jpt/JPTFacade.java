/* Stand-in for the host's JPT facade: connection profiles by name, built from the host's connection profile factory. */
package org.zenlevik.core.jpt;

import org.zenlevik.core.persistence.tools.ConnectionProfileFactoryRegistry;
import org.zenlevik.core.persistence.tools.IConnectionProfileAdapter;

public final class JPTFacade {

    private static final JPTConnectionProfileFactory FACTORY = new JPTConnectionProfileFactory();

    private JPTFacade() {
    }

    public static JPTConnectionProfileFactory getJPTConnectionProfileFactory() {
        return FACTORY;
    }

    public static class JPTConnectionProfileFactory {
        /** The names of the host's connection profiles. */
        public java.util.Iterator<String> connectionProfileNames() {
            return ConnectionProfileFactoryRegistry.getInstance().getConnectionProfileFactory().connectionProfileNames().iterator();
        }


        /** The named profile, or null when there is no profile of that name. */
        public JPTConnectionProfile buildConnectionProfile(String name) {
            IConnectionProfileAdapter profile = ConnectionProfileFactoryRegistry.getInstance().getConnectionProfileFactory()
                    .buildConnectionProfile(name);
            return profile == null ? null : new JPTConnectionProfile(profile);
        }
    }
}
