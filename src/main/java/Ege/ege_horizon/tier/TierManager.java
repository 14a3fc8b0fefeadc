/*
 * Sorts item stacks into six ordered tiers by matching substrings of the item's registry path and
 * namespace. It also turns a tier or a raw tier level into combat multipliers. getRequiredTier
 * checks from the top tier down, so the first pattern group that matches decides the result.
 * getDamageMultiplier scales by player tier, while the two monster tables are keyed by a plain int
 * level 0–5. getMaxUnlockedTier produces such an int by taking the largest UNLOCKED_TIER
 * attachment value among a level's players.
 */
package Ege.ege_horizon.tier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TierManager {
    /**
     * Each constant's level equals its declaration index (0–5), which is the number stored and
     * passed around as a tier level.
     */
    public enum PlayerTier {
        IRON(0, "Iron"),
        GOLD(1, "Gold"),
        STEEL(2, "Steel"),
        DIAMOND(3, "Diamond"),
        NETHERITE(4, "Netherite"),
        ANCIENT(5, "Ancient");

        private final int level;
        private final String displayName;

        PlayerTier(int level, String displayName) {
            this.level = level;
            this.displayName = displayName;
        }

        public int getLevel() {
            return level;
        }

        public String getDisplayName() {
            return displayName;
        }

        /**
         * Linear search over the six constants; any level outside 0–5, such as -1 or 6, quietly
         * falls back to IRON instead of throwing.
         */
        public static PlayerTier fromLevel(int level) {
            for (PlayerTier t : values()) {
                if (t.level == level) {
                    return t;
                }
            }
            return IRON;
        }
    }

    /**
     * Groups are tested from ANCIENT down, so an item matching several groups gets the highest
     * one: a path containing both "netherite" and "diamond" returns NETHERITE.
     */
    public static PlayerTier getRequiredTier(ItemStack stack) {
        if (stack.isEmpty()) return PlayerTier.IRON;
        ResourceLocation key = BuiltInRegistries.ITEM.getKey(stack.getItem());
        // Both parts are lowercased so matching ignores case, and contains() makes each check a
        // substring test rather than an exact id match.
        String path = key.getPath().toLowerCase();
        String namespace = key.getNamespace().toLowerCase();

        // ---- TIER 5: ANCIENT ----
        if (path.contains("ignis") || path.contains("scylla") || path.contains("leviathan") ||
            path.contains("maledictus") || path.contains("void_core") || path.contains("incinerator") ||
            path.contains("infernal_forge") || path.contains("legendary_spell_book") ||
            path.contains("tarnished_helmet") || path.contains("tarnished_crown")) {
            return PlayerTier.ANCIENT;
        }

        // ---- TIER 4: NETHERITE ----
        if (path.contains("netherite") || path.contains("ancient_remnant") ||
            path.contains("sandstorm") || path.contains("monstrous") ||
            path.contains("witherite") || path.contains("dragonskin_spell_book") ||
            path.contains("necronomicon") || path.contains("netherite_spell_book") ||
            path.contains("battlemage") || path.contains("netherite_mage") ||
            (namespace.equals("simplybows") && path.contains("unique_bow"))) {
            return PlayerTier.NETHERITE;
        }

        // ---- TIER 3: DIAMOND ----
        if (path.contains("diamond") || path.contains("harbinger") || path.contains("ender_guardian") ||
            path.contains("blaze_spell_book") || path.contains("evoker_spell_book") ||
            path.contains("diamond_spell_book") || path.contains("cursed_doll_spell_book") ||
            path.contains("pyromancer_") || path.contains("cryomancer_") || path.contains("electromancer_") ||
            path.contains("archevoker_") || path.contains("priest_") || path.contains("cultist_") ||
            path.contains("plagued_") || path.contains("shadowwalker_") ||
            (namespace.equals("simplybows") && (path.contains("ice_bow") || path.contains("echo_bow")))) {
            return PlayerTier.DIAMOND;
        }

        // ---- TIER 2: STEEL ----
        if (path.contains("steel") || namespace.equals("magistuarmory") ||
            namespace.equals("overgeared") ||
            (namespace.equals("simplybows") && (path.contains("earth_bow") || path.contains("bubble_bow")))) {
            return PlayerTier.STEEL;
        }

        // ---- TIER 1: GOLD ----
        if (path.contains("gold") || path.contains("golden") || path.contains("druidic_spell_book") ||
            path.contains("ice_spell_book") || path.contains("gold_spell_book") ||
            path.contains("wizard_helmet") || path.contains("wizard_chestplate") ||
            path.contains("wizard_leggings") || path.contains("wizard_boots") ||
            (namespace.equals("simplybows") && (path.contains("bee_bow") || path.contains("vine_bow") || path.contains("blossom_bow")))) {
            return PlayerTier.GOLD;
        }

        // ---- TIER 0: PLAIN ----
        return PlayerTier.IRON;
    }

    /**
     * The switch covers all six enum constants, so no default is needed; e.g. NETHERITE gives 4.0,
     * which the profile screen shows as +300%.
     */
    public static float getDamageMultiplier(PlayerTier tier) {
        return switch (tier) {
            case IRON -> 1.0f;
            case GOLD -> 1.5f;
            case STEEL -> 1.75f;
            case DIAMOND -> 2.5f;
            case NETHERITE -> 4.0f;
            case ANCIENT -> 6.0f;
        };
    }

    // Returns the highest unlocked tier among all players in the current level
    public static int getMaxUnlockedTier(Level level) {
        // A null level yields 0, the IRON level, the same as a level with no players.
        if (level == null) return 0;

        int max = 0;
        for (Player p : level.players()) {
            // Each player's attachment value is compared and the largest kept; values at or below
            // 0 leave max at 0.
            int t = p.getData(ModAttachments.UNLOCKED_TIER);
            if (t > max) max = t;
        }
        return max;
    }

    // Scale HP: Tier 1 mobs start with 25% more health than Tier 0
    public static double getMonsterHpMultiplier(int tierLevel) {
        return switch (tierLevel) {
            case 0 -> 1.0;
            case 1 -> 1.25;
            case 2 -> 1.45;
            case 3 -> 1.75;
            case 4 -> 2.25;
            case 5 -> 3.0;
            default -> 1.0;
        };
    }

    // Scale Damage: Tier 1 mobs deal 20% more damage than Tier 0
    public static float getMonsterDmgMultiplier(int tierLevel) {
        return switch (tierLevel) {
            case 0 -> 1.0f;
            case 1 -> 1.2f;
            case 2 -> 1.35f;
            case 3 -> 1.5f;
            case 4 -> 1.8f;
            case 5 -> 2.25f;
            default -> 1.0f;
        };
    }
}
