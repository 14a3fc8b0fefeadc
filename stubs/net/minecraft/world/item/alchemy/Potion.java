// Stand-in for Potion (host stand-in, not the real code): a named potion kind (effects left out: drinking is not a job).
package net.minecraft.world.item.alchemy;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

public class Potion {
    private final String name;
    private final List<MobEffectInstance> effects;

    public Potion(MobEffectInstance... effects) {
        this(null, effects);
    }

    public Potion(String name, MobEffectInstance... effects) {
        this.name = name;
        this.effects = List.of(effects);
    }

    /** The base name, e.g. "swiftness" for strong_swiftness. */
    public String hostBaseName() { return name; }
}
