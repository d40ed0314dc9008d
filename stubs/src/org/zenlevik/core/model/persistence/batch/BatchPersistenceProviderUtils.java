/* Stand-in for the host's batch persistence switch: whether generated models stay in memory (per thread). */
package org.zenlevik.core.model.persistence.batch;

public final class BatchPersistenceProviderUtils {
    private static final ThreadLocal<Boolean> IN_MEMORY = ThreadLocal.withInitial(() -> Boolean.FALSE);

    private BatchPersistenceProviderUtils() {
    }

    public static boolean isInMemoryMode() {
        return IN_MEMORY.get();
    }

    public static void setInMemoryMode(boolean inMemory) {
        IN_MEMORY.set(inMemory);
    }
}
