/*
 * Renders the devil through GeckoLib with DevilModel and a 0.6-block shadow, keeping the base
 * death rotation and hurt overlay.
 */
package Ege.ege_horizon.boss.client.renderer;

import Ege.ege_horizon.boss.client.model.DevilModel;
import Ege.ege_horizon.boss.entity.DevilEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DevilRenderer extends GeoEntityRenderer<DevilEntity> {
    public DevilRenderer(EntityRendererProvider.Context context) {
        super(context, new DevilModel());
        this.shadowRadius = 0.6F;
    }
}
