/*
 * Client-side screen for a one-slot reforging menu that paints its own flat-coloured panel and
 * shows the cost and quality of the item in slot 0. init creates the reforge button, and
 * containerTick calls updateButtonState every tick. That method reads the slot item, the cost from
 * QualityManager and the balance from WalletManager, then sets the button's label, tooltip and
 * enabled flag. Pressing the button only sends button id 0 through the game mode's
 * inventory-button click, so the reforge itself is left to the menu's button handling and the
 * screen changes no game state.
 */
package Ege.ege_horizon.reforge;

import Ege.ege_horizon.wallet.WalletManager;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class ReforgeScreen extends AbstractContainerScreen<ReforgeMenu> {

    private Button reforgeButton;

    public ReforgeScreen(ReforgeMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // Panel size and label positions are in panel-relative pixels; the inventory label at y 74
        // sits just inside the inventory frame painted from y 72, above the slot rows that start
        // at y 83.
        this.imageWidth = 176;
        this.imageHeight = 166;
        this.titleLabelX = 8;
        this.titleLabelY = 6;
        this.inventoryLabelX = 8;
        this.inventoryLabelY = 74;
    }

    @Override
    protected void init() {
        super.init();

        // Place a stylish Reforge button beautifully centered under the slot
        this.reforgeButton = this.addRenderableWidget(Button.builder(Component.literal("🔨 Reforge"), button -> {
            // Dispatch packet request to server using vanilla inventory button click index 0
            if (this.minecraft != null && this.minecraft.gameMode != null) {
                // The id 0 must match the id the menu's button handler checks for.
                this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, 0);
            }
        })
                .bounds(this.leftPos + 28, this.topPos + 54, 120, 18)
                .tooltip(Tooltip.create(Component.literal("§6Equipment Reforging\n§7Rerolls item quality stats.\n§7Cost is deducted automatically from your Virtual Wallet.")))
                .build());

        // Runs once right away, so the generic builder tooltip is replaced before the first frame
        // instead of waiting for the first tick.
        updateButtonState();
    }

    private void updateButtonState() {
        // Returns early if init has not yet created the button.
        if (this.reforgeButton == null) return;

        ItemStack target = this.menu.getSlot(0).getItem();
        // An item counts only if the slot is non-empty and QualityManager accepts it; anything
        // else takes the disabled branch below.
        boolean hasItem = !target.isEmpty() && QualityManager.isEligible(target);

        if (hasItem && this.minecraft != null && this.minecraft.player != null) {
            long cost = QualityManager.getTotalReforgeCost(target);
            int count = QualityManager.getReforgeCount(target);
            long playerBalance = WalletManager.getBalance(this.minecraft.player);
            // Creative players can always click whatever their balance; for example, a balance of
            // 400 against a cost of 500 disables the button only outside creative mode.
            boolean canAfford = playerBalance >= cost || this.minecraft.player.isCreative();

            String costStr = WalletManager.formatCoins(cost);
            this.reforgeButton.setMessage(Component.literal("🔨 Reforge §8(" + costStr + "§8)"));
            this.reforgeButton.active = canAfford;

            // Dynamically attach details tooltip with complete breakdowns and status hints
            String tooltipText = "§6§lEquipment Reforging\n" +
                    "§7Cost: §f" + costStr + "\n" +
                    "§7Reforge Count: §e#" + count + "\n" +
                    "§7Wallet Balance: §f" + WalletManager.formatCoins(playerBalance) + "\n\n" +
                    (canAfford ? "§a✔ Click to reroll quality stats!" : "§c❌ Insufficient coins in wallet!");
            // The tooltip is rebuilt every tick so the balance and cost it shows stay current.
            this.reforgeButton.setTooltip(Tooltip.create(Component.literal(tooltipText)));
        } else {
            // Used when the slot holds no eligible item or there is no client player yet; this
            // resets the label and blocks clicks.
            this.reforgeButton.setMessage(Component.literal("🔨 Reforge"));
            this.reforgeButton.active = false;
            this.reforgeButton.setTooltip(Tooltip.create(Component.literal("§7Place an eligible item above to reforge.")));
        }
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        // Re-evaluating every tick means that swapping the item or a change in balance shows up
        // without reopening the screen.
        updateButtonState();
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        // Drawn after everything else so the hovered slot's item tooltip appears on top of the
        // panel.
        this.renderTooltip(graphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = this.leftPos;
        int y = this.topPos;

        // Dark sleek background
        graphics.fill(x - 2, y - 2, x + this.imageWidth + 2, y + this.imageHeight + 2, 0xFF0D0D12);
        // The outer fill is 2 pixels larger on each side and is drawn first, so this inner fill
        // leaves a 2-pixel dark border; colours are ARGB with full alpha.
        graphics.fill(x, y, x + this.imageWidth, y + this.imageHeight, 0xFF1C1C24);

        // Header bar
        graphics.fill(x + 4, y + 4, x + this.imageWidth - 4, y + 16, 0xFF282834);
        // A 1-pixel gold rule under the header bar.
        graphics.fill(x + 4, y + 16, x + this.imageWidth - 4, y + 17, 0xFFC69C3A);

        // Input Slot Frame
        graphics.fill(x + 75, y + 17, x + 101, y + 43, 0xFF14141C);
        // These four 1-pixel gold edges outline a 26x26 frame whose centre, (75 + 101) / 2 = 88,
        // is half the panel width, so it lines up with the centred text drawn at x 88.
        graphics.fill(x + 75, y + 17, x + 101, y + 18, 0xFFD4AF37);
        graphics.fill(x + 75, y + 42, x + 101, y + 43, 0xFFD4AF37);
        graphics.fill(x + 75, y + 17, x + 76, y + 43, 0xFFD4AF37);
        graphics.fill(x + 100, y + 17, x + 101, y + 43, 0xFFD4AF37);

        // Inner slot background
        graphics.fill(x + 79, y + 21, x + 97, y + 39, 0xFF08080C);

        // Cost breakdown console area
        graphics.fill(x + 8, y + 42, x + this.imageWidth - 8, y + 52, 0xFF16161E);

        // Player inventory slots frame
        graphics.fill(x + 4, y + 72, x + this.imageWidth - 4, y + this.imageHeight - 4, 0xFF181820);

        // Player inventory slots (three rows)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Each cell is 18 pixels wide starting at x 7, so column 8 spans 151 to 169 and
                // stays inside the 176-pixel panel; the inner fill leaves a 1-pixel edge.
                int slotX = x + 7 + col * 18;
                int slotY = y + 83 + row * 18;
                graphics.fill(slotX, slotY, slotX + 18, slotY + 18, 0xFF101016);
                graphics.fill(slotX + 1, slotY + 1, slotX + 17, slotY + 17, 0xFF08080C);
            }
        }

        // Hotbar slots
        for (int col = 0; col < 9; col++) {
            int slotX = x + 7 + col * 18;
            // The third row ends at 83 + 3 * 18 = 137, so starting the hotbar at 141 leaves a
            // 4-pixel gap.
            int slotY = y + 141;
            graphics.fill(slotX, slotY, slotX + 18, slotY + 18, 0xFF101016);
            graphics.fill(slotX + 1, slotY + 1, slotX + 17, slotY + 17, 0xFF08080C);
        }
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // Render titles
        graphics.drawString(this.font, Component.literal("§6§lReforging Anvil"), this.titleLabelX, this.titleLabelY, 0xFFFFFF, false);
        // Draws the player inventory title in grey with no shadow.
        graphics.drawString(this.font, this.playerInventoryTitle, this.inventoryLabelX, this.inventoryLabelY, 0x888888, false);

        // Draw current quality info below the slot
        ItemStack target = this.menu.getSlot(0).getItem();
        if (!target.isEmpty()) {
            // A null quality means the item has no rolled quality yet and is labelled as
            // unreforged.
            ItemQuality q = QualityManager.getQuality(target);
            String qualityText = q != null ? q.getBadge() : "§8[ §7Unreforged §8]";
            int count = QualityManager.getReforgeCount(target);
            // The reforge counter is appended only once the item has been reforged at least once.
            if (count > 0) {
                qualityText += " §8(§7#" + count + "§8)";
            }
            // Label coordinates here are panel-relative, so x 88 is the panel centre and y 43 puts
            // the text on the strip painted from 42 to 52.
            graphics.drawCenteredString(this.font, Component.literal(qualityText), this.imageWidth / 2, 43, 0xFFFFFF);
        } else {
            graphics.drawCenteredString(this.font, Component.literal("§8[ Insert Equipment Above ]"), this.imageWidth / 2, 43, 0x777777);
        }
    }
}
