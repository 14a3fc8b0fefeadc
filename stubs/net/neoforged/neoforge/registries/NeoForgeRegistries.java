// Stand-in for NeoForge's NeoForgeRegistries (host stand-in, not the real code): NeoForge's own registries.
package net.neoforged.neoforge.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.attachment.AttachmentType;

public class NeoForgeRegistries {
    public static final class Keys {
        public static final ResourceKey<Registry<AttachmentType<?>>> ATTACHMENT_TYPES =
                ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", "attachment_types"));
    }

    /**
     * Class loading puts this straight into the root registry; NeoForge adds its registries during
     * registry setup.
     */
    public static final Registry<AttachmentType<?>> ATTACHMENT_TYPES = add(new MappedRegistry<>(Keys.ATTACHMENT_TYPES));

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> Registry<T> add(MappedRegistry<T> registry) {
        ResourceKey key = ResourceKey.create((ResourceKey) BuiltInRegistries.REGISTRY.key(), registry.key().location());
        BuiltInRegistries.REGISTRY.register(key, registry);
        return registry;
    }
}
