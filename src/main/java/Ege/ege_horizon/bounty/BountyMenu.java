/*
 * Notice-board menu with no item slots. On the client it shows the bounty list and refresh
 * countdown decoded from the opening buffer, while server-side calls read live data from
 * BountyManager. Buttons 0–2 map to bounty positions and either claim a finished contract or turn
 * in items for a delivery.
 */
package Ege.ege_horizon.bounty;

import Ege.ege_horizon.menu.ModMenus;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class BountyMenu extends AbstractContainerMenu {
    private final Player player;
    /**
     * Filled only by the buffer constructor; null makes getBounties read from BountyManager.
     */
    private List<Bounty> clientBounties = null;
    private long timeRemainingMs = 0L;

    public BountyMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buf) {
        this(containerId, playerInventory);
        // The buffer holds the raw bounty string and then an optional long countdown; if the long
        // is absent, the countdown stays at 0.
        if (buf != null) {
            String raw = buf.readUtf();
            this.clientBounties = BountyManager.parseBounties(raw);
            if (buf.isReadable()) {
                this.timeRemainingMs = buf.readLong();
            }
        }
    }

    public BountyMenu(int containerId, Inventory playerInventory) {
        super(ModMenus.BOUNTY_MENU.get(), containerId);
        this.player = playerInventory.player;
    }

    public List<Bounty> getBounties() {
        // A client-side menu built without buffer data falls through to BountyManager.
        if (player.level().isClientSide() && clientBounties != null) {
            return clientBounties;
        }
        return BountyManager.getPlayerBounties(player);
    }

    public long getTimeRemainingMs() {
        if (player.level().isClientSide()) {
            return timeRemainingMs;
        }
        return BountyManager.getTimeUntilNextRefresh(player);
    }

    @Override
    public boolean clickMenuButton(Player player, int buttonId) {
        // Claiming takes priority over turn-in; a hunt still in progress matches neither branch
        // but still broadcasts and returns true.
        if (buttonId >= 0 && buttonId < 3) {
            List<Bounty> list = BountyManager.getPlayerBounties(player);
            if (buttonId < list.size()) {
                Bounty b = list.get(buttonId);

                // If completed and not claimed, claim reward
                if (b.isCompleted() && !b.isClaimed()) {
                    BountyManager.claimReward(player, buttonId);
                }
                // If it's a delivery bounty and not completed, try to turn items in
                else if (b.isItemDelivery() && !b.isCompleted()) {
                    BountyManager.turnInDelivery(player, buttonId);
                }

                broadcastChanges();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean stillValid(Player player) {
        // Returns true, so no distance or block check ever closes the menu.
        return true;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // No slots are added, so shift-click moves nothing.
        return ItemStack.EMPTY;
    }
}
