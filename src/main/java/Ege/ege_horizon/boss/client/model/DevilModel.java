/*
 * Supplies GeckoLib with fixed geometry, texture and animation paths for the devil under the
 * ege_horizon namespace. The entity argument is never read, so every devil instance looks and
 * animates the same.
 */
package Ege.ege_horizon.boss.client.model;

import Ege.ege_horizon.boss.entity.DevilEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DevilModel extends GeoModel<DevilEntity> {

    @Override
    public ResourceLocation getModelResource(DevilEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("ege_horizon", "geo/entity/devil.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DevilEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("ege_horizon", "textures/entity/devil.png");
    }

    @Override
    public ResourceLocation getAnimationResource(DevilEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("ege_horizon", "animations/entity/devil.animation.json");
    }
}
