// Stand-in for software.bernie.geckolib.renderer.GeoEntityRenderer (GeckoLib stand-in, not the real code): an entity renderer driven by a GeoModel (nothing is drawn).
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    @Override
    public ResourceLocation getTextureLocation(T animatable) {
        return model.getTextureResource(animatable);
    }

    protected float getDeathMaxRotation(T animatable) {
        return 90.0F;
    }

    public int getPackedOverlay(T animatable, float u, float partialTick) {
        if (!(animatable instanceof LivingEntity entity)) return OverlayTexture.NO_OVERLAY;
        return OverlayTexture.pack(OverlayTexture.u(u), OverlayTexture.v(entity.hurtTime > 0 || entity.deathTime > 0));
    }

    /** Host-internal: the model, texture and animation files (asked with a null animatable) not found at /assets/<ns>/<path>. */
    public List<String> hostMissingResources() {
        List<String> missing = new ArrayList<>();
        for (ResourceLocation id : List.of(model.getModelResource(null), model.getTextureResource(null), model.getAnimationResource(null))) {
            String path = "/assets/" + id.getNamespace() + "/" + id.getPath();
            // Files are looked up on this class's classpath, not through Minecraft's resource
            // manager as in GeckoLib.
            if (GeoEntityRenderer.class.getResource(path) == null) missing.add(path);
        }
        return missing;
    }
}
