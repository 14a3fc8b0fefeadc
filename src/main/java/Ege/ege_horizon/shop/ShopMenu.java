/*
 * Client and server both run this container behind the shop screen. It syncs the player's unlocked
 * tier and reputation to the client through two data slots, places the player's inventory and
 * hotbar slots, and handles purchases that arrive as menu button clicks whose id is a catalog item
 * id. A purchase checks tier, then reputation, then funds. It then charges the discounted price
 * and hands over a copy of the catalog stack. Creative players skip every check and pay nothing,
 * and getPlayerTier reports them as tier 5.
 */
package Ege.ege_horizon.shop;

import Ege.ege_horizon.menu.ModMenus;
import Ege.ege_horizon.reputation.ReputationManager;
import Ege.ege_horizon.tier.ModAttachments;
import Ege.ege_horizon.tier.TierManager;
import Ege.ege_horizon.wallet.WalletManager;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class ShopMenu extends AbstractContainerMenu {
    private final Player player;
    /**
     * Standalone slots hold plain ints; once registered with addDataSlot their values are
     * broadcast to the client, which only reads them.
     */
    private final DataSlot playerTier = DataSlot.standalone();
    private final DataSlot playerReputation = DataSlot.standalone();

    public ShopMenu(int containerId, Inventory playerInventory) {
        super(ModMenus.SHOP_MENU.get(), containerId);
        this.player = playerInventory.player;
        
        // Track tier and reputation server-side and sync to client
        this.addDataSlot(playerTier);
        this.addDataSlot(playerReputation);
        // Only the server sets these values; on the client both slots read zero until the first
        // sync arrives.
        if (!player.level().isClientSide()) {
            playerTier.set(player.getData(ModAttachments.UNLOCKED_TIER));
            playerReputation.set(ReputationManager.getReputation(player));
        }

        // Register player inventory slots (3x9 grid at Y: 177)
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Inventory indices 9 to 35 are the main grid, so the +9 skips the hotbar; for
                // example row 1, col 2 maps to index 20 at (123, 195).
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 87 + col * 18, 177 + row * 18));
            }
        }

        // Hotbar
        for (int col = 0; col < 9; ++col) {
            // The hotbar sits 58 pixels below the grid's first row: three 18-pixel rows plus a
            // 4-pixel gap.
            this.addSlot(new Slot(playerInventory, col, 87 + col * 18, 235));
        }
    }

    public int getPlayerTier() {
        if (player != null && player.isCreative()) return 5; // Grant God-tier in Creative Mode
        // On the server the live attachment is read instead of the synced slot, so a tier unlocked
        // since the menu opened counts at once.
        if (player != null && !player.level().isClientSide()) {
            return player.getData(ModAttachments.UNLOCKED_TIER);
        }
        return playerTier.get();
    }

    public int getPlayerReputation() {
        if (player != null && !player.level().isClientSide()) {
            return ReputationManager.getReputation(player);
        }
        return playerReputation.get();
    }

    @Override
    public boolean clickMenuButton(Player player, int buttonId) {
        // The button id sent by ShopScreen is the item's catalog id; an unknown id rejects the
        // click before anything is charged.
        ShopItem item = ShopCatalog.getItemById(buttonId);
        if (item == null) return false;

        // This reads the attachment directly rather than through getPlayerTier, so Creative is
        // handled only by the isCreative test below.
        int currentTier = player.getData(ModAttachments.UNLOCKED_TIER);

        // Bypass lock checks in Creative Mode
        if (!player.isCreative() && item.requiredTier() > currentTier) {
            // Both sides run this method and return the same result, but the sound and message
            // come only from the server branch.
            if (!player.level().isClientSide()) {
                player.level().playSound(null, player.blockPosition(), SoundEvents.VILLAGER_NO, SoundSource.PLAYERS, 0.9f, 1.0f);
                player.displayClientMessage(Component.literal("❌ §cThis item is locked! Requires " + 
                        TierManager.PlayerTier.fromLevel(item.requiredTier()).getDisplayName() + 
                        " Tier (defeat prerequisite boss)."), true);
            }
            return false;
        }

        // Reputation check
        int currentRep = getPlayerReputation();
        if (!player.isCreative() && item.requiredReputation() > currentRep) {
            if (!player.level().isClientSide()) {
                player.level().playSound(null, player.blockPosition(), SoundEvents.VILLAGER_NO, SoundSource.PLAYERS, 0.9f, 1.0f);
                player.displayClientMessage(Component.literal("❌ §cExclusive item locked! Requires Guild Reputation Level " + 
                        item.requiredReputation() + " (Current: " + currentRep + ")."), true);
            }
            return false;
        }

        // The price uses the same reputation value as the lock check above, so the cost shown in
        // messages matches what is removed from the wallet.
        long cost = ReputationManager.applyDiscount(item.priceCopper(), currentRep);
        int discountPercent = ReputationManager.getDiscountPercent(currentRep);

        // Creative players bypass the economy
        if (!player.isCreative()) {
            if (!WalletManager.hasCopper(player, cost)) {
                if (!player.level().isClientSide()) {
                    player.level().playSound(null, player.blockPosition(), SoundEvents.VILLAGER_NO, SoundSource.PLAYERS, 0.9f, 1.0f);
                    player.displayClientMessage(Component.literal("❌ §cInsufficient funds! You need " + WalletManager.formatCoins(cost) + 
                            " §c(Wallet: " + WalletManager.formatCoins(WalletManager.getBalance(player)) + "§c)"), true);
                }
                return false;
            }
            // Deduct funds
            WalletManager.removeCopper(player, cost);
        }

        // Give item
        ItemStack boughtStack = item.stack().copy();
        // The catalog stack is copied so the shared catalog entry is never altered; Inventory.add
        // shrinks the copy by what fits, and whatever is left is dropped into the world.
        if (!player.getInventory().add(boughtStack)) {
            player.drop(boughtStack, false);
        }

        // Play success feedback
        if (!player.level().isClientSide()) {
            player.level().playSound(null, player.blockPosition(), SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 1.0f, 1.3f);
            String discText = discountPercent > 0 ? " §a(-" + discountPercent + "% Rep Discount!)" : "";
            player.displayClientMessage(
                Component.literal("§a✔ Purchased §f" + item.stack().getHoverName().getString() + " §ax" + item.stack().getCount() + " §afor §e" + WalletManager.formatCoins(cost) + discText + "§a! §7(Balance: " + WalletManager.formatCoins(WalletManager.getBalance(player)) + "§7)"), 
                true
            );
        }

        // Pushes the changed inventory and data slots to the client.
        broadcastChanges();
        return true;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int slotIndex) {
        return ItemStack.EMPTY; // Shift-clicking is disabled
    }
}
