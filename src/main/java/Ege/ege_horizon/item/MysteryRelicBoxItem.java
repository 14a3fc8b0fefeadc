/*
 * Opens a one-use reward box. On the server it takes one box from the held stack unless the player
 * is in creative mode, draws a reward through rollReward, gives it to the player and plays two
 * sounds, then sends a chat line naming the reward. The client only returns the sided result, so
 * each use rolls once. Every roll draws from one static Random shared by all boxes.
 */
package Ege.ege_horizon.item;

import java.util.List;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MysteryRelicBoxItem extends Item {
    private static final Random RANDOM = new Random();

    public MysteryRelicBoxItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.getItemInHand(usedHand);

        // Inventory changes, the roll and the message run only on the logical server; the client
        // skips this block, so no second reward is rolled.
        if (!level.isClientSide()) {
            // Kutuyu yok et (Creative harici)
            if (!player.isCreative()) {
                stack.shrink(1);
            }

            // Ödül çekme ve verme
            ItemStack reward = rollReward();
            // A copy for the message: add() moves the reward into the inventory and leaves it empty.
            ItemStack shown = reward.copy();
            // When add() returns false, the reward stack is dropped into the world next to the
            // player, so a full inventory does not lose it.
            if (!player.getInventory().add(reward)) {
                player.drop(reward, false);
            }
            
            // Açılış sesi ve bildirim
            level.playSound(null, player.blockPosition(), SoundEvents.BUNDLE_DROP_CONTENTS, SoundSource.PLAYERS, 1.0f, 1.0f);
            // Passing null as the player makes both sounds audible to everyone nearby, the opener
            // included; this second one is quieter (0.8) and pitched up (1.3).
            level.playSound(null, player.blockPosition(), SoundEvents.PLAYER_LEVELUP, SoundSource.PLAYERS, 0.8f, 1.3f);
            player.sendSystemMessage(Component.literal("🎁 §6§l[RELIC BUNDLE] §aUnboxed: §f" + shown.getCount() + "x " + shown.getHoverName().getString() + "§a!"));
        }

        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    private ItemStack rollReward() {
        // roll is 0 to 99, and the branches test cumulative bounds: 0-49 gives a relic, 50-69 a
        // hammer, 70-84 one or two gold coins (1 + nextInt(2)), 85-94 an enchanted golden apple
        // and 95-99 a platinum coin; for example, roll 72 yields gold coins.
        int roll = RANDOM.nextInt(100);

        if (roll < 50) {
            // %50 Curios Artifact / Relic
            var relics = new Item[]{
                    ModItems.VAMPIRIC_CHALICE.get(),
                    ModItems.OBSIDIAN_SKULL.get(),
                    ModItems.MIDAS_GAUNTLET.get(),
                    ModItems.NETHERFIRE_HEART.get(),
                    ModItems.DROWNED_CONCH.get(),
                    ModItems.WAXEN_WINGS.get(),
                    ModItems.PHANTOM_CLOAK.get(),
                    ModItems.VOID_EYE.get(),
                    ModItems.TITAN_ANCHOR.get(),
                    ModItems.LODESTONE_CORE.get(),
                    ModItems.GUILLOTINE_TOKEN.get(),
                    ModItems.STASIS_HOURGLASS.get(),
                    ModItems.PESTILENCE_URN.get(),
                    ModItems.OVERCHARGED_DYNAMO.get(),
                    ModItems.FROST_LICH_HEART.get(),
                    ModItems.KARMIC_MIRROR.get(),
                    ModItems.LOADED_DICE.get(),
                    ModItems.ECLIPSE_MONOCLE.get(),
                    ModItems.IRON_STOMACH_BELT.get(),
                    ModItems.SOL_INVICTUS.get(),
                    ModItems.WAR_GONG.get(),
                    ModItems.BLOODPACT_BRAND.get(),
                    ModItems.BANSHEE_SHROUD.get(),
                    ModItems.CURSED_LEDGER.get(),
                    ModItems.PHOENIX_PHYLACTERY.get(),
                    ModItems.VOLATILE_CRUCIBLE.get(),
                    ModItems.QUICKSILVER_COMPASS.get(),
                    ModItems.COLOSSAL_GIRDLE.get(),
                    ModItems.FULGURITE_PEARL.get(),
                    ModItems.SOUL_HARVEST_RING.get(),
                    ModItems.UNFORGED_SHACKLE.get(),
                    ModItems.MARTYR_CROWN.get()
            };
            // A second draw picks uniformly among the 32 listed relics, so each has 50% / 32,
            // about 1.56%, per box; the array is rebuilt from the registry holders on every call.
            return new ItemStack(relics[RANDOM.nextInt(relics.length)], 1);
        } else if (roll < 70) {
            // %20 Reforging Hammer
            return new ItemStack(ModItems.REFORGING_HAMMER.get(), 1);
        } else if (roll < 85) {
            // %15 Gold Coins
            return new ItemStack(ModItems.GOLD_HORIZON_COIN.get(), 1 + RANDOM.nextInt(2));
        } else if (roll < 95) {
            // %10 Enchanted Golden Apple
            return new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 1);
        } else {
            // %5 Platinum Coin (Jackpot)
            return new ItemStack(ModItems.PLATINUM_HORIZON_COIN.get(), 1);
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flagIn) {
        // The tooltip text is fixed and does not read from rollReward, so changing the odds there
        // leaves these lines unchanged.
        tooltip.add(Component.literal("§7Right-click to open this ancient relic pouch:"));
        tooltip.add(Component.literal("§6• 50% Chance: §fCurios Artifact §8(Vampiric Chalice, Midas Gauntlet...)"));
        tooltip.add(Component.literal("§a• Reforging Hammers & Horizon Gold Coins"));
        tooltip.add(Component.literal("§d• Rare Jackpot: §bPlatinum Horizon Coin"));
        super.appendHoverText(stack, context, tooltip, flagIn);
    }
}
