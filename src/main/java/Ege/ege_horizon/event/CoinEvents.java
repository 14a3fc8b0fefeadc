/*
 * Keeps horizon coins out of player inventories by converting them into a copper-denominated
 * wallet balance held by WalletManager. Coins are caught on pickup and, as a fallback, swept from
 * the inventory every fourth tick. Both paths value a stack through getCoinCopperValue, add the
 * copper to the wallet, play a chime and show the new total on the action bar. Login, respawn and
 * dimension change each resend the wallet and the player's "ege_soul_stacks" count, so the
 * client's display matches the server.
 */
package Ege.ege_horizon.event;

import Ege.ege_horizon.item.ModItems;
import Ege.ege_horizon.network.SyncSoulPayload;
import Ege.ege_horizon.wallet.WalletManager;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "ege_horizon")
public class CoinEvents {

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            WalletManager.sync(serverPlayer);
            // getInt yields 0 when the tag is absent, so a player without soul stacks syncs 0.
            PacketDistributor.sendToPlayer(serverPlayer, new SyncSoulPayload(serverPlayer.getPersistentData().getInt("ege_soul_stacks")));
        }
    }

    /**
     * Same two syncs as at login, repeated so the client's copy is refreshed after a respawn.
     */
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            WalletManager.sync(serverPlayer);
            PacketDistributor.sendToPlayer(serverPlayer, new SyncSoulPayload(serverPlayer.getPersistentData().getInt("ege_soul_stacks")));
        }
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            WalletManager.sync(serverPlayer);
            PacketDistributor.sendToPlayer(serverPlayer, new SyncSoulPayload(serverPlayer.getPersistentData().getInt("ege_soul_stacks")));
        }
    }

    @SubscribeEvent
    public static void onItemPickup(ItemEntityPickupEvent.Pre event) {
        Player player = event.getPlayer();
        if (player.level().isClientSide()) return;

        ItemEntity itemEntity = event.getItemEntity();
        ItemStack stack = itemEntity.getItem();
        // A value of 0 means the item isn't a coin, and the pickup then proceeds normally.
        long copperValuePerItem = getCoinCopperValue(stack);
        if (copperValuePerItem > 0) {
            int count = stack.getCount();
            // The product is a long, so a full stack of high-value coins can't overflow; for
            // example, 12 silver coins credit 12 times SILVER_VALUE copper.
            long totalGained = copperValuePerItem * count;
            
            // Add to wallet
            WalletManager.addCopper(player, totalGained);
            
            // Delete ItemEntity
            stack.setCount(0);
            // The wallet is credited before the item is emptied and discarded, so the same entity
            // can't be collected twice; setting the pickup to FALSE keeps vanilla from also moving
            // it into the inventory.
            itemEntity.discard();
            
            // Cancel standard pickup
            event.setCanPickup(TriState.FALSE);
            
            // Play pickup chime
            player.level().playSound(null, player.blockPosition(), SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 0.9f, 1.4f);

            // Action Bar
            player.displayClientMessage(Component.literal("§6💰 +" + WalletManager.formatCoins(totalGained) + " §eabsorbed into Wallet! §7(Total: " + 
                    WalletManager.formatCoins(WalletManager.getBalance(player)) + "§7)"), true);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;

        // Check every 4 ticks
        if (player.tickCount % 4 != 0) return;

        // Sums coin value across every slot the inventory reports, catching coins that arrive
        // without a pickup event, such as from containers or commands; the check above makes this
        // run five times a second.
        long totalAbsorbed = 0;

        // Sweep through the whole inventory
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            long copperValue = getCoinCopperValue(stack);
            if (copperValue > 0) {
                totalAbsorbed += copperValue * stack.getCount();
                // The slot is cleared only after its value has been added to the total, then
                // credited once below.
                player.getInventory().setItem(i, ItemStack.EMPTY);
            }
        }

        // The sound and message play only when at least one coin was absorbed.
        if (totalAbsorbed > 0) {
            WalletManager.addCopper(player, totalAbsorbed);
            player.level().playSound(null, player.blockPosition(), SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 0.9f, 1.4f);

            // Let player know on action bar
            player.displayClientMessage(Component.literal("§6💰 +" + WalletManager.formatCoins(totalAbsorbed) + " §eabsorbed into Wallet! §7(Total: " +
                    WalletManager.formatCoins(WalletManager.getBalance(player)) + "§7)"), true);
        }
    }

    /**
     * Returns the copper value of one item of the stack, checking copper, silver, gold and
     * platinum coins in that order; empty stacks and any other item give 0, which both callers
     * treat as "not a coin".
     */
    public static long getCoinCopperValue(ItemStack stack) {
        if (stack.isEmpty()) return 0;
        if (stack.is(ModItems.COPPER_HORIZON_COIN.get())) return WalletManager.COPPER_VALUE;
        if (stack.is(ModItems.SILVER_HORIZON_COIN.get())) return WalletManager.SILVER_VALUE;
        if (stack.is(ModItems.GOLD_HORIZON_COIN.get())) return WalletManager.GOLD_VALUE;
        if (stack.is(ModItems.PLATINUM_HORIZON_COIN.get())) return WalletManager.PLATINUM_VALUE;
        return 0;
    }
}
