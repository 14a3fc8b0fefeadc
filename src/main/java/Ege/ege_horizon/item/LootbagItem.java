/*
 * Implements a right-click loot bag that does its work on the server only. It rolls a data-pack
 * loot table named after the item's own registry path, and falls back to a fixed per-name list
 * when the table yields nothing. The loot goes to the player's inventory, or is dropped at their
 * feet if it does not fit; then one bag is used up and two sounds play. use drives the flow: it
 * loads the table at ege_horizon:lootbags/<path>, builds GIFT loot params, and only calls
 * getFallbackLoot (which builds stacks through addItem) on an empty roll. Nothing is stored
 * between uses; each roll draws from the level's RandomSource.
 */
package Ege.ege_horizon.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

/**
 * One class can back many bags, because an instance is told apart only by its registry path, which
 * selects both its loot table and its fallback case.
 */
public class LootbagItem extends Item {

    public LootbagItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Runs on both sides, but only the server rolls and grants loot. sidedSuccess reports success
     * on the client, which plays the hand swing, and consume on the server.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // The instanceof pattern supplies the ServerLevel needed to reach the server's loot tables
        // and its RandomSource.
        if (!level.isClientSide() && level instanceof ServerLevel serverLevel) {
            // Get loot bag ID from the item's registry path (e.g. ege_horizon:angel_boss_lootbag -> angel_boss_lootbag)
            String itemName = BuiltInRegistries.ITEM.getKey(this).getPath();

            // JSON Loot Table Load
            ResourceLocation lootTableLocation = ResourceLocation.fromNamespaceAndPath("ege_horizon", "lootbags/" + itemName);
            // The key must match a JSON table under data/ege_horizon/loot_table/lootbags/. If no
            // such table exists, the lookup is expected to give an empty table, whose roll is
            // empty and so leads to the fallback below.
            LootTable lootTable = serverLevel.getServer().reloadableRegistries().getLootTable(
                    ResourceKey.create(Registries.LOOT_TABLE, lootTableLocation)
            );

            // Build loot params
            LootParams lootParams = new LootParams.Builder(serverLevel)
                    .withParameter(LootContextParams.THIS_ENTITY, player)
                    .withParameter(LootContextParams.ORIGIN, player.position())
                    .withLuck(player.getLuck())
                    .create(LootContextParamSets.GIFT);

            // The roll is copied into a new ArrayList so that the list variable can be replaced by
            // the fallback. The null guard turns a missing table into an empty list.
            List<ItemStack> generatedLoot = lootTable != null ? new ArrayList<>(lootTable.getRandomItems(lootParams)) : new ArrayList<>();

            // Fall back to hardcoded loot if the JSON table yields nothing
            if (generatedLoot.isEmpty()) {
                // Only an entirely empty roll triggers this. For example, warden_lootbag with no
                // JSON table gets the hardcoded warden case. A path with no matching case returns
                // an empty list, so nothing is given, yet the bag is still consumed and the sounds
                // still play.
                generatedLoot = getFallbackLoot(itemName, serverLevel.random);
            }

            // Add generated loot to player inventory or drop on ground
            for (ItemStack lootStack : generatedLoot) {
               // Skips empty stacks that a table may produce, so no empty item entity is ever
               // spawned.
               if (!lootStack.isEmpty()) {
                   // Inventory.add moves whatever fits and shrinks lootStack by that amount,
                   // returning false if anything is left. Only the remainder is therefore dropped;
                   // for example, 12 silver coins with room for 5 drop as a stack of 7.
                   if (!player.getInventory().add(lootStack)) {
                       // The entity spawns at the player's exact position with default pickup
                       // behaviour, so the player can usually collect it again once space frees
                       // up.
                       ItemEntity droppedItem = new ItemEntity(level, player.getX(), player.getY(), player.getZ(), lootStack);
                       level.addFreshEntity(droppedItem);
                   }
               }
            }

            // Consume 1 lootbag
            if (!player.isCreative()) {
                // Shrinking happens after the loot is handed out, and creative players keep the
                // bag, so one bag can be opened repeatedly in creative.
                stack.shrink(1);
            }

            // A null player makes the server send the sound to everyone nearby, the user included.
            // Pitch 1.2 raises the bundle sound slightly.
            level.playSound(null, player.blockPosition(), SoundEvents.BUNDLE_DROP_CONTENTS, SoundSource.PLAYERS, 1.0f, 1.2f);
            // A second, quieter and higher level-up chime is layered over the bundle sound on the
            // same block position.
            level.playSound(null, player.blockPosition(), SoundEvents.PLAYER_LEVELUP, SoundSource.PLAYERS, 0.7f, 1.5f);
        }

        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /**
     * Builds a hardcoded loot list keyed by exact registry path; unknown paths fall through the
     * switch and return an empty list. Counts use base + nextInt(n), giving base to base+n-1, so 4
     * + nextInt(5) yields 4 to 8. Chances use nextFloat() < p, which is true with probability p
     * because nextFloat lies in [0, 1). Random draws happen in source order, so reordering lines
     * changes the results from a given seed.
     */
    private static List<ItemStack> getFallbackLoot(String itemName, RandomSource rand) {
        List<ItemStack> list = new ArrayList<>();
        
        switch (itemName) {
            // Elder guardian example: wet sponge gives 1 to 2, prismarine shards 4 to 8, crystals
            // 2 to 4, gold coins 1 to 2 and silver coins 5 to 10, plus a 5% rare relic roll at the
            // end.
            case "elder_guardian_lootbag" -> {
                addItem(list, "minecraft:tide_armor_trim_smithing_template", 1);
                addItem(list, "minecraft:wet_sponge", 1 + rand.nextInt(2));
                addItem(list, "minecraft:heart_of_the_sea", 1);
                addItem(list, "minecraft:prismarine_shard", 4 + rand.nextInt(5));
                addItem(list, "minecraft:prismarine_crystals", 2 + rand.nextInt(3));
                addItem(list, "minecraft:nautilus_shell", 1);
                addItem(list, "ege_horizon:gold_horizon_coin", 1 + rand.nextInt(2));
                addItem(list, "ege_horizon:silver_horizon_coin", 5 + rand.nextInt(6));
                if (rand.nextFloat() < 0.05f) addItem(list, "ege_horizon:drowned_conch", 1);
            }
            // The two trim templates roll independently at 25% each, so a bag gives both with
            // probability 1/16 and neither with 9/16.
            case "warden_lootbag" -> {
                addItem(list, "minecraft:echo_shard", 2 + rand.nextInt(3));
                addItem(list, "minecraft:sculk_catalyst", 1);
                addItem(list, "minecraft:sculk_shrieker", 1);
                addItem(list, "minecraft:disc_fragment_5", 1 + rand.nextInt(3));
                if (rand.nextFloat() < 0.25f) addItem(list, "minecraft:silence_armor_trim_smithing_template", 1);
                if (rand.nextFloat() < 0.25f) addItem(list, "minecraft:ward_armor_trim_smithing_template", 1);
                addItem(list, "ege_horizon:gold_horizon_coin", 2 + rand.nextInt(2));
                addItem(list, "ege_horizon:silver_horizon_coin", 8 + rand.nextInt(8));
                if (rand.nextFloat() < 0.05f) addItem(list, "ege_horizon:void_eye", 1);
            }
            case "wither_lootbag" -> {
                addItem(list, "minecraft:nether_star", 1);
                addItem(list, "minecraft:wither_rose", 2 + rand.nextInt(3));
                addItem(list, "minecraft:wither_skeleton_skull", 1);
                addItem(list, "minecraft:crying_obsidian", 2 + rand.nextInt(3));
                addItem(list, "ege_horizon:gold_horizon_coin", 2 + rand.nextInt(2));
                addItem(list, "ege_horizon:silver_horizon_coin", 8 + rand.nextInt(8));
                if (rand.nextFloat() < 0.05f) addItem(list, "ege_horizon:obsidian_skull", 1);
            }
            // The elytra is a 10% roll, while the head, breath (2 to 5) and spire template always
            // drop. Silver ranges from 15 to 25 and gold from 4 to 8.
            case "ender_dragon_lootbag" -> {
                addItem(list, "minecraft:dragon_head", 1);
                addItem(list, "minecraft:dragon_breath", 2 + rand.nextInt(4));
                if (rand.nextFloat() < 0.1f) addItem(list, "minecraft:elytra", 1);
                addItem(list, "minecraft:spire_armor_trim_smithing_template", 1);
                addItem(list, "ege_horizon:gold_horizon_coin", 4 + rand.nextInt(5));
                addItem(list, "ege_horizon:silver_horizon_coin", 15 + rand.nextInt(11));
                if (rand.nextFloat() < 0.05f) addItem(list, "ege_horizon:waxen_wings", 1);
            }
            // Items in other mods' namespaces depend on those mods being installed. When an item
            // is not registered, addItem quietly leaves it out, so the bag still gives the rest.
            case "dead_king_lootbag" -> {
                addItem(list, "irons_spellbooks:arcane_essence", 8 + rand.nextInt(9));
                addItem(list, "irons_spellbooks:arcane_salvage", 1 + rand.nextInt(3));
                addItem(list, "irons_spellbooks:dragonskin", 1 + rand.nextInt(2));
                addItem(list, "irons_spellbooks:ruined_book", 1);
                if (rand.nextFloat() < 0.25f) addItem(list, "irons_spellbooks:blood_staff", 1);
                addItem(list, "irons_spellbooks:greater_spell_slot_upgrade", 1);
                addItem(list, "ege_horizon:gold_horizon_coin", 2 + rand.nextInt(3));
                addItem(list, "ege_horizon:silver_horizon_coin", 10 + rand.nextInt(11));
                if (rand.nextFloat() < 0.05f) addItem(list, "ege_horizon:vampiric_chalice", 1);
            }
            case "tyros_lootbag" -> {
                addItem(list, "irons_spellbooks:fire_upgrade_orb", 1);
                addItem(list, "irons_spellbooks:arcane_essence", 6 + rand.nextInt(7));
                addItem(list, "minecraft:blaze_rod", 2 + rand.nextInt(3));
                addItem(list, "minecraft:fire_charge", 2 + rand.nextInt(3));
                addItem(list, "minecraft:magma_cream", 2 + rand.nextInt(3));
                addItem(list, "ege_horizon:gold_horizon_coin", 1 + rand.nextInt(3));
                addItem(list, "ege_horizon:silver_horizon_coin", 8 + rand.nextInt(8));
                if (rand.nextFloat() < 0.05f) addItem(list, "ege_horizon:netherfire_heart", 1);
            }
            // Two independent gear rolls (25% laser gatling, 20% fusion anvil) sit alongside three
            // guaranteed drops.
            case "harbinger_lootbag" -> {
                addItem(list, "cataclysm:witherite_ingot", 1);
                addItem(list, "cataclysm:emp", 1);
                addItem(list, "minecraft:nether_star", 1);
                if (rand.nextFloat() < 0.25f) addItem(list, "cataclysm:laser_gatling", 1);
                if (rand.nextFloat() < 0.2f) addItem(list, "cataclysm:mechanical_fusion_anvil", 1);
                addItem(list, "ege_horizon:gold_horizon_coin", 3 + rand.nextInt(3));
                addItem(list, "ege_horizon:silver_horizon_coin", 12 + rand.nextInt(13));
                if (rand.nextFloat() < 0.05f) addItem(list, "ege_horizon:titan_anchor", 1);
            }
            case "netherite_monstrosity_lootbag" -> {
                addItem(list, "cataclysm:monstrous_horn", 1);
                addItem(list, "minecraft:netherite_ingot", 1);
                addItem(list, "minecraft:ancient_debris", 1 + rand.nextInt(2));
                if (rand.nextFloat() < 0.25f) addItem(list, "cataclysm:infernal_forge", 1);
                if (rand.nextFloat() < 0.2f) addItem(list, "cataclysm:monstrous_helm", 1);
                addItem(list, "ege_horizon:gold_horizon_coin", 3 + rand.nextInt(3));
                addItem(list, "ege_horizon:silver_horizon_coin", 12 + rand.nextInt(13));
                if (rand.nextFloat() < 0.05f) addItem(list, "ege_horizon:unforged_shackle", 1);
            }
            // This is the only case where a platinum coin is a chance (20%) rather than absent or
            // guaranteed. Gold ranges from 6 to 10 and silver from 20 to 35.
            case "ignis_lootbag" -> {
                addItem(list, "cataclysm:ignitium_ingot", 1 + rand.nextInt(2));
                addItem(list, "cataclysm:flame_eye", 1);
                addItem(list, "minecraft:netherite_ingot", 1);
                if (rand.nextFloat() < 0.25f) addItem(list, "cataclysm:the_incinerator", 1);
                if (rand.nextFloat() < 0.2f) addItem(list, "cataclysm:bulwark_of_the_flame", 1);
                if (rand.nextFloat() < 0.2f) addItem(list, "ege_horizon:platinum_horizon_coin", 1);
                addItem(list, "ege_horizon:gold_horizon_coin", 6 + rand.nextInt(5));
                addItem(list, "ege_horizon:silver_horizon_coin", 20 + rand.nextInt(16));
                if (rand.nextFloat() < 0.05f) addItem(list, "ege_horizon:sol_invictus", 1);
            }
            case "scylla_lootbag" -> {
                addItem(list, "cataclysm:abyssal_sacrifice", 1);
                addItem(list, "minecraft:heart_of_the_sea", 1);
                addItem(list, "minecraft:nautilus_shell", 2 + rand.nextInt(3));
                if (rand.nextFloat() < 0.25f) addItem(list, "cataclysm:athame", 1);
                addItem(list, "ege_horizon:gold_horizon_coin", 3 + rand.nextInt(3));
                addItem(list, "ege_horizon:silver_horizon_coin", 12 + rand.nextInt(13));
                if (rand.nextFloat() < 0.05f) addItem(list, "ege_horizon:stasis_hourglass", 1);
            }
            case "ancient_remnant_lootbag" -> {
                addItem(list, "cataclysm:remnant_skull", 1);
                addItem(list, "cataclysm:necklace_of_the_desert", 1);
                addItem(list, "cataclysm:sandstorm_in_a_bottle", 1);
                addItem(list, "minecraft:ancient_debris", 1 + rand.nextInt(2));
                addItem(list, "minecraft:gold_block", 1 + rand.nextInt(2));
                addItem(list, "ege_horizon:gold_horizon_coin", 3 + rand.nextInt(3));
                addItem(list, "ege_horizon:silver_horizon_coin", 12 + rand.nextInt(13));
                if (rand.nextFloat() < 0.05f) addItem(list, "ege_horizon:midas_gauntlet", 1);
            }
            case "maledictus_lootbag" -> {
                addItem(list, "cataclysm:cursed_tombstone", 1);
                addItem(list, "cataclysm:black_steel_ingot", 1 + rand.nextInt(2));
                if (rand.nextFloat() < 0.25f) addItem(list, "cataclysm:cursed_bow", 1);
                addItem(list, "minecraft:soul_soil", 4 + rand.nextInt(5));
                addItem(list, "ege_horizon:gold_horizon_coin", 3 + rand.nextInt(3));
                addItem(list, "ege_horizon:silver_horizon_coin", 12 + rand.nextInt(13));
                if (rand.nextFloat() < 0.05f) addItem(list, "ege_horizon:martyr_crown", 1);
            }
            case "ender_guardian_lootbag" -> {
                addItem(list, "cataclysm:void_core", 1);
                if (rand.nextFloat() < 0.25f) addItem(list, "cataclysm:gauntlet_of_guard", 1);
                addItem(list, "minecraft:ender_pearl", 4 + rand.nextInt(5));
                addItem(list, "minecraft:purpur_block", 4 + rand.nextInt(5));
                addItem(list, "ege_horizon:gold_horizon_coin", 4 + rand.nextInt(5));
                addItem(list, "ege_horizon:silver_horizon_coin", 15 + rand.nextInt(16));
                if (rand.nextFloat() < 0.05f) addItem(list, "ege_horizon:void_eye", 1);
            }
            // Both weapon rolls are 30%, and the relic box (25%) and the conch (5%) are separate
            // rolls, so all four can drop together.
            case "leviathan_lootbag" -> {
                addItem(list, "cataclysm:abyssal_egg", 1);
                addItem(list, "cataclysm:abyss_eye", 1);
                if (rand.nextFloat() < 0.3f) addItem(list, "cataclysm:tidal_claws", 1);
                if (rand.nextFloat() < 0.3f) addItem(list, "cataclysm:coral_spear", 1);
                addItem(list, "ege_horizon:platinum_horizon_coin", 1);
                addItem(list, "ege_horizon:gold_horizon_coin", 8 + rand.nextInt(7));
                addItem(list, "ege_horizon:silver_horizon_coin", 20 + rand.nextInt(16));
                if (rand.nextFloat() < 0.25f) addItem(list, "ege_horizon:mystery_relic_box", 1);
                if (rand.nextFloat() < 0.05f) addItem(list, "ege_horizon:drowned_conch", 1);
            }
            // An enchanted golden apple is a 15% extra on top of the guaranteed 1 to 2 golden
            // apples.
            case "priest_boss_lootbag" -> {
                addItem(list, "minecraft:golden_apple", 1 + rand.nextInt(2));
                if (rand.nextFloat() < 0.15f) addItem(list, "minecraft:enchanted_golden_apple", 1);
                addItem(list, "minecraft:amethyst_cluster", 2 + rand.nextInt(3));
                addItem(list, "ege_horizon:bounty_badge", 1 + rand.nextInt(2));
                addItem(list, "ege_horizon:gold_horizon_coin", 2 + rand.nextInt(3));
                addItem(list, "ege_horizon:silver_horizon_coin", 10 + rand.nextInt(11));
                if (rand.nextFloat() < 0.05f) addItem(list, "ege_horizon:phoenix_phylactery", 1);
            }
            // This case has the largest coin payout: one platinum, 12 to 20 gold and 25 to 40
            // silver, with no chance roll except the final 5% relic.
            case "angel_boss_lootbag" -> {
                addItem(list, "minecraft:nether_star", 1);
                addItem(list, "minecraft:beacon", 1);
                addItem(list, "minecraft:enchanted_golden_apple", 1 + rand.nextInt(2));
                addItem(list, "minecraft:end_crystal", 1 + rand.nextInt(2));
                addItem(list, "ege_horizon:mystery_relic_box", 1);
                addItem(list, "ege_horizon:platinum_horizon_coin", 1);
                addItem(list, "ege_horizon:gold_horizon_coin", 12 + rand.nextInt(9));
                addItem(list, "ege_horizon:silver_horizon_coin", 25 + rand.nextInt(16));
                if (rand.nextFloat() < 0.05f) addItem(list, "ege_horizon:sol_invictus", 1);
            }
        }
        
        // The result may be empty, either for an unknown path or if every named item is
        // unregistered.
        return list;
    }

    /**
     * Appends one stack of the item named by regKey, or nothing when the count, the key or the
     * item is unusable.
     */
    private static void addItem(List<ItemStack> list, String regKey, int count) {
        // Zero or negative counts add nothing instead of creating an empty stack.
        if (count <= 0) return;
        // tryParse returns null for a malformed key instead of throwing, so a bad string only
        // drops that entry.
        ResourceLocation loc = ResourceLocation.tryParse(regKey);
        if (loc != null) {
            // The item registry is a defaulted registry, so an unknown key returns air rather than
            // null. The air check is what filters out items from absent mods.
            Item item = BuiltInRegistries.ITEM.get(loc);
            if (item != null && item != Items.AIR) {
                // The count is passed through unchanged; the inventory or drop logic in use
                // handles any stack splitting.
                list.add(new ItemStack(item, count));
            }
        }
    }
}
