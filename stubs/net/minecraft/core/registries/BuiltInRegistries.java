// Stand-in for BuiltInRegistries (host stand-in, not the real code): the global registries; REGISTRY maps a registry key to its registry.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedMappedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    // Created first: every registry below adds itself here.
    public static final MappedRegistry<Registry<?>> REGISTRY =
            new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));

    public static final DefaultedMappedRegistry<Item> ITEM = add(new DefaultedMappedRegistry<>("air", Registries.ITEM));
    public static final DefaultedMappedRegistry<Block> BLOCK = add(new DefaultedMappedRegistry<>("air", Registries.BLOCK));
    /**
     * This is a plain MappedRegistry, so get on an unknown id gives null. The game's entity type
     * registry is a defaulted registry that falls back to pig.
     */
    public static final MappedRegistry<EntityType<?>> ENTITY_TYPE = add(new MappedRegistry<>(Registries.ENTITY_TYPE));
    public static final MappedRegistry<Attribute> ATTRIBUTE = add(new MappedRegistry<>(Registries.ATTRIBUTE));
    public static final MappedRegistry<MobEffect> MOB_EFFECT = add(new MappedRegistry<>(Registries.MOB_EFFECT));
    public static final MappedRegistry<Potion> POTION = add(new MappedRegistry<>(Registries.POTION));
    public static final MappedRegistry<MenuType<?>> MENU = add(new MappedRegistry<>(Registries.MENU));
    public static final MappedRegistry<CreativeModeTab> CREATIVE_MODE_TAB = add(new MappedRegistry<>(Registries.CREATIVE_MODE_TAB));
    /**
     * This is a plain MappedRegistry, so an unknown id gives null. The game's villager profession
     * registry is defaulted and falls back to none.
     */
    public static final MappedRegistry<VillagerProfession> VILLAGER_PROFESSION = add(new MappedRegistry<>(Registries.VILLAGER_PROFESSION));
    public static final MappedRegistry<PoiType> POINT_OF_INTEREST_TYPE = add(new MappedRegistry<>(Registries.POINT_OF_INTEREST_TYPE));
    public static final MappedRegistry<SoundEvent> SOUND_EVENT = add(new MappedRegistry<>(Registries.SOUND_EVENT));
    public static final MappedRegistry<ParticleType<?>> PARTICLE_TYPE = add(new MappedRegistry<>(Registries.PARTICLE_TYPE));
    public static final MappedRegistry<DataComponentType<?>> DATA_COMPONENT_TYPE = add(new MappedRegistry<>(Registries.DATA_COMPONENT_TYPE));

    private BuiltInRegistries() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <R extends MappedRegistry<?>> R add(R registry) {
        ResourceKey key = ResourceKey.create((ResourceKey) REGISTRY.key(), registry.key().location());
        REGISTRY.register(key, registry);
        return registry;
    }
}
