package Ege.ege_horizon.reforge;

import Ege.ege_horizon.wallet.WalletManager;

import java.util.Random;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.component.CustomData;

/**
 * Manages item quality rolling, category detection, and cost scaling.
 * Supports Weapons, Tools, Armor, and Relics.
 */
public class QualityManager {
    /**
     * A single shared generator, so every reroll of the same item is independent of earlier ones.
     */
    private static final Random RANDOM = new Random();

    /**
     * These keys are stored in item CustomData. Renaming them makes existing items read as having
     * no quality or count.
     */
    public static final String QUALITY_TAG = "ege_quality";
    public static final String REFORGE_COUNT_TAG = "ege_reforge_count";

    public enum ItemCategory { WEAPON, TOOL, ARMOR, RELIC }

    /**
     * Determines whether an item is Armor (armor items, shields, or helmet/chestplate/leggings/boots/shield ids),
     * a Tool (Pickaxe, Shovel, Hoe), a Relic (Crest, Talisman, Ring, Core, Horn, ...), or otherwise a Weapon.
     */
    public static ItemCategory getCategory(ItemStack stack) {
        // Empty stacks are treated as weapons so callers always get a category.
        if (stack.isEmpty()) return ItemCategory.WEAPON;
        Item item = stack.getItem();

        // Matching is by substring of the registry path, so any id containing a keyword qualifies.
        // The groups are checked in order and the first match wins.
        String path = BuiltInRegistries.ITEM.getKey(item).getPath().toLowerCase();

        // Check Armor & Shields
        if (item instanceof ArmorItem || item instanceof ShieldItem || 
            path.contains("helmet") || path.contains("chestplate") || 
            path.contains("leggings") || path.contains("boots") || path.contains("shield")) {
            // Armor is tested before tools, so a path containing both an armor and a tool keyword
            // counts as ARMOR.
            return ItemCategory.ARMOR;
        }

        // Check Tools
        if (item instanceof PickaxeItem || item instanceof ShovelItem || item instanceof HoeItem ||
            path.contains("pickaxe") || path.contains("shovel") || path.contains("hoe")) {
            return ItemCategory.TOOL;
        }

        // Check Spell Relics
        if (path.contains("crest") || path.contains("talisman") || path.contains("ring") || 
            path.contains("feather") || path.contains("emblem") || path.contains("core") || 
            path.contains("horn") || path.contains("bell") || path.contains("curio") || 
            path.contains("relic")) {
            return ItemCategory.RELIC;
        }

        return ItemCategory.WEAPON;
    }

