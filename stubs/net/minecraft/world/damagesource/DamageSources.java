// Stand-in for net.minecraft.world.damagesource.DamageSources (host stand-in, not the real code): factory of common damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource source(ResourceKey<DamageType> key) {
        return new DamageSource(key, null, null);
    }

    public DamageSource source(ResourceKey<DamageType> key, Entity entity) {
        return new DamageSource(key, entity, entity);
    }

    public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) {
        return new DamageSource(key, direct, causing);
    }

    /**
     * Each call builds a new source; the real DamageSources looks types up in a registry and
     * returns one prebuilt source for each of these common kinds.
     */
    public DamageSource generic() { return source(DamageTypes.GENERIC); }
    public DamageSource genericKill() { return source(DamageTypes.GENERIC_KILL); }
    public DamageSource magic() { return source(DamageTypes.MAGIC); }
    public DamageSource fall() { return source(DamageTypes.FALL); }
    public DamageSource onFire() { return source(DamageTypes.ON_FIRE); }
    public DamageSource wither() { return source(DamageTypes.WITHER); }
    public DamageSource starve() { return source(DamageTypes.STARVE); }

    public DamageSource indirectMagic(Entity direct, Entity causing) {
        return source(DamageTypes.INDIRECT_MAGIC, direct, causing);
    }

    public DamageSource playerAttack(Player player) { return source(DamageTypes.PLAYER_ATTACK, player); }
    public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob); }
    public DamageSource thorns(Entity entity) { return source(DamageTypes.THORNS, entity); }
}
