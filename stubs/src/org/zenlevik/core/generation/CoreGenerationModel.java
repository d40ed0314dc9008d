/* Stand-in for the host designer's generation framework: generation settings attached to a model element (as an adapter). */
package org.zenlevik.core.generation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.impl.AdapterImpl;

public class CoreGenerationModel extends AdapterImpl {

    private final List<ArtifactDefinitionOverride> overrides = new ArrayList<>();

    public List<ArtifactDefinitionOverride> getOverrides() {
        return overrides;
    }

    public ArtifactDefinitionOverride getOverride(String typeId, String artifact) {
        for (ArtifactDefinitionOverride override : overrides) {
            if (override.getTypeId().equals(typeId) && override.getArtifact().equals(artifact)) return override;
        }
        return null;
    }
}
