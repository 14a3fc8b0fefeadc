/*
 * Keeps each player's three rotating guild contracts: two distinct hunts and one delivery, drawn
 * from tier pools chosen by reputation. The contracts are stored on the player as one text string
 * and re-rolled once the rotation interval has passed. Every public entry point reads the list
 * through getPlayerBounties, which first runs the timed refresh and then parses the string.
 * Changes are made on the parsed Bounty objects and must be written back with savePlayerBounties.
 * Kills advance hunts, turnInDelivery moves inventory items into delivery progress, and
 * claimReward pays coins, reputation and XP for a completed contract.
 */
package Ege.ege_horizon.bounty;

import Ege.ege_horizon.reputation.ReputationManager;
import Ege.ege_horizon.tier.ModAttachments;
import Ege.ege_horizon.wallet.WalletManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class BountyManager {
    /**
     * One generator is shared by every player's rolls.
     */
    private static final Random RANDOM = new Random();

    // Bounty rotation duration: 30 minutes in MS
    public static final long REFRESH_INTERVAL_MS = 30 * 60 * 1000L;

    // Tier 1: Very Easy (Rep 0 - 99)
    private static final List<BountyTemplate> T1_HUNTS = List.of(
            new BountyTemplate("hunt_zomb_t1", "Slay 10 Zombies", "Purge the wandering nocturnal undead.", "minecraft:zombie", 10, 6, 0, 5, 150, false),
            new BountyTemplate("hunt_skel_t1", "Slay 8 Skeletons", "Purge skeletal archers targeting travelers.", "minecraft:skeleton", 8, 6, 0, 5, 150, false),
            new BountyTemplate("hunt_spid_t1", "Slay 8 Spiders", "Clear aggressive cavern arachnids.", "minecraft:spider", 8, 6, 0, 5, 150, false)
    );

    /**
     * Delivery pools set isItem to true, which routes them to turnInDelivery instead of kill
     * tracking; their target is an item registry id that is parsed at turn-in.
     */
    private static final List<BountyTemplate> T1_DELIVERIES = List.of(
            new BountyTemplate("deliv_coal_t1", "Deliver 16 Coal", "Supply the settlement with furnace fuel.", "minecraft:coal", 16, 5, 0, 5, 120, true),
            new BountyTemplate("deliv_cop_t1", "Deliver 20 Raw Copper", "Provide copper ore for workshop crafts.", "minecraft:raw_copper", 20, 5, 0, 5, 120, true),
            new BountyTemplate("deliv_iron_t1", "Deliver 12 Raw Iron", "Supply blacksmiths with basic iron ore.", "minecraft:raw_iron", 12, 6, 0, 5, 150, true)
    );

    // Tier 2: Easy (Rep 100 - 249)
    private static final List<BountyTemplate> T2_HUNTS = List.of(
            new BountyTemplate("hunt_crep_t2", "Slay 8 Creepers", "Neutralize volatile explosive stalkers.", "minecraft:creeper", 8, 10, 0, 5, 250, false),
            new BountyTemplate("hunt_drown_t2", "Slay 12 Drowned", "Clear waterways of submerged zombies.", "minecraft:drowned", 12, 10, 0, 5, 250, false),
            new BountyTemplate("hunt_phant_t2", "Slay 6 Phantoms", "Hunt winged insomnia predators of the night sky.", "minecraft:phantom", 6, 12, 0, 5, 300, false),
            new BountyTemplate("hunt_blaz_t2", "Slay 8 Blazes", "Quench fiery fortress sentinels in the Nether.", "minecraft:blaze", 8, 14, 0, 5, 350, false)
    );

    private static final List<BountyTemplate> T2_DELIVERIES = List.of(
            new BountyTemplate("deliv_gold_t2", "Deliver 16 Raw Gold", "Supply local guild treasury with unrefined gold.", "minecraft:raw_gold", 16, 12, 0, 5, 300, true),
            new BountyTemplate("deliv_lapis_t2", "Deliver 32 Lapis Lazuli", "Supply enchanters with radiant blue lapis.", "minecraft:lapis_lazuli", 32, 10, 0, 5, 250, true),
            new BountyTemplate("deliv_iron_t2", "Deliver 24 Raw Iron", "Supply high-demand smithing operations.", "minecraft:raw_iron", 24, 10, 0, 5, 250, true)
    );

    // Tier 3: Medium (Rep 250 - 499)
    private static final List<BountyTemplate> T3_HUNTS = List.of(
            new BountyTemplate("hunt_endm_t3", "Slay 8 Endermen", "Harvest void essence from teleporting stalkers.", "minecraft:enderman", 8, 18, 0, 5, 450, false),
            new BountyTemplate("hunt_wskel_t3", "Slay 10 Wither Skeletons", "Decapitate necrotic wither guards in fortress keeps.", "minecraft:wither_skeleton", 10, 20, 0, 5, 500, false),
            new BountyTemplate("hunt_evok_t3", "Slay 3 Evokers", "Annihilate dark illager spellcasters and vex summoners.", "minecraft:evoker", 3, 24, 0, 5, 600, false),
            new BountyTemplate("hunt_champ_t3", "Defeat 1 Elite Champion", "Slay a dangerous mini-boss champion in the wilds.", "ege_horizon:champion", 1, 25, 0, 5, 650, false)
    );

    /**
     * Some entries pay gold with zero silver; claimReward converts both counts to copper, so
     * either field alone can carry the coin reward.
     */
    private static final List<BountyTemplate> T3_DELIVERIES = List.of(
            new BountyTemplate("deliv_dia_t3", "Deliver 6 Diamonds", "Procure cut gemstone diamonds for guild armament.", "minecraft:diamond", 6, 0, 1, 5, 600, true),
            new BountyTemplate("deliv_obsi_t3", "Deliver 16 Obsidian", "Reinforce realm outposts with volcanic obsidian blocks.", "minecraft:obsidian", 16, 16, 0, 5, 400, true),
            new BountyTemplate("deliv_qurtz_t3", "Deliver 32 Nether Quartz", "Supply alchemists and artificers with Nether quartz.", "minecraft:quartz", 32, 14, 0, 5, 350, true)
    );

    // Tier 4: Hard (Rep 500+)
    private static final List<BountyTemplate> T4_HUNTS = List.of(
            new BountyTemplate("hunt_champ_t4", "Defeat 3 Elite Champions", "Hunt and destroy 3 roaming mini-boss champions.", "ege_horizon:champion", 3, 0, 2, 5, 1200, false),
            new BountyTemplate("hunt_brute_t4", "Slay 6 Piglin Brutes", "Purge heavy bastion stronghold guardians.", "minecraft:piglin_brute", 6, 35, 0, 5, 900, false),
            new BountyTemplate("hunt_ravag_t4", "Slay 2 Ravagers", "Bring down monstrous war-beasts of illager raid hordes.", "minecraft:ravager", 2, 30, 0, 5, 850, false),
            new BountyTemplate("hunt_egua_t4", "Subjugate 1 Elder Guardian", "Breach the Ocean Monument and slay the ancient guardian.", "minecraft:elder_guardian", 1, 0, 2, 5, 1500, false)
    );

    private static final List<BountyTemplate> T4_DELIVERIES = List.of(
            new BountyTemplate("deliv_dia_t4", "Deliver 12 Diamonds", "Procure high-purity diamonds for royal vault reserves.", "minecraft:diamond", 12, 0, 2, 5, 1000, true),
            new BountyTemplate("deliv_emld_t4", "Deliver 16 Emeralds", "Procure prime cut vibrant trading currency emeralds.", "minecraft:emerald", 16, 25, 0, 5, 700, true),
            new BountyTemplate("deliv_scrap_t4", "Deliver 1 Netherite Scrap", "Procure rare unrefined ancient netherite alloy.", "minecraft:netherite_scrap", 1, 0, 3, 5, 1500, true)
    );

    /**
     * count is the goal amount, silver and gold are coin counts, and reputation and xp are raw
     * points; generateFreshBountiesForRep copies them field for field into a Bounty with progress
     * 0 and claimed false.
     */
    public record BountyTemplate(String id, String title, String desc, String target, int count, int silver, int gold, int reputation, int xp, boolean isItem) {}

    // ==========================================
    // DYNAMIC CLIENT SYNC STORE
    // ==========================================
    public static List<Bounty> parseBounties(String raw) {
        List<Bounty> list = new ArrayList<>();
        // Null or blank input gives an empty list, which getPlayerBounties treats as a signal to
        // generate a fresh set.
        if (raw == null || raw.isBlank()) return list;
        // Splits on the ;; separator written by savePlayerBounties; entries that deserialize to
        // null are dropped, so a damaged entry shortens the list rather than failing the whole
        // parse.
        String[] split = raw.split(";;");
        for (String s : split) {
            Bounty b = Bounty.deserialize(s);
            if (b != null) list.add(b);
        }
        return list;
    }

    public static void checkAndRefreshBounties(Player player) {
        long lastRefresh = player.getData(ModAttachments.BOUNTY_LAST_REFRESH);
        long now = System.currentTimeMillis();

        // Rolls when the timestamp is 0 (never refreshed) or when at least 1,800,000 ms have
        // passed; e.g. a refresh at t=1,000,000 rolls again from t=2,800,000. A roll replaces the
        // whole list, so progress and completed but unclaimed contracts are lost.
        if (lastRefresh == 0L || now - lastRefresh >= REFRESH_INTERVAL_MS) {
            // Generate 3 fresh bounties based on player's current guild reputation!
            int rep = ReputationManager.getReputation(player);
            List<Bounty> list = generateFreshBountiesForRep(rep);
            savePlayerBounties(player, list);
            // Stores the check time rather than the previous time plus the interval, so after a
            // long absence the next rotation counts from now.
            player.setData(ModAttachments.BOUNTY_LAST_REFRESH, now);
        }
    }

    public static long getTimeUntilNextRefresh(Player player) {
        long lastRefresh = player.getData(ModAttachments.BOUNTY_LAST_REFRESH);
        // Zero means no refresh has happened yet and is reported as 0 ms left; otherwise, e.g.
        // 600,000 ms elapsed leaves 1,200,000 ms, clamped to 0 once overdue.
        if (lastRefresh == 0L) return 0L;
        long elapsed = System.currentTimeMillis() - lastRefresh;
        return Math.max(0L, REFRESH_INTERVAL_MS - elapsed);
    }

    public static String getPlayerBountiesRaw(Player player) {
        // Refreshes before reading so the raw string reflects the current rotation; unlike
        // getPlayerBounties, it does not regenerate an empty list.
        checkAndRefreshBounties(player);
        return player.getData(ModAttachments.PLAYER_BOUNTIES);
    }

    // ==========================================
    // DYNAMIC BOUNTY COMPILER
    // ==========================================
    public static List<Bounty> getPlayerBounties(Player player) {
        checkAndRefreshBounties(player);
        String raw = player.getData(ModAttachments.PLAYER_BOUNTIES);
        List<Bounty> list = parseBounties(raw);

        // If empty, generate initial ones
        if (list.isEmpty()) {
            // Covers a recent timestamp whose stored string parses to nothing, such as blank data
            // or all entries unreadable; resetting the timestamp gives the new set a full
            // interval.
            int rep = ReputationManager.getReputation(player);
            list = generateFreshBountiesForRep(rep);
            savePlayerBounties(player, list);
            player.setData(ModAttachments.BOUNTY_LAST_REFRESH, System.currentTimeMillis());
        }

        // The returned objects are detached from storage, so any change persists only after
        // savePlayerBounties.
        return list;
    }

    public static void savePlayerBounties(Player player, List<Bounty> bounties) {
        // Joins the serialize result of each bounty with ;; so parseBounties can split it back; an
        // empty list stores an empty string. The round trip depends on serialized text never
        // containing ;;.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bounties.size(); i++) {
            if (i > 0) sb.append(";;");
            sb.append(bounties.get(i).serialize());
        }
        player.setData(ModAttachments.PLAYER_BOUNTIES, sb.toString());
    }

    public static List<Bounty> generateFreshBountiesForRep(int rep) {
        List<Bounty> list = new ArrayList<>();
        List<BountyTemplate> hunts;
        List<BountyTemplate> deliveries;

        // Compares against the minReputation of three ranks in ascending order; anything at or
        // above RENOWNED gets tier 4, and values below RECOGNIZED, including negative ones, get
        // tier 1.
        if (rep < ReputationManager.ReputationRank.RECOGNIZED.minReputation) {
            hunts = T1_HUNTS;
            deliveries = T1_DELIVERIES;
        } else if (rep < ReputationManager.ReputationRank.HONORED.minReputation) {
            hunts = T2_HUNTS;
            deliveries = T2_DELIVERIES;
        } else if (rep < ReputationManager.ReputationRank.RENOWNED.minReputation) {
            hunts = T3_HUNTS;
            deliveries = T3_DELIVERIES;
        } else {
            hunts = T4_HUNTS;
            deliveries = T4_DELIVERIES;
        }

        BountyTemplate t1 = hunts.get(RANDOM.nextInt(hunts.size()));
        BountyTemplate t2;
        // Redraws until the second hunt differs from the first; the size guard stops an endless
        // loop if a pool holds a single template, in which case both hunts are the same.
        do {
            t2 = hunts.get(RANDOM.nextInt(hunts.size()));
        } while (t2.id().equals(t1.id()) && hunts.size() > 1);

        // Only one delivery is drawn, so positions 0 and 1 are hunts and position 2 is the
        // delivery; these positions are the indices used by turnInDelivery, claimReward and the
        // menu buttons.
        BountyTemplate t3 = deliveries.get(RANDOM.nextInt(deliveries.size()));

        list.add(new Bounty(t1.id(), t1.title(), t1.desc(), t1.target(), t1.count(), 0, t1.silver(), t1.gold(), t1.reputation(), t1.xp(), t1.isItem(), false));
        list.add(new Bounty(t2.id(), t2.title(), t2.desc(), t2.target(), t2.count(), 0, t2.silver(), t2.gold(), t2.reputation(), t2.xp(), t2.isItem(), false));
        list.add(new Bounty(t3.id(), t3.title(), t3.desc(), t3.target(), t3.count(), 0, t3.silver(), t3.gold(), t3.reputation(), t3.xp(), t3.isItem(), false));

        return list;
    }

    // Generates bounties from the lowest reputation tier
    public static List<Bounty> generateFreshBounties() {
        return generateFreshBountiesForRep(0);
    }

    // ==========================================
    // EVENT HOOKS
    // ==========================================
    public static void onMobKilled(Player player, String entityId) {
        // Reading through getPlayerBounties means a kill can trigger a rotation before it is
        // counted.
        List<Bounty> bounties = getPlayerBounties(player);
        boolean updated = false;

        for (Bounty b : bounties) {
            if (!b.isItemDelivery() && !b.isClaimed() && !b.isCompleted()) {
                // The id match ignores case, so minecraft:Zombie matches a minecraft:zombie
                // target.
                if (b.getTarget().equalsIgnoreCase(entityId)) {
                    b.addProgress(1);
                    updated = true;

                    // Completion plays a level-up sound and sends a chat message; partial progress
                    // shows an action-bar line instead, because displayClientMessage is passed
                    // true.
                    if (b.isCompleted()) {
                        player.level().playSound(null, player.blockPosition(), SoundEvents.PLAYER_LEVELUP, SoundSource.PLAYERS, 1.0F, 1.2F);
                        player.sendSystemMessage(Component.literal("✔ §a§l[BOUNTY COMPLETE] §f" + b.getTitle() + " §7- Visit a Notice Board to claim rewards!"));
                    } else {
                        player.displayClientMessage(Component.literal("📜 §eBounty Progress: §f" + b.getTitle() + " §e[" + b.getCurrentProgress() + "/" + b.getTargetCount() + "]"), true);
                    }
                }
            }
        }

        // Saves only when a matching hunt advanced, so unrelated kills cause no rewrite.
        if (updated) {
            savePlayerBounties(player, bounties);
        }
    }

    public static boolean turnInDelivery(Player player, int bountyIndex) {
        List<Bounty> bounties = getPlayerBounties(player);
        if (bountyIndex < 0 || bountyIndex >= bounties.size()) return false;

        Bounty b = bounties.get(bountyIndex);
        if (!b.isItemDelivery() || b.isClaimed()) return false;

        // A target that does not parse as a resource location ends the turn-in before the
        // inventory is touched.
        ResourceLocation itemLoc = ResourceLocation.tryParse(b.getTarget());
        if (itemLoc == null) return false;

        Item targetItem = BuiltInRegistries.ITEM.get(itemLoc);
        if (targetItem == null) return false;

        int needed = b.getTargetCount() - b.getCurrentProgress();
        int found = 0;

        // The first pass only counts matching items across every inventory slot; removal waits
        // until the amount to take is known.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.is(targetItem)) {
                found += stack.getCount();
            }
        }

        // When nothing matches, the player is told, and no progress is recorded and nothing is
        // saved.
        if (found <= 0) {
            player.sendSystemMessage(Component.literal("❌ §cYou do not have any §f" + targetItem.getName(ItemStack.EMPTY).getString() + "§c in your inventory!"));
            return false;
        }

        // Takes at most what the contract still needs; e.g. goal 12, progress 5, stacks of 4 and
        // 10 give needed 7, found 14 and toTake 7. The first stack empties and the second drops
        // from 10 to 7.
        int toTake = Math.min(needed, found);
        int remainingTake = toTake;

        // Walks slots in the same order as the count, so the exact toTake amount is removed from
        // the stacks that were counted.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.is(targetItem)) {
                int take = Math.min(remainingTake, stack.getCount());
                stack.shrink(take);
                remainingTake -= take;
                if (remainingTake <= 0) break;
            }
        }

        // Partial deliveries are allowed, and progress accumulates across turn-ins until the goal
        // is reached.
        b.addProgress(toTake);
        savePlayerBounties(player, bounties);

        if (b.isCompleted()) {
            player.sendSystemMessage(Component.literal("✔ §a§l[DELIVERY COMPLETE] §f" + b.getTitle() + " §7- Ready to claim!"));
        } else {
            player.sendSystemMessage(Component.literal("📦 §eDelivered " + toTake + " items! [" + b.getCurrentProgress() + "/" + b.getTargetCount() + "]"));
        }
        return true;
    }

    public static boolean claimReward(Player player, int bountyIndex) {
        List<Bounty> bounties = getPlayerBounties(player);
        if (bountyIndex < 0 || bountyIndex >= bounties.size()) return false;

        Bounty b = bounties.get(bountyIndex);
        // Refuses unfinished or already claimed contracts, so each contract pays at most once
        // within a rotation.
        if (!b.isCompleted() || b.isClaimed()) {
            player.sendSystemMessage(Component.literal("❌ §cThis contract is not completed or has already been claimed!"));
            return false;
        }

        // The flag is set on the in-memory copy and is stored only by the savePlayerBounties call
        // after the payouts.
        b.setClaimed(true);

        // 1. Give economic coins
        long totalCopper = (b.getRewardSilverCoins() * WalletManager.SILVER_VALUE) + (b.getRewardGoldCoins() * WalletManager.GOLD_VALUE);
        // Silver and gold counts are converted to copper with the wallet rates and paid as one
        // sum; e.g. 6 silver and 0 gold pays 6 × SILVER_VALUE. A zero total skips the wallet call.
        if (totalCopper > 0) {
            WalletManager.addCopper(player, totalCopper);
        }

        // 2. Give Reputation Points
        if (b.getRewardReputation() > 0) {
            ReputationManager.addReputation(player, b.getRewardReputation());
        }

        // 3. Give XP
        if (b.getRewardXp() > 0) {
            player.giveExperiencePoints(b.getRewardXp());
        }

        // Saving persists the claimed flag, so the same contract cannot pay again before the next
        // rotation.
        savePlayerBounties(player, bounties);
        player.level().playSound(null, player.blockPosition(), SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.PLAYERS, 1.0F, 1.0F);
        player.sendSystemMessage(Component.literal("🎉 §6§l[CONTRACT REWARD CLAIMED] §aReceived Coins, XP, and §e+" + b.getRewardReputation() + " Guild Reputation§a!"));
        return true;
    }
}
