/* Stand-in for the host designer's type registry: a model type, named by its class name. */
package org.zenlevik.core.model.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ZenlevikType {

    private static final Map<String, ZenlevikType> TYPES = new ConcurrentHashMap<>();

    private final String id;

    private ZenlevikType(String id) {
        this.id = id;
    }

    public static ZenlevikType of(String id) {
        return TYPES.computeIfAbsent(id, ZenlevikType::new);
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }
}
