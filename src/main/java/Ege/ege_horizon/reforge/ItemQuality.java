/*
 * Defines the fixed set of reforge quality tiers, each carrying a display name, chat color, five
 * stat multipliers and a preformatted tooltip badge. QualityManager stores a tier on an item by
 * its constant name and reads it back through fromName. ReforgeEvents applies the damage, mining
 * and defense multipliers in combat and mining hooks, and prints multipliers as percentages in
 * tooltips. A multiplier of 1.0 is neutral, so COMMON changes nothing.
 */
package Ege.ege_horizon.reforge;

import net.minecraft.ChatFormatting;

/**
 * All available quality tiers for reforging.
 * Higher quality = better stat multipliers.
 */
public enum ItemQuality {
    /**
     * Arguments run name, color, then the damage, speed, durability, mining speed and defense
     * multipliers, then the badge; reordering the float columns silently swaps stats. Tooltips
     * show each multiplier as a rounded percent, so BROKEN's damage of 0.65 appears as -35%.
     */
    BROKEN("Broken",     ChatFormatting.DARK_GRAY, 0.65f, 0.60f, 0.40f, 0.50f, 0.50f, "§8[ §7☠ Broken ☠ §8]"),
    RUSTY("Rusty",       ChatFormatting.GRAY,      0.85f, 0.80f, 0.70f, 0.75f, 0.75f, "§8[ §7Rusty §8]"),
    DULL("Dull",         ChatFormatting.GRAY,      0.90f, 0.90f, 0.85f, 0.85f, 0.85f, "§8[ §7Dull §8]"),
    SLUGGISH("Sluggish", ChatFormatting.DARK_GRAY, 0.95f, 0.70f, 0.80f, 0.80f, 0.80f, "§8[ §7Sluggish §8]"),
    FRAGILE("Fragile",   ChatFormatting.GRAY,      1.0f,  1.0f,  0.40f, 0.90f, 0.80f, "§8[ §7Fragile §8]"),
    CURSED("Cursed",     ChatFormatting.DARK_PURPLE, 0.80f, 0.80f, 0.60f, 0.70f, 0.70f, "§8[ §5☠ Cursed ☠ §8]"),
    COMMON("Common",     ChatFormatting.WHITE,       1.0f,  1.0f,  1.0f,  1.0f,  1.0f,  "§8[ §fCommon §8]"),
    FINE("Fine",         ChatFormatting.GREEN,     1.08f, 1.05f, 1.20f, 1.15f, 1.10f, "§8[ §a✦ Fine ✦ §8]"),
    STURDY("Sturdy",     ChatFormatting.DARK_GREEN,1.05f, 1.00f, 1.60f, 1.10f, 1.15f, "§8[ §2✦ Sturdy ✦ §8]"),
    KEEN("Keen",         ChatFormatting.GREEN,      1.14f, 1.10f, 1.15f, 1.20f, 1.12f, "§8[ §a✦ Keen ✦ §8]"),
    SUPERIOR("Superior", ChatFormatting.AQUA,       1.20f, 1.12f, 1.40f, 1.35f, 1.25f, "§8[ §b✦ Superior ✦ §8]"),
    EXPEDITION("Expedition", ChatFormatting.BLUE,   1.15f, 1.15f, 1.50f, 1.50f, 1.30f, "§8[ §9✦ Expedition ✦ §8]"),
    GUARDIAN("Guardian", ChatFormatting.DARK_AQUA,  1.18f, 1.08f, 1.80f, 1.30f, 1.40f, "§8[ §3✦ Guardian ✦ §8]"),
    EPIC("Epic",         ChatFormatting.LIGHT_PURPLE, 1.32f, 1.20f, 1.70f, 1.65f, 1.50f, "§8[ §d✦ Epic ✦ §8]"),
    PROSPECTOR("Prospector", ChatFormatting.LIGHT_PURPLE, 1.25f, 1.22f, 2.0f, 1.85f, 1.40f, "§8[ §d✦ Prospector ✦ §8]"),
    RADIANT("Radiant",   ChatFormatting.YELLOW,     1.30f, 1.25f, 1.75f, 1.60f, 1.60f, "§8[ §e✦ Radiant ✦ §8]"),
    MASTERWORK("Masterwork", ChatFormatting.GOLD,  1.48f, 1.28f, 2.20f, 2.10f, 1.75f, "§8[ §6★ Masterwork ★ §8]"),
    TITAN_FORGED("Titan Forged", ChatFormatting.GOLD, 1.55f, 1.25f, 2.50f, 2.30f, 1.90f, "§8[ §6★ Titan Forged ★ §8]"),
    MYTHIC("Mythic",     ChatFormatting.RED,        1.70f, 1.40f, 3.00f, 2.60f, 2.20f, "§8[ §c§l★ MYTHIC ★ §8]"),
    GODLY("Godly",       ChatFormatting.DARK_RED,      1.90f, 1.50f, 4.00f, 3.00f, 2.50f, "§8[ §4§l✦ GODLY ✦ §8]");

    /**
     * Display label; it shares its identifier with Enum.name(), so q.name() gives the constant
     * (TITAN_FORGED) while q.name gives the label (Titan Forged).
     */
    private final String name;
    private final ChatFormatting color;
    private final float damageMult;
    private final float speedMult;
    private final float durabilityMult;
    private final float miningSpeedMult;
    private final float defenseMult;
    private final String badge;

    ItemQuality(String name, ChatFormatting color, float damageMult, float speedMult, float durabilityMult, float miningSpeedMult, float defenseMult, String badge) {
        this.name = name;
        this.color = color;
        this.damageMult = damageMult;
        this.speedMult = speedMult;
        this.durabilityMult = durabilityMult;
        this.miningSpeedMult = miningSpeedMult;
        this.defenseMult = defenseMult;
        this.badge = badge;
    }

    public String getName() { return name; }
    public ChatFormatting getColor() { return color; }
    public float getDamageMult() { return damageMult; }
    public float getSpeedMult() { return speedMult; }
    public float getDurabilityMult() { return durabilityMult; }
    public float getMiningSpeedMult() { return miningSpeedMult; }
    public float getDefenseMult() { return defenseMult; }
    public String getBadge() { return badge; }

    /**
     * Indicates this is a negative/flawed variant of the item.
     */
    public boolean isDebuff() {
        // Speed and durability are not consulted, so FRAGILE counts as a debuff only through its
        // 0.90 mining multiplier, and a tier that lowered only speed or durability would not
        // count.
        return damageMult < 1.0f || miningSpeedMult < 1.0f || defenseMult < 1.0f;
    }

    /**
     * Look up a quality by its enum name or display name, ignoring case.
     * Falls back to COMMON if the name isn't found.
     */
    public static ItemQuality fromName(String name) {
        // Scans constants in declaration order and returns the first whose constant name or
        // display label matches case-insensitively, so both the stored "TITAN_FORGED" and "titan
        // forged" resolve to TITAN_FORGED.
        for (ItemQuality q : values()) {
            if (q.name().equalsIgnoreCase(name) || q.name.equalsIgnoreCase(name)) return q;
        }
        // Unmatched or null input returns COMMON rather than null, so an unrecognized stored value
        // reads as the neutral tier.
        return COMMON;
    }
}
