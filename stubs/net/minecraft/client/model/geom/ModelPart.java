// Stand-in for net.minecraft.client.model.geom.ModelPart (host stand-in, not the real code): a baked model part (no geometry here).
package net.minecraft.client.model.geom;

public final class ModelPart {
    private final ModelLayerLocation layer;

    public ModelPart(ModelLayerLocation layer) {
        this.layer = layer;
    }
}
