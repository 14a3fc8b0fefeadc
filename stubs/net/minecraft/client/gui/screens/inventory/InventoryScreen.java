// Stand-in for net.minecraft.client.gui.screens.inventory.InventoryScreen (host stand-in, not the real code): the survival inventory, drawn plainly.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;

public class InventoryScreen extends AbstractContainerScreen<InventoryMenu> {
    public InventoryScreen(Player player) {
        super(player.inventoryMenu, player.getInventory(), Component.translatable("container.crafting"));
        this.titleLabelX = 97;
    }

    @Override
    protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        // A plain panel replaces Minecraft's inventory texture, and there is no recipe book here.
        drawPanelAndSlots(g, leftPos, topPos, imageWidth, imageHeight, menu);
        renderEntityInInventoryFollowsMouse(g, leftPos + 26, topPos + 8, leftPos + 75, topPos + 78, 30, 0.0625F, mouseX, mouseY, minecraft.player);
    }

    /** Host: a grey panel with a dark square under every slot. */
    static void drawPanelAndSlots(GuiGraphics g, int x, int y, int w, int h, net.minecraft.world.inventory.AbstractContainerMenu menu) {
        g.fill(x, y, x + w, y + h, 0xFF000000);
        g.fill(x + 1, y + 1, x + w - 1, y + h - 1, 0xFFC6C6C6);
        for (Slot slot : menu.slots) {
            g.fill(x + slot.x - 1, y + slot.y - 1, x + slot.x + 17, y + slot.y + 17, 0xFF373737);
            g.fill(x + slot.x, y + slot.y, x + slot.x + 16, y + slot.y + 16, 0xFF8B8B8B);
        }
    }

    /** The entity is a blank placeholder box. */
    public static void renderEntityInInventoryFollowsMouse(GuiGraphics guiGraphics, int x1, int y1, int x2, int y2, int scale, float yOffset, float mouseX, float mouseY, LivingEntity entity) {
        guiGraphics.fill(x1, y1, x2, y2, 0xFF3A3A3A);
        guiGraphics.fill(x1 + (x2 - x1) / 3, y1 + 4, x2 - (x2 - x1) / 3, y2 - 4, 0xFF7A6A5A);
    }
}
