package Ege.ege_horizon.boss.client.renderer;

import Ege.ege_horizon.boss.entity.PossessedPlayerCloneEntity;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the clone as a player-shaped humanoid with the default Steve skin; its held items come
 * from the humanoid renderer's own layers.
 */
public class PossessedPlayerCloneRenderer extends HumanoidMobRenderer<PossessedPlayerCloneEntity, PlayerModel<PossessedPlayerCloneEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.withDefaultNamespace("textures/entity/player/wide/steve.png");

    public PossessedPlayerCloneRenderer(EntityRendererProvider.Context context) {
        super(context, new PlayerModel<>(context.bakeLayer(ModelLayers.PLAYER), false), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(PossessedPlayerCloneEntity entity) {
        return TEXTURE;
    }
}
