// Stand-in for net.minecraft.client.model.geom.ModelLayers (host stand-in, not the real code): vanilla model layer ids.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation PLAYER = main("player");
    public static final ModelLayerLocation PLAYER_SLIM = main("player_slim");
    public static final ModelLayerLocation ZOMBIE = main("zombie");

    private static ModelLayerLocation main(String path) {
        return new ModelLayerLocation(ResourceLocation.withDefaultNamespace(path), "main");
    }
}
