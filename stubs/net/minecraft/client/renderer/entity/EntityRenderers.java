// Stand-in for net.minecraft.client.renderer.entity.EntityRenderers (host stand-in, not the real code): the entity type -> renderer provider store.
package net.minecraft.client.renderer.entity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

    public static <T extends Entity> void register(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) {
        PROVIDERS.put(entityType, provider);
    }

    /** Host-internal (console `registries`): whether the type has a renderer. */
    public static boolean hasRenderer(EntityType<?> entityType) {
        return PROVIDERS.containsKey(entityType);
    }

    /** Host-internal: the registered providers in order. */
    public static Map<EntityType<?>, EntityRendererProvider<?>> hostEntries() {
        return Collections.unmodifiableMap(PROVIDERS);
    }
}
