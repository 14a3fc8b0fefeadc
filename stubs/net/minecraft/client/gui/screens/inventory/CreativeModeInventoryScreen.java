// Stand-in for net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen (host stand-in, not the real code): the creative inventory, hotbar only, drawn plainly.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
    public CreativeModeInventoryScreen(LocalPlayer player, FeatureFlagSet enabledFeatures, boolean displayOperatorCreativeTab) {
        // The feature flags and the operator-tab flag are ignored here, whereas Minecraft uses
        // them to choose which tabs and items appear.
        super(new ItemPickerMenu(player), player.getInventory(), Component.empty());
        this.imageWidth = 195;
        this.imageHeight = 136;
    }

    @Override
    protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        InventoryScreen.drawPanelAndSlots(g, leftPos, topPos, imageWidth, imageHeight, menu);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // A fixed label replaces Minecraft's name of the selected tab.
        guiGraphics.drawString(font, "Creative inventory (stand-in)", 8, 6, 0x404040, false);
    }

    public static class ItemPickerMenu extends AbstractContainerMenu {
        public ItemPickerMenu(Player player) {
            super(null, 0);
            for (int i = 0; i < 9; i++) addSlot(new Slot(player.getInventory(), i, 9 + i * 18, 112));
        }

        @Override
        public ItemStack quickMoveStack(Player player, int index) {
            return ItemStack.EMPTY;
        }

        @Override
        public boolean stillValid(Player player) {
            return true;
        }
    }
}
