/*
 * This client-side view over ShopMenu fetches a category's items from ShopCatalog for the player's
 * tier and pages them eight cards at a time in a two-column grid. Each card gets a buy button that
 * asks the server menu to buy by item id. refreshWidgets rebuilds all widgets whenever the
 * category, page or tier changes. containerTick watches for tier changes and re-evaluates every
 * buy button's enabled state each tick. renderBg draws the cards, prices and inventory frames,
 * render adds item tooltips, and renderLabels draws the title, wallet and page counter.
 */
package Ege.ege_horizon.shop;

import Ege.ege_horizon.reputation.ReputationManager;
import Ege.ege_horizon.tier.TierManager;
import Ege.ege_horizon.wallet.WalletManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class ShopScreen extends AbstractContainerScreen<ShopMenu> {
    private static final int ITEMS_PER_PAGE = 8;
    
    /**
     * Must match one of the tab keys in refreshWidgets; it is passed to ShopCatalog and decides
     * which tab is highlighted.
     */
    private String currentCategory = "ALL";
    /**
     * Zero-based page; every reader clamps the slice end with Math.min, so a short last page shows
     * fewer cards.
     */
    private int currentPage = 0;
    /**
     * Starts at -1 before init reads the real tier; containerTick compares against it to detect a
     * tier change.
     */
    private int lastKnownTier = -1;
    /**
     * Card i on the page shows displayedItems[currentPage * 8 + i] in refreshWidgets,
     * containerTick, render and renderBg alike, so all four must keep the same layout math.
     */
    private List<ShopItem> displayedItems = new ArrayList<>();

    private Button prevButton;
    private Button nextButton;
    private final List<Button> categoryButtons = new ArrayList<>();
    /**
     * Holds only the current page's buy buttons in card order, which lets containerTick match
     * button i with item i.
     */
    private final List<Button> buyButtons = new ArrayList<>();

    public ShopScreen(ShopMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.imageWidth = 336;
        this.imageHeight = 258;
        this.titleLabelX = 12;
        this.titleLabelY = 6;
        this.inventoryLabelX = 87;
        this.inventoryLabelY = 167;
    }

    @Override
    protected void init() {
        // super.init sets leftPos and topPos, which refreshWidgets uses, so it runs first; each
        // init call resets the view to the ALL tab on page 0.
        super.init();
        this.lastKnownTier = this.menu.getPlayerTier();
        updateCategory("ALL");
    }

    private void refreshWidgets() {
        // clearWidgets removes every widget, including tabs and paging buttons, so the tracking
        // lists are emptied too and everything is rebuilt.
        clearWidgets();
        categoryButtons.clear();
        buyButtons.clear();

        int x = this.leftPos;
        int y = this.topPos;

        // 1. Category Tabs
        String[] categories = {"ALL", "FOOD", "POTIONS", "MATERIALS", "MAGIC", "WEAPONS", "RELICS"};
        // Labels pair with categories by index, so both arrays must keep the same length and
        // order.
        String[] labels = {"All", "Food", "Brews", "Ores", "Magic", "Gear", "Relics"};
        int btnWidth = 43;
        // Tabs 43 wide placed every 45 pixels leave a 2-pixel gap; the seventh ends at
        // x+12+6*45+43 = x+325, inside the 336-wide panel.
        int btnSpacing = 45;
        int tabStartX = x + 12;

        for (int i = 0; i < categories.length; i++) {
            final String cat = categories[i];
            boolean isSelected = cat.equals(currentCategory);
            String label = isSelected ? "§6§l" + labels[i] : "§7" + labels[i];
            Button catBtn = Button.builder(Component.literal(label), b -> updateCategory(cat))
                    .bounds(tabStartX + i * btnSpacing, y + 21, btnWidth, 16)
                    .build();
            addRenderableWidget(catBtn);
            categoryButtons.add(catBtn);
        }

        // 2. Item Display List with 8 items per page (2-column grid)
        int startIndex = currentPage * ITEMS_PER_PAGE;
        // Example: page 1 with 13 items gives startIndex 8 and endIndex 13, so five cards are
        // built.
        int endIndex = Math.min(startIndex + ITEMS_PER_PAGE, displayedItems.size());

        long playerBalance = (minecraft != null && minecraft.player != null) ? 
                WalletManager.getBalance(minecraft.player) : 0;

        for (int i = 0; i < endIndex - startIndex; i++) {
            ShopItem item = displayedItems.get(startIndex + i);
            int col = i % 2; // Left or right column
            int row = i / 2; // Row 0, 1, 2, 3
            // Columns are 158 pixels apart and rows 27; card i=5 lands in column 1, row 2, at
            // (x+170, y+94).
            int cardX = x + 12 + col * 158;
            int cardY = y + 40 + row * 27;

            // Create Buy Button for this item
            // As in containerTick: locked by reputation, else creative or the discounted price.
            long finalPrice = ReputationManager.applyDiscount(item.priceCopper(), this.menu.getPlayerReputation());
            boolean canAfford = item.requiredReputation() <= this.menu.getPlayerReputation() && ((minecraft != null && minecraft.player != null && minecraft.player.isCreative()) || playerBalance >= finalPrice);
            String tierName = TierManager.PlayerTier.fromLevel(item.requiredTier()).getDisplayName();
            
            // The label colour and active flag are set once from build-time values; containerTick
            // keeps the active flag current later, but the colour changes only on the next
            // rebuild.
            Button buyBtn = Button.builder(Component.literal(canAfford ? "§2§lBuy" : "§8Buy"), b -> {
                // A click only sends item.id() as a menu button id; ShopMenu.clickMenuButton
                // repeats every check and does the charging on its own.
                if (minecraft != null && minecraft.gameMode != null) {
                    // Send click signal to the server ShopMenu button ID corresponding to the ShopItem ID
                    minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, item.id());
                }
            }).bounds(cardX + 116, cardY + 4, 34, 18)
              .tooltip(Tooltip.create(
                  Component.literal("§6" + item.stack().getHoverName().getString() + " x" + item.stack().getCount() + "\n§7Required Tier: §e[" + tierName + "]\n§7Price: §e" + WalletManager.formatCoins(finalPrice) + "\n§8" + item.description())
              )).build();
            
            addRenderableWidget(buyBtn);
            buyBtn.active = canAfford;
            buyButtons.add(buyBtn);
        }

        // 3. Pagination Controls
        int maxPages = Math.max(1, (int) Math.ceil((double) displayedItems.size() / ITEMS_PER_PAGE));

        prevButton = Button.builder(Component.literal("§7◀ Prev"), b -> {
            // The lambdas re-check bounds because they capture maxPages from this rebuild; each
            // press rebuilds every widget for the new page.
            if (currentPage > 0) {
                currentPage--;
                refreshWidgets();
            }
        }).bounds(x + 85, y + 149, 44, 15).build();
        addRenderableWidget(prevButton);
        prevButton.active = currentPage > 0;

        nextButton = Button.builder(Component.literal("§7Next ▶"), b -> {
            if (currentPage < maxPages - 1) {
                currentPage++;
                refreshWidgets();
            }
        }).bounds(x + 207, y + 149, 44, 15).build();
        addRenderableWidget(nextButton);
        nextButton.active = currentPage < maxPages - 1;
    }

    private void updateCategory(String category) {
        this.currentCategory = category;
        this.currentPage = 0;
        // Also updates lastKnownTier, so containerTick does not rebuild a second time for the same
        // tier.
        this.lastKnownTier = this.menu.getPlayerTier();
        this.displayedItems = ShopCatalog.getAvailableItems(category, lastKnownTier);
        refreshWidgets();
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        // Check if player tier changed (e.g. they defeated a boss while shop was open)
        int currentTier = this.menu.getPlayerTier();
        if (currentTier != lastKnownTier) {
            lastKnownTier = currentTier;
            // Refresh currently selected category list to unlock the newly available items
            this.displayedItems = ShopCatalog.getAvailableItems(currentCategory, lastKnownTier);
            
            // Adjust current page in case it exceeds limits
            int maxPages = Math.max(1, (int) Math.ceil((double) displayedItems.size() / ITEMS_PER_PAGE));
            // Example: on page 2 of 3, if the list shrinks to 10 items, maxPages becomes 2 and the
            // page moves back to 1.
            if (currentPage >= maxPages) {
                currentPage = Math.max(0, maxPages - 1);
            }
            refreshWidgets();
        }

        // Refresh custom buy buttons status based on player wallet balance and rep level
        long playerBalance = (minecraft != null && minecraft.player != null) ? WalletManager.getBalance(minecraft.player) : 0;
        int startIndex = currentPage * ITEMS_PER_PAGE;
        int endIndex = Math.min(startIndex + ITEMS_PER_PAGE, displayedItems.size());

        int currentRep = this.menu.getPlayerReputation();
        for (int i = 0; i < endIndex - startIndex; i++) {
            // Skips any card with no matching button from the last rebuild.
            if (i < buyButtons.size()) {
                ShopItem item = displayedItems.get(startIndex + i);
                boolean isRepLocked = item.requiredReputation() > currentRep;
                long finalPrice = ReputationManager.applyDiscount(item.priceCopper(), currentRep);
                // Same rule as refreshWidgets: a reputation lock wins, then Creative or a balance
                // that covers the discounted price; tier is only passed to ShopCatalog when the
                // list is fetched.
                boolean canAfford = !isRepLocked && ((minecraft != null && minecraft.player != null && minecraft.player.isCreative()) || playerBalance >= finalPrice);
                buyButtons.get(i).active = canAfford;
            }
        }
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // super.render draws the background, widgets and labels first, so the tooltips below
        // appear on top.
        super.render(graphics, mouseX, mouseY, partialTick);

        int x = this.leftPos;
        int y = this.topPos;

        // Draw item hover tooltips manually if hovering over the custom item slots
        int startIndex = currentPage * ITEMS_PER_PAGE;
        int endIndex = Math.min(startIndex + ITEMS_PER_PAGE, displayedItems.size());

        for (int i = 0; i < endIndex - startIndex; i++) {
            ShopItem item = displayedItems.get(startIndex + i);
            int col = i % 2;
            int row = i / 2;
            int cardX = x + 12 + col * 158;
            int cardY = y + 40 + row * 27;

            // Item logical slot position
            int slotX = cardX + 3;
            int slotY = cardY + 3;

            // Both ends are inclusive, so the hover box is 21 pixels square, starting at cardX+3
            // while the icon is drawn at cardX+4; only the first card hit shows a tooltip.
            if (mouseX >= slotX && mouseX <= slotX + 20 && mouseY >= slotY && mouseY <= slotY + 20) {
                graphics.renderTooltip(this.font, item.stack(), mouseX, mouseY);
                break;
            }
        }

        // Draws the standard tooltip for the inventory slots the menu registered.
        this.renderTooltip(graphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = this.leftPos;
        int y = this.topPos;

        // 1. Draw Main Parchment Container Background
        // Parchment look simulated using nested fills
        graphics.fill(x - 3, y - 3, x + imageWidth + 3, y + imageHeight + 3, 0xFF1C130D); // Outer dark border
        graphics.fill(x - 1, y - 1, x + imageWidth + 1, y + imageHeight + 1, 0xFF4A301E); // Inner brown rim
        graphics.fill(x, y, x + imageWidth, y + imageHeight, 0xFFEFE8DB); // Parchment base

        // Draw Header Section Background (Dark Brown with Gold Trim)
        graphics.fill(x + 2, y + 2, x + imageWidth - 2, y + 19, 0xFF7D4625);
        graphics.fill(x + 2, y + 19, x + imageWidth - 2, y + 20, 0xFFD4AF37); // Gold rim

        // Draw Catalog List Crate Background
        graphics.fill(x + 8, y + 38, x + imageWidth - 8, y + 148, 0xFFE5DBCB);
        graphics.fill(x + 8, y + 38, x + imageWidth - 8, y + 39, 0xFFC5B8A3); // Border top
        graphics.fill(x + 8, y + 147, x + imageWidth - 8, y + 148, 0xFFC5B8A3); // Border bottom

        // Empty list notice for early adventurers
        if (displayedItems.isEmpty()) {
            graphics.drawCenteredString(this.font, Component.literal("§8No stock currently unlocked in this category."), x + imageWidth / 2, y + 80, 0x5C4A3A);
            graphics.drawCenteredString(this.font, Component.literal("§7Conquer legendary bosses to unlock higher tiers!"), x + imageWidth / 2, y + 95, 0x8A7B6B);
        }

        // 2. Draw Individual Item "Cartouche" cards inside catalog display
        int startIndex = currentPage * ITEMS_PER_PAGE;
        int endIndex = Math.min(startIndex + ITEMS_PER_PAGE, displayedItems.size());

        for (int i = 0; i < endIndex - startIndex; i++) {
            ShopItem item = displayedItems.get(startIndex + i);
            int col = i % 2; // 0 or 1
            int row = i / 2; // 0, 1, 2, 3
            int cardX = x + 12 + col * 158;
            int cardY = y + 40 + row * 27;

            // Card Background
            boolean isHovered = mouseX >= cardX && mouseX <= cardX + 154 && mouseY >= cardY && mouseY <= cardY + 25;
            int bgCol = isHovered ? 0xFFFFFDF5 : 0xFFFAF7F0;
            int borderCol = isHovered ? 0xFFD4AF37 : 0xFFCEC2B2;

            graphics.fill(cardX, cardY, cardX + 154, cardY + 25, bgCol);
            graphics.fill(cardX, cardY, cardX + 154, cardY + 1, borderCol); // Top border
            graphics.fill(cardX, cardY + 24, cardX + 154, cardY + 25, borderCol); // Bottom border
            graphics.fill(cardX, cardY, cardX + 1, cardY + 25, borderCol); // Left border
            graphics.fill(cardX + 153, cardY, cardX + 154, cardY + 25, borderCol); // Right border

            // Draw Slot Frame
            graphics.fill(cardX + 3, cardY + 2, cardX + 23, cardY + 22, 0xFFD8CEBF);
            graphics.fill(cardX + 3, cardY + 2, cardX + 23, cardY + 3, 0xFFB4A897); 
            graphics.fill(cardX + 3, cardY + 2, cardX + 4, cardY + 22, 0xFFB4A897);

            // Render the dynamic item stack
            ItemStack stack = item.stack();
            graphics.renderItem(stack, cardX + 4, cardY + 3);
            graphics.renderItemDecorations(this.font, stack, cardX + 4, cardY + 3);

            // Draw Item Name
            String name = stack.getHoverName().getString();
            // Example: a 20-character name becomes its first 13 characters plus "..", 15
            // characters in all.
            if (name.length() > 14) {
                name = name.substring(0, 13) + "..";
            }
            graphics.drawString(this.font, name, cardX + 26, cardY + 4, 0x24150D, false);

            // Draw Required Tier & Price with high-contrast shadow back
            int currentRep = this.menu.getPlayerReputation();
            // A reputation lock replaces the tier tag and price with the reputation requirement.
            boolean isRepLocked = item.requiredReputation() > currentRep;
            long finalPrice = ReputationManager.applyDiscount(item.priceCopper(), currentRep);
            
            String tCol = switch (item.requiredTier()) {
                case 1 -> "§6[T1] "; // Gold
                case 2 -> "§f[T2] "; // White
                case 3 -> "§b[T3] "; // Aqua
                case 4 -> "§8[T4] "; // Dark Gray
                case 5 -> "§d[T5] "; // Light Purple
                default -> "§7[T0] ";
            };
            // Green price text shows a reputation discount is in effect, yellow that none applies.
            String priceStr = isRepLocked ? ("§c🔒 Req " + item.requiredReputation() + " Rep") : (tCol + (ReputationManager.getDiscountPercent(currentRep) > 0 ? "§a" : "§e") + WalletManager.formatCoins(finalPrice));
            
            // Soft background shadow container for price so it is incredibly readable!
            int priceW = this.font.width(priceStr);
            // The shadow spans the text width plus one pixel on each side.
            graphics.fill(cardX + 25, cardY + 13, cardX + 27 + priceW, cardY + 23, 0x18000000);
            graphics.drawString(this.font, priceStr, cardX + 26, cardY + 14, 0x24150D, false);
        }

        // 4. Draw Player Inventory Crate Background (3x9 grid at 86, 176)
        graphics.fill(x + 83, y + 164, x + 253, y + 255, 0xFFE2D7C5);
        graphics.fill(x + 83, y + 164, x + 253, y + 165, 0xFFC0B29E); // Top border

        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                int slotX = x + 86 + col * 18;
                int slotY = y + 176 + row * 18;
                graphics.fill(slotX, slotY, slotX + 18, slotY + 18, 0xFFBFAFA0);
                graphics.fill(slotX + 1, slotY + 1, slotX + 17, slotY + 17, 0xFFDCD0BF);
            }
        }

        // Render Hotbar Slots
        for (int col = 0; col < 9; ++col) {
            int slotX = x + 86 + col * 18;
            // 176 + 58 matches the hotbar row that ShopMenu places at y 235, again offset by one
            // pixel.
            int slotY = y + 176 + 58;
            graphics.fill(slotX, slotY, slotX + 18, slotY + 18, 0xFFBFAFA0);
            graphics.fill(slotX + 1, slotY + 1, slotX + 17, slotY + 17, 0xFFDCD0BF);
        }
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // Draw Custom Shop Title
        int tier = this.menu.getPlayerTier();
        String tierName = TierManager.PlayerTier.fromLevel(tier).getDisplayName();
        // Uses the same tier colours as the card tags in renderBg; unknown tiers fall back to
        // grey.
        String tierColor = switch (tier) {
            case 1 -> "§6";
            case 2 -> "§f";
            case 3 -> "§b";
            case 4 -> "§8";
            case 5 -> "§d";
            default -> "§7";
        };
        
        int rep = this.menu.getPlayerReputation();
        int disc = ReputationManager.getDiscountPercent(rep);
        String repBadge = disc > 0 ? " §a(-" + disc + "% Rep)" : "";
        graphics.drawString(this.font, Component.literal("§6§l✦ HORIZON BAZAAR ✦ " + tierColor + "[" + tierName + "]" + repBadge), this.titleLabelX, this.titleLabelY, 0xFFFFFF, false);

        // Draw Wallet Balance dynamically from local Wallet Manager directly on the client side!
        long bal = (minecraft != null && minecraft.player != null) ? WalletManager.getBalance(minecraft.player) : 0;
        String balStr = "§e💰 " + WalletManager.formatCoins(bal);
        int balWidth = this.font.width(balStr);
        
        // High-contrast background badge for the wallet balance
        graphics.fill(this.imageWidth - balWidth - 16, 4, this.imageWidth - 8, 17, 0x40000000);
        graphics.drawString(this.font, Component.literal(balStr), this.imageWidth - balWidth - 12, this.titleLabelY, 0xFFFFFF, false);

        // Draw Pagination Info
        int maxPages = Math.max(1, (int) Math.ceil((double) displayedItems.size() / ITEMS_PER_PAGE));
        String pageStr = "§8" + (currentPage + 1) + " / " + maxPages;
        // At y 152 the text sits between the Prev and Next buttons at y 149.
        graphics.drawCenteredString(this.font, Component.literal(pageStr), this.imageWidth / 2, 152, 0x3A2416);

        // Draw Player Inventory Title
        graphics.drawString(this.font, this.playerInventoryTitle, this.inventoryLabelX, this.inventoryLabelY, 0x4A3626, false);
    }
}
