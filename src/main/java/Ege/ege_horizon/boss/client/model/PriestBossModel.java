/*
 * Maps the priest boss to its GeckoLib geometry, texture and animation files under ege_horizon.
 * The paths are constant and ignore the entity argument, so all priest bosses share a single
 * model, texture and animation set.
 */
package Ege.ege_horizon.boss.client.model;

import Ege.ege_horizon.boss.entity.PriestBossEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PriestBossModel extends GeoModel<PriestBossEntity> {
    @Override
    public ResourceLocation getModelResource(PriestBossEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("ege_horizon", "geo/entity/priest_boss.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(PriestBossEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("ege_horizon", "textures/entity/priest_boss.png");
    }

    @Override
    public ResourceLocation getAnimationResource(PriestBossEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("ege_horizon", "animations/entity/priest_boss.animation.json");
    }
}
