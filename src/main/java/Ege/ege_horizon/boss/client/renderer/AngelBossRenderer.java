/*
 * Draws the angel boss through GeckoLib with AngelBossModel and a 0.8-block shadow. It changes how
 * death looks: the sideways fall rotation is zero, and once deathTime is positive the hurt tint
 * overlay is dropped, so the dying boss shows only its own animation.
 */
package Ege.ege_horizon.boss.client.renderer;

import Ege.ege_horizon.boss.client.model.AngelBossModel;
import Ege.ege_horizon.boss.entity.AngelBossEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AngelBossRenderer extends GeoEntityRenderer<AngelBossEntity> {
    public AngelBossRenderer(EntityRendererProvider.Context context) {
        super(context, new AngelBossModel());
        this.shadowRadius = 0.8F;
    }

    @Override
    protected float getDeathMaxRotation(AngelBossEntity entity) {
        // Ölümde yana yatma dönüşü kapatılır.
        return 0.0F;
    }

    @Override
    public int getPackedOverlay(AngelBossEntity entity, float u, float partialTick) {
        // Ölüm animasyonu sırasında mobun beyaz veya kırmızı parlamasını engeller
        if (entity.deathTime > 0) {
            return OverlayTexture.NO_OVERLAY;
        }
        // While alive, the base overlay still applies, including the hurt flash.
        return super.getPackedOverlay(entity, u, partialTick);
    }
}
