// Stand-in for Potions (host stand-in, not the real code): the vanilla potions the mod names (and their base forms).
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Potions {
    public static final Holder<Potion> WATER = register("water", "water");
    public static final Holder<Potion> AWKWARD = register("awkward", "awkward");
    public static final Holder<Potion> SWIFTNESS = register("swiftness", "swiftness");
    public static final Holder<Potion> STRONG_SWIFTNESS = register("strong_swiftness", "swiftness");
    public static final Holder<Potion> NIGHT_VISION = register("night_vision", "night_vision");
    public static final Holder<Potion> LONG_NIGHT_VISION = register("long_night_vision", "night_vision");
    public static final Holder<Potion> HEALING = register("healing", "healing");
    public static final Holder<Potion> STRONG_HEALING = register("strong_healing", "healing");
    public static final Holder<Potion> FIRE_RESISTANCE = register("fire_resistance", "fire_resistance");
    public static final Holder<Potion> LONG_FIRE_RESISTANCE = register("long_fire_resistance", "fire_resistance");
    public static final Holder<Potion> HARMING = register("harming", "harming");
    public static final Holder<Potion> STRONG_HARMING = register("strong_harming", "harming");
    public static final Holder<Potion> REGENERATION = register("regeneration", "regeneration");
    public static final Holder<Potion> STRONG_REGENERATION = register("strong_regeneration", "regeneration");
    public static final Holder<Potion> STRENGTH = register("strength", "strength");
    public static final Holder<Potion> STRONG_STRENGTH = register("strong_strength", "strength");
    public static final Holder<Potion> INVISIBILITY = register("invisibility", "invisibility");
    public static final Holder<Potion> LONG_INVISIBILITY = register("long_invisibility", "invisibility");
    public static final Holder<Potion> TURTLE_MASTER = register("turtle_master", "turtle_master");
    public static final Holder<Potion> STRONG_TURTLE_MASTER = register("strong_turtle_master", "turtle_master");

    /**
     * Each potion is built with its base name only and no mob effects, unlike the game's Potions,
     * whose entries carry their effects. Only these twenty potions are registered here.
     */
    private static Holder<Potion> register(String id, String baseName) {
        return Registry.registerForHolder(BuiltInRegistries.POTION, ResourceLocation.withDefaultNamespace(id), new Potion(baseName));
    }
}
