/*
 * Checks in one test that the running platform activates the plug-in, that the plug-in registers
 * its model, and that errors are logged through the platform log. Each EClass in the package is
 * created through the factory and must report itself as its own class. A temporary log listener
 * captures what logError writes.
 */
package org.zenlevik.integration.data.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.osgi.framework.Bundle;
import org.zenlevik.core.model.registry.TypeRegistry;
import org.zenlevik.extension.data.persistence.Column;
import org.zenlevik.extension.data.persistence.PersistenceFactory;
import org.zenlevik.extension.data.persistence.PersistencePackage;
import org.zenlevik.test.PlatformExtension;

@ExtendWith(PlatformExtension.class)
class PersistenceIntegrationPluginTest {

    @Test
    void platformStartsThePlugInWhichRegistersItsModel() {
        assertEquals(Bundle.ACTIVE, Platform.getBundle(PersistenceIntegrationPlugin.PLUGIN_ID).getState());
        // A descriptor for Column shows that the type registry has received the model.
        assertNotNull(TypeRegistry.getDescriptor(Column.class));
        for (EClassifier classifier : PersistencePackage.eINSTANCE.getEClassifiers()) {
            if (classifier instanceof EClass) {
                assertEquals(classifier, PersistenceFactory.eINSTANCE.create((EClass) classifier).eClass());
            }
        }
        List<String> logged = new ArrayList<>();
        // Each entry records the plug-in id with the message, so the final assertion also checks
        // which plug-in the status came from.
        ILogListener listener = (status, plugin) -> logged.add(status.getPlugin() + ": " + status.getMessage());
        Platform.addLogListener(listener);
        try {
            PersistenceIntegrationPlugin.getDefault().logError("failed");
        } finally {
            // Removed in finally so the listener does not stay attached to the platform log after
            // the test.
            Platform.removeLogListener(listener);
        }
        assertEquals(List.of(PersistenceIntegrationPlugin.PLUGIN_ID + ": failed"), logged);
    }
}
