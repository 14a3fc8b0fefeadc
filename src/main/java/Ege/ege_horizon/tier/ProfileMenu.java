/*
 * Holds a snapshot of a player's tier, reputation, balance and held weapon for display, and has no
 * item slots. The buffer constructor fills the fields from what ProfileCommand sent, while the
 * two-argument constructor reads the same data straight from the player. The getters return
 * whichever snapshot was taken.
 */
package Ege.ege_horizon.tier;

import Ege.ege_horizon.menu.ModMenus;
import Ege.ege_horizon.reforge.ItemQuality;
import Ege.ege_horizon.reforge.QualityManager;
import Ege.ege_horizon.reputation.ReputationManager;
import Ege.ege_horizon.wallet.WalletManager;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class ProfileMenu extends AbstractContainerMenu {
    private final Player player;
    private String playerName = "";
    private int tierLevel = 0;
    private int reputation = 0;
    private long walletCopper = 0L;
    /**
     * These defaults remain whenever no buffer is given or the hand is empty, so the menu then
     * shows the weapon as "None" with a blank quality.
     */
    private String weaponName = "None";
    private String weaponQuality = "";

    public ProfileMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buf) {
        super(ModMenus.PROFILE_MENU.get(), containerId);
        this.player = playerInventory.player;

        // A null buffer leaves every field at its default instead of failing. The reads must
        // follow the order in which ProfileCommand wrote them.
        if (buf != null) {
            this.playerName = buf.readUtf();
            this.tierLevel = buf.readInt();
            this.reputation = buf.readInt();
            this.walletCopper = buf.readLong();
            this.weaponName = buf.readUtf();
            this.weaponQuality = buf.readUtf();
        }
    }

    public ProfileMenu(int containerId, Inventory playerInventory) {
        super(ModMenus.PROFILE_MENU.get(), containerId);
        this.player = playerInventory.player;

        // Computes the same values that ProfileCommand writes, taken at the moment the menu is
        // built; they do not update while the menu is open.
        if (this.player != null) {
            this.playerName = this.player.getName().getString();
            this.tierLevel = this.player.getData(ModAttachments.UNLOCKED_TIER);
            this.reputation = ReputationManager.getReputation(this.player);
            this.walletCopper = WalletManager.getBalance(this.player);

            ItemStack weapon = this.player.getMainHandItem();
            if (!weapon.isEmpty()) {
                this.weaponName = weapon.getHoverName().getString();
                ItemQuality q = QualityManager.getQuality(weapon);
                this.weaponQuality = q != null ? q.getBadge() : "§8[Unreforged]";
            }
        }
    }

    public String getPlayerName() { return playerName; }
    public int getTierLevel() { return tierLevel; }
    public int getReputation() { return reputation; }
    public long getWalletCopper() { return walletCopper; }
    public String getWeaponName() { return weaponName; }
    public String getWeaponQuality() { return weaponQuality; }

    /**
     * With no slots there is nothing to shift-click, so this always returns the empty stack.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    /**
     * Always true, so the screen stays open wherever the player moves.
     */
    @Override
    public boolean stillValid(Player player) {
        return true;
    }
}
