package Ege.ege_horizon.reforge;

import Ege.ege_horizon.menu.ModMenus;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The Reforging Anvil. Slot 0 holds the item to reforge; slots 1 to 36 are the player inventory,
 * placed where ReforgeScreen draws its cells.
 */
public class ReforgeMenu extends AbstractContainerMenu {
    private final Container reforgeSlot = new SimpleContainer(1);

    public ReforgeMenu(int containerId, Inventory playerInventory) {
        super(ModMenus.REFORGE_MENU.get(), containerId);

        // The item sits inside the screen's 18x18 inner square at 79..97 by 21..39.
        this.addSlot(new Slot(reforgeSlot, 0, 80, 22));

        // Inventory indices 9–35 form the main grid, drawn from y 83 in 18 px cells.
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        // Hotbar
        for (int col = 0; col < 9; ++col) {
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    /**
     * Button 0 is ReforgeScreen's Reforge button. QualityManager.reforge makes the eligibility and
     * funds checks, charges the wallet and rolls the quality on the stack in slot 0.
     */
    @Override
    public boolean clickMenuButton(Player player, int buttonId) {
        if (buttonId != 0) return false;
        return QualityManager.reforge(player, reforgeSlot.getItem(0));
    }

    /**
     * The item in slot 0 goes back to the player's inventory when the menu closes, or drops at
     * the player when it does not fit.
     */
    @Override
    public void removed(Player player) {
        super.removed(player);
        this.clearContainer(player, reforgeSlot);
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int slotIndex) {
        // Returning EMPTY makes shift-clicking a slot do nothing, as in ShopMenu.
        return ItemStack.EMPTY;
    }
}
