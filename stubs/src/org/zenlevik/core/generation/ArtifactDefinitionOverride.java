/* Stand-in for the host designer's generation framework: whether one artifact (e.g. "key") of a model type is generated. */
package org.zenlevik.core.generation;

public class ArtifactDefinitionOverride {

    private final String typeId;
    private final String artifact;
    private final boolean generate;

    public ArtifactDefinitionOverride(String typeId, String artifact, boolean generate) {
        this.typeId = typeId;
        this.artifact = artifact;
        this.generate = generate;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getArtifact() {
        return artifact;
    }

    public boolean isGenerate() {
        return generate;
    }
}