    /**
     * Gets the current quality of an item, or null if it has none.
     */
    public static ItemQuality getQuality(ItemStack stack) {
        // Quality only exists on unstackable items. A stack with a leftover tag but max stack size
        // above 1 reads as having no quality.
        if (stack.isEmpty() || !isEligible(stack)) return null;
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null) {
            CompoundTag tag = customData.copyTag();
            if (tag.contains(QUALITY_TAG)) {
                // The tag holds the enum constant name, and anything unrecognised resolves to
                // COMMON.
                return ItemQuality.fromName(tag.getString(QUALITY_TAG));
            }
        }
        return null;
    }

    /**
     * Sets the quality directly on an item's CustomData tag.
     */
    public static void setQuality(ItemStack stack, ItemQuality quality) {
        if (stack.isEmpty()) return;
        // Replaces any previous quality and leaves other CustomData keys untouched.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
            tag.putString(QUALITY_TAG, quality.name());
        });
    }

    /**
     * Gets how many times an item has been reforged.
     */
    public static int getReforgeCount(ItemStack stack) {
        if (stack.isEmpty()) return 0;
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null) {
            CompoundTag tag = customData.copyTag();
            if (tag.contains(REFORGE_COUNT_TAG)) {
                // Negative stored counts are clamped to 0, so the cost never drops below the base.
                return Math.max(0, tag.getInt(REFORGE_COUNT_TAG));
            }
        }
        return 0;
    }

    /**
     * Increments the item's reforge counter.
     */
    public static void incrementReforgeCount(ItemStack stack) {
        if (stack.isEmpty()) return;
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
            // A missing key reads as 0, so the first reforge stores 1.
            int current = tag.getInt(REFORGE_COUNT_TAG);
            tag.putInt(REFORGE_COUNT_TAG, current + 1);
        });
    }

    /**
     * Checks if an item can be reforged.
     */
    public static boolean isEligible(ItemStack stack) {
        if (stack.isEmpty()) return false;
        // Any unstackable item is eligible; getCategory then decides how it is treated.
        return stack.getMaxStackSize() == 1;
    }

    /**
     * Calculates the base cost of reforging an item based on tiers.
     */
    public static long getBaseReforgeCost(ItemStack stack) {
        // An empty stack is priced like an unknown item.
        if (stack.isEmpty()) return 200;

        Item item = stack.getItem();
        // Tiers are checked from most to least expensive, and the first keyword hit sets the
        // price. For example, "netherite_sword" costs 25000 and "wooden_sword" costs 50.
        String path = BuiltInRegistries.ITEM.getKey(item).getPath().toLowerCase();

        // Tier 1: Ultra-high tier magical materials or mythical boss drops
        if (path.contains("netherite") || path.contains("ignis") || path.contains("ancient") || 
            path.contains("wither") || path.contains("void") || path.contains("scylla") || 
            path.contains("monstrosity") || path.contains("dragon") || path.contains("leviathan") ||
            path.contains("harbinger") || path.contains("dead_king")) {
            return 25000;
        }

        // Tier 2: High-tier rare/crystal gems
        if (path.contains("diamond") || path.contains("amethyst") || path.contains("crystal") || 
            path.contains("terrasteel") || path.contains("frost") || path.contains("ruby")) {
            return 10000;
        }

        // Tier 3: Gold and brass
        if (path.contains("gold") || path.contains("golden") || path.contains("brass")) {
            return 400;
        }

        // Tier 4: Basic woods, leathers, stones, flints
        if (path.contains("wood") || path.contains("leather") || path.contains("stone") || path.contains("flint")) {
            return 50;
        }

        // Tier 5: Standard/unknown items
        return 200;
    }

    /**
     * Returns the cost increment added per consecutive reforge.
     */
    public static long getReforgeCostIncrement(ItemStack stack) {
        long base = getBaseReforgeCost(stack);
        // One eighth of the base, with a floor of 10. For example, 10000 gives 1250, 200 gives 25,
        // and 50 gives 10 instead of 6.
        return Math.max(10, base / 8);
    }

    /**
     * Gets the factored reforge cost for the next reforge operation.
     */
    public static long getTotalReforgeCost(ItemStack stack) {
        long base = getBaseReforgeCost(stack);
        long increment = getReforgeCostIncrement(stack);
        int count = getReforgeCount(stack);
        // Cost grows linearly. A diamond item reforged 3 times costs 10000 + 3 × 1250 = 13750.
        return base + (count * increment);
    }

    /**
     * Rolls a random quality using the probability distribution table based on Item Category.
     */
    public static ItemQuality rollQuality(ItemStack target) {
        ItemCategory category = getCategory(target);
        // The roll is 0 to 999, and each threshold below is cumulative, so 30 wide means 3%. All
        // bands together sum to 1000.
        int roll = RANDOM.nextInt(1000);

        // Debuff / Flawed chances (Total: 12%)
        // 3% Broken
        // 3% Rusty
        // 3% Dull
        // 3% Fragile
        if (roll < 30) return ItemQuality.BROKEN;
        if (roll < 60) return ItemQuality.RUSTY;
        if (roll < 90) return ItemQuality.DULL;
        if (roll < 120) return ItemQuality.FRAGILE;

        // Normal chance (20%)
        if (roll < 320) return ItemQuality.COMMON;

        // Upgrades (38%)
        if (roll < 700) {
            // Armor and relics both fall through to FINE.
            return category == ItemCategory.TOOL ? ItemQuality.STURDY 
                   : (category == ItemCategory.WEAPON ? ItemQuality.KEEN : ItemQuality.FINE);
        }

        // High-tier rolls (20%)
        if (roll < 900) {
            // Weapons are the remaining category here and get SUPERIOR.
            return category == ItemCategory.TOOL ? ItemQuality.EXPEDITION 
                   : (category == ItemCategory.ARMOR ? ItemQuality.GUARDIAN 
                   : (category == ItemCategory.RELIC ? ItemQuality.RADIANT : ItemQuality.SUPERIOR));
        }

        // Exceptional rolls (7%)
        if (roll < 970) return ItemQuality.EPIC;

        // Masterwork / Titan Forged rolls (2.4%)
        if (roll < 994) return category == ItemCategory.TOOL ? ItemQuality.TITAN_FORGED : ItemQuality.MASTERWORK;

        // Mythic rolls (0.4%)
        if (roll < 998) return ItemQuality.MYTHIC;

        // 0.2% Godly jackpot
        return ItemQuality.GODLY;
    }

    /**
     * Processes the reforge logic, taking Coins, updating the item's NBT tag, and playing effects.
     * 
     * @return true if reforge succeeded.
     */
    public static boolean reforge(Player player, ItemStack target) {
        // Checked before any charge, so an ineligible item costs nothing.
        if (!isEligible(target)) {
            player.displayClientMessage(Component.literal("❌ §cThis item cannot be reforged! Place a weapon, tool, armor, or relic."), true);
            return false;
        }

        // The price is computed before the counter is incremented, so this reforge is charged at
        // the old count.
        long cost = getTotalReforgeCost(target);

        // Creative players reforge for free
        if (!player.isCreative()) {
            // Both the check and the deduction are skipped in creative, so the counter still rises
            // without any charge.
            if (!WalletManager.hasCopper(player, cost)) {
                player.displayClientMessage(Component.literal("❌ §cInsufficient funds! Reforging costs " + WalletManager.formatCoins(cost) +
                        " §c(Wallet: " + WalletManager.formatCoins(WalletManager.getBalance(player)) + "§c)"), true);
                return false;
            }
            
            // Deduct copper coins
            WalletManager.removeCopper(player, cost);
        }

        // Update tracking counts
        incrementReforgeCount(target);

        // Roll random quality
        ItemQuality newQuality = rollQuality(target);
        // Always overwrites the old quality, even when the new roll is worse; the payment is not
        // refunded.
        setQuality(target, newQuality);

        // Notify player
        if (newQuality == ItemQuality.MYTHIC || newQuality == ItemQuality.GODLY) {
            // Jackpot notification
            player.level().playSound(null, player.blockPosition(), SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.PLAYERS, 1.2f, 1.0f);
            
            // Unlike the other outcomes, this goes to the player's chat instead of the action bar.
            player.sendSystemMessage(Component.literal("✨ §6§l[REFORGE JACKPOT] §r" + player.getName().getString() +
                    " rolled " + newQuality.getBadge() + "§r§6 on §f" + target.getHoverName().getString() + "§6!"));
        } else if (newQuality.isDebuff()) {
            // Debuffed notification
            player.level().playSound(null, player.blockPosition(), SoundEvents.ITEM_BREAK, SoundSource.PLAYERS, 0.9f, 0.8f);
            // This message omits the cost, even though it was charged.
            player.displayClientMessage(Component.literal("💀 §7Reforged into " + newQuality.getBadge() + " §7(Flawed - Reroll anytime!)"), true);
        } else {
            // Standard reforge
            player.level().playSound(null, player.blockPosition(), SoundEvents.ANVIL_USE, SoundSource.PLAYERS, 0.9f, 1.1f);
            // In creative the displayed cost was not actually deducted.
            player.displayClientMessage(Component.literal("🔨 Reforged into " + newQuality.getBadge() + " §8(-" + WalletManager.formatCoins(cost) + ")"), true);
        }

        return true;
    }
}
