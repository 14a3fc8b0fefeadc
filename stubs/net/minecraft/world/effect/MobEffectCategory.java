// Stand-in for net.minecraft.world.effect.MobEffectCategory (host stand-in, not the real code): beneficial, harmful or neutral.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL,
    HARMFUL,
    NEUTRAL
}
