/*
 * Renders the priest boss through GeckoLib with PriestBossModel and a 0.6-block shadow. On death
 * it turns off the sideways fall rotation and the hurt overlay, so the dying priest is drawn only
 * by its own animation.
 */
package Ege.ege_horizon.boss.client.renderer;

import Ege.ege_horizon.boss.client.model.PriestBossModel;
import Ege.ege_horizon.boss.entity.PriestBossEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PriestBossRenderer extends GeoEntityRenderer<PriestBossEntity> {
    public PriestBossRenderer(EntityRendererProvider.Context context) {
        super(context, new PriestBossModel());
        this.shadowRadius = 0.6F;
    }

    @Override
    protected float getDeathMaxRotation(PriestBossEntity entity) {
        // Ölümde yana yatma dönüşü kapatılır.
        return 0.0F;
    }

    @Override
    public int getPackedOverlay(PriestBossEntity entity, float u, float partialTick) {
        // deathTime becomes positive on the first dying tick, so the tint is off for the whole
        // death sequence.
        if (entity.deathTime > 0) {
            return OverlayTexture.NO_OVERLAY;
        }
        return super.getPackedOverlay(entity, u, partialTick);
    }
}
