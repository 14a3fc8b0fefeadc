/*
 * Keeps each player's reputation as a non-negative integer in a player data attachment and maps it
 * to ranks that set a shop discount percentage and a bounty tier. addReputation and
 * decreaseReputation both read the value, change it and write it back through setReputation, which
 * clamps it at zero. On the server they then give feedback: a losing sound and chat line for
 * decreases, an action-bar note for ordinary gains, and a sound and chat announcement when a gain
 * crosses a rank threshold. applyDiscount uses the rank for a raw reputation to reduce a copper
 * price.
 */
package Ege.ege_horizon.reputation;

import Ege.ege_horizon.tier.ModAttachments;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class ReputationManager {

    public enum ReputationRank {
        /**
         * The ranks are listed by rising threshold; CHAMPION and PARAGON share bounty tier 5.
         */
        NOVICE("Novice Wanderer", 0, 0, 1),
        RECOGNIZED("Recognized Mercenary", 100, 5, 2),
        HONORED("Honored Vanguard", 250, 10, 3),
        RENOWNED("Renowned Hero", 500, 15, 4),
        CHAMPION("Champion of the Realm", 800, 20, 5),
        PARAGON("Mythic Paragon", 1200, 25, 5);

        public final String title;
        public final int minReputation;
        public final int discountPercent;
        public final int bountyTier;

        ReputationRank(String title, int minReputation, int discountPercent, int bountyTier) {
            this.title = title;
            this.minReputation = minReputation;
            this.discountPercent = discountPercent;
            this.bountyTier = bountyTier;
        }

        /**
         * Tests the highest threshold first, so the first match wins; for example, 300 fails 1200,
         * 800 and 500, then passes 250 and returns HONORED.
         */
        public static ReputationRank getRank(int reputation) {
            if (reputation >= PARAGON.minReputation) return PARAGON;
            if (reputation >= CHAMPION.minReputation) return CHAMPION;
            if (reputation >= RENOWNED.minReputation) return RENOWNED;
            if (reputation >= HONORED.minReputation) return HONORED;
            if (reputation >= RECOGNIZED.minReputation) return RECOGNIZED;
            return NOVICE;
        }

        /**
         * Returns null for PARAGON, so callers must handle the top rank.
         */
        public ReputationRank getNext() {
            return switch (this) {
                case NOVICE -> RECOGNIZED;
                case RECOGNIZED -> HONORED;
                case HONORED -> RENOWNED;
                case RENOWNED -> CHAMPION;
                case CHAMPION -> PARAGON;
                case PARAGON -> null;
            };
        }
    }

    public static int getReputation(Player player) {
        if (player == null) return 0;
        return player.getData(ModAttachments.PLAYER_REPUTATION);
    }

    public static void setReputation(Player player, int amount) {
        if (player == null) return;
        // Negative amounts are stored as 0.
        player.setData(ModAttachments.PLAYER_REPUTATION, Math.max(0, amount));
    }

    public static void addReputation(Player player, int amount) {
        // Zero or negative gains are ignored; losses go through decreaseReputation instead.
        if (player == null || amount <= 0) return;
        int current = getReputation(player);
        int next = current + amount;
        setReputation(player, next);

        ReputationRank oldRank = ReputationRank.getRank(current);
        ReputationRank newRank = ReputationRank.getRank(next);

        // Notify of rank promotion
        if (!player.level().isClientSide()) {
            // A jump over several ranks announces only the final rank; for example, 90 plus 200
            // gives 290 and reports HONORED.
            if (newRank != oldRank && newRank.minReputation > oldRank.minReputation) {
                player.level().playSound(null, player.blockPosition(), SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.PLAYERS, 1.0f, 1.0f);
                player.sendSystemMessage(Component.literal("🌟 §6§l[REPUTATION RANK UP!] §eYou are now recognized as §f§l" + newRank.title + "§e! (-" + newRank.discountPercent + "% Shop Discount, higher bounty contracts unlocked!)"));
            } else {
                // Quietly display reputation earn in action bar
                player.displayClientMessage(Component.literal("🌟 §a+" + amount + " Reputation §7(" + next + " Total - " + newRank.title + ")"), true);
            }
        }
    }

    public static void decreaseReputation(Player player, int amount, String reason) {
        if (player == null || amount <= 0) return;
        int current = getReputation(player);
        // Reputation floors at 0, but the message still shows the requested amount; 10 minus 25
        // reports -25 with 0 remaining.
        int next = Math.max(0, current - amount);
        setReputation(player, next);

        if (!player.level().isClientSide()) {
            player.level().playSound(null, player.blockPosition(), SoundEvents.VILLAGER_NO, SoundSource.PLAYERS, 1.0f, 0.8f);
            player.sendSystemMessage(Component.literal("⚠ §c§l[DISHONOR] §c-" + amount + " Reputation §7(" + reason + ") §8[Remaining: " + next + "]"));
        }
    }

    // Get discount from player actual data or raw reputation
    public static int getDiscountPercent(Player player) {
        // Reads the player's stored reputation; the int overload below takes a raw value instead.
        return ReputationRank.getRank(getReputation(player)).discountPercent;
    }

    public static int getDiscountPercent(int reputation) {
        return ReputationRank.getRank(reputation).discountPercent;
    }

    // Calculate shop prices after applying rank discounts
    public static long applyDiscount(long priceCopper, int reputation) {
        int disc = getDiscountPercent(reputation);
        // NOVICE gives 0 percent, so the price, including a price of 0, comes back unchanged.
        if (disc <= 0) return priceCopper;

        // For example, 1000 copper at 10 percent gives 900; the cast truncates, and the floor of 1
        // turns 1 copper at 25 percent (0.75, then 0) into 1.
        long discounted = (long) (priceCopper * (1.0 - (disc / 100.0)));
        return Math.max(1L, discounted);
    }
}
