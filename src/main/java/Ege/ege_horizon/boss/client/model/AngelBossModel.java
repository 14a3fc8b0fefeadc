/*
 * Points GeckoLib to the angel boss's geometry, texture and animation files in the ege_horizon
 * assets namespace. Each getter ignores the entity passed in and returns a fixed path, so every
 * angel boss uses the same model, skin and animations.
 */
package Ege.ege_horizon.boss.client.model;

import Ege.ege_horizon.boss.entity.AngelBossEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AngelBossModel extends GeoModel<AngelBossEntity> {
    @Override
    public ResourceLocation getModelResource(AngelBossEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("ege_horizon", "geo/entity/angel_boss.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AngelBossEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("ege_horizon", "textures/entity/angel_boss.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AngelBossEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("ege_horizon", "animations/entity/angel_boss.animation.json");
    }
}
