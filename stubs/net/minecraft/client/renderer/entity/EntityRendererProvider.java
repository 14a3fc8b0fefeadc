// Stand-in for net.minecraft.client.renderer.entity.EntityRendererProvider (host stand-in, not the real code): builds a renderer from a context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        /** Host: nothing to bake from, so layers become empty parts. */
        public Context() {
        }

        public ModelPart bakeLayer(ModelLayerLocation layer) {
            return new ModelPart(layer);
        }
    }
}
