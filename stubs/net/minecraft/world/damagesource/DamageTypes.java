// Stand-in for net.minecraft.world.damagesource.DamageTypes (host stand-in, not the real code): keys of the vanilla damage types.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
    ResourceKey<DamageType> GENERIC = key("generic");
    ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");
    ResourceKey<DamageType> MAGIC = key("magic");
    ResourceKey<DamageType> INDIRECT_MAGIC = key("indirect_magic");
    /**
     * Vanilla keys these two as player_attack and mob_attack; player and mob are only their
     * message ids.
     */
    ResourceKey<DamageType> PLAYER_ATTACK = key("player");
    ResourceKey<DamageType> MOB_ATTACK = key("mob");
    ResourceKey<DamageType> THORNS = key("thorns");
    ResourceKey<DamageType> FALL = key("fall");
    ResourceKey<DamageType> ON_FIRE = key("on_fire");
    ResourceKey<DamageType> IN_FIRE = key("in_fire");
    ResourceKey<DamageType> WITHER = key("wither");
    ResourceKey<DamageType> STARVE = key("starve");
    ResourceKey<DamageType> FELL_OUT_OF_WORLD = key("out_of_world");
    ResourceKey<DamageType> EXPLOSION = key("explosion");

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
    }
}
