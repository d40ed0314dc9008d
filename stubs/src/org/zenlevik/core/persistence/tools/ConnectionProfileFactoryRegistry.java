// Stand-in for the host's registry of connection profile factories: one factory reading profiles from a file.
package org.zenlevik.core.persistence.tools;

public class ConnectionProfileFactoryRegistry {

    private static final ConnectionProfileFactoryRegistry INSTANCE = new ConnectionProfileFactoryRegistry();
    private final ConnectionProfileFactory factory = new ConnectionProfileFactory();

    public static ConnectionProfileFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public ConnectionProfileFactory getConnectionProfileFactory() {
        return factory;
    }
}
