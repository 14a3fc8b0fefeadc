/*
 * Client-side container screen that draws a profile panel from values held by ProfileMenu: tier
 * level, reputation, wallet copper, weapon name and quality, plus player name. It also shows a
 * live 3D model of the local player. init turns off any post effect and adds one close button.
 * renderBg then paints every frame with absolute pixel offsets from leftPos and topPos, and render
 * layers tooltips on top. renderLabels is left empty, so the only text is what renderBg draws.
 */
package Ege.ege_horizon.tier.client;

import Ege.ege_horizon.reputation.ReputationManager;
import Ege.ege_horizon.tier.ProfileMenu;
import Ege.ege_horizon.tier.TierManager;
import Ege.ege_horizon.wallet.WalletManager;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ProfileScreen extends AbstractContainerScreen<ProfileMenu> {

    public ProfileScreen(ProfileMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // These sizes must be set before init runs, because AbstractContainerScreen.init centres
        // the panel by computing leftPos and topPos from imageWidth and imageHeight.
        this.imageWidth = 364;
        this.imageHeight = 226;
    }

    @Override
    protected void init() {
        super.init();
        // Disable any active post-processing effect
        if (this.minecraft != null && this.minecraft.gameRenderer != null) {
            this.minecraft.gameRenderer.shutdownEffect();
        }

        int btnW = 110;
        // Centres the button: (364 - 110) / 2 = 127, so it spans leftPos+127 to +237; btnY is
        // topPos+201 and the 19-px height ends at +220, inside the 226-px panel.
        int btnX = this.leftPos + (this.imageWidth - btnW) / 2;
        int btnY = this.topPos + this.imageHeight - 25;

        this.addRenderableWidget(Button.builder(Component.literal("§f✔ Close Folio"), b -> {
            this.onClose();
        }).bounds(btnX, btnY, btnW, 19).build());
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        this.renderTooltip(graphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Later fills paint over earlier ones, so the border, trim, frame, body, rivet order sets
        // the layering; the border reaches 4 px outside the panel.
        int x = this.leftPos;
        int y = this.topPos;

        // 1. Inked Binding/Leather Border (#1D1007)
        graphics.fill(x - 4, y - 4, x + this.imageWidth + 4, y + this.imageHeight + 4, 0xFF1D1007);
        
        // 2. Trim Ring (#3D2313)
        graphics.fill(x - 2, y - 2, x + this.imageWidth + 2, y + this.imageHeight + 2, 0xFF3D2313);

        // Thin frame lines along all four edges
        graphics.fill(x, y, x + this.imageWidth, y + 1, 0xFF653B1F);
        graphics.fill(x, y + this.imageHeight - 1, x + this.imageWidth, y + this.imageHeight, 0xFF653B1F);
        graphics.fill(x, y, x + 1, y + this.imageHeight, 0xFF653B1F);
        graphics.fill(x + this.imageWidth - 1, y, x + this.imageWidth, y + this.imageHeight, 0xFF653B1F);

        // 3. Cream Stock Parchment Body (#F5EBD7), under the rivets
        graphics.fill(x + 2, y + 2, x + this.imageWidth - 2, y + this.imageHeight - 2, 0xFFF5EBD7);

        // Draw Polished Brass Corner Studs/Rivets
        this.drawBrassRivet(graphics, x - 1, y - 1);
        // Drawn after the parchment body so they sit on top; with 7-px rivets, offsets -1 and
        // size-8 put them at x-1..x+6 and x+356..x+363, straddling each corner.
        this.drawBrassRivet(graphics, x + this.imageWidth - 8, y - 1);
        this.drawBrassRivet(graphics, x - 1, y + this.imageHeight - 8);
        this.drawBrassRivet(graphics, x + this.imageWidth - 8, y + this.imageHeight - 8);

        // 4. Draw Leather Gutter Spine / Seam (Vertical Divider)
        int spineX = x + 110;
        // Two 1-px lines at x+109 and x+110 form the seam, running from y+24 to y+198 (226 - 28).
        graphics.fill(spineX - 1, y + 24, spineX, y + this.imageHeight - 28, 0xFFDAC39E);
        graphics.fill(spineX, y + 24, spineX + 1, y + this.imageHeight - 28, 0xFFEFE2CB);

        // 5. Draw Vintage Decorative Title Ribbon Banner (#6B1D1D)
        int bannerX = x + 10;
        int bannerY = y + 6;
        // 364 - 20 = 344 px wide, leaving a 10-px margin on each side; the right edge at x+354 is
        // shared by the right-column cards.
        int bannerW = this.imageWidth - 20;
        int bannerH = 16;
        graphics.fill(bannerX, bannerY, bannerX + bannerW, bannerY + bannerH, 0xFF6B1D1D);
        graphics.fill(bannerX, bannerY, bannerX + bannerW, bannerY + 1, 0xFFC5A049);   // Metallic gold accent top
        graphics.fill(bannerX, bannerY + bannerH - 1, bannerX + bannerW, bannerY + bannerH, 0xFFC5A049); // Metallic gold accent bottom

        // The § codes inside the text set its colour, and y+10 places it inside the banner band
        // y+6..y+22.
        graphics.drawCenteredString(this.font, Component.literal("§e✦ ADVENTURER GUILD IDENTITY DOSSIER ✦"), x + this.imageWidth / 2, y + 10, 0xFFFFEE);

        // 6. Left Column Details: ID SLOT
        int avatarBoxX = x + 14;
        int avatarBoxY = y + 28;
        int avatarBoxW = 86;
        // The box covers x+14..x+100 and y+28..y+164, staying left of the seam at x+110.
        int avatarBoxH = 136; // Full height to cleanly accommodate standing 3D character figure

        // Draw Leather ID Frame
        graphics.fill(avatarBoxX - 1, avatarBoxY - 1, avatarBoxX + avatarBoxW + 1, avatarBoxY + avatarBoxH + 1, 0xFF9E8160);
        graphics.fill(avatarBoxX, avatarBoxY, avatarBoxX + avatarBoxW, avatarBoxY + avatarBoxH, 0xFFEBDBC1);

        // Render 3D Player model inside ID Frame responding to mouse tracking cursor!
        if (this.minecraft != null && this.minecraft.player != null) {
            int pX1 = avatarBoxX + 4;
            int pY1 = avatarBoxY + 6;
            int pX2 = avatarBoxX + avatarBoxW - 4;
            int pY2 = avatarBoxY + avatarBoxH - 6;
            // The model area is inset 4 px sideways and 6 px vertically (x+18..x+96, y+34..y+158);
            // passing the mouse position makes the figure turn toward the cursor.
            InventoryScreen.renderEntityInInventoryFollowsMouse(graphics, pX1, pY1, pX2, pY2, 42, 0.0625f, (float) mouseX, (float) mouseY, this.minecraft.player);
        }

        // Draw ID Slot Name under avatar box
        String pName = this.menu.getPlayerName();
        // Falls back to the local player's own name when the menu carries an empty name.
        if (pName.isEmpty() && this.minecraft != null && this.minecraft.player != null) {
            pName = this.minecraft.player.getName().getString();
        }
        int nameBannerY = avatarBoxY + avatarBoxH + 5;
        graphics.fill(avatarBoxX, nameBannerY, avatarBoxX + avatarBoxW, nameBannerY + 18, 0xFF2A170C);
        graphics.fill(avatarBoxX, nameBannerY, avatarBoxX + avatarBoxW, nameBannerY + 1, 0xFFC5A049);
        graphics.fill(avatarBoxX, nameBannerY + 17, avatarBoxX + avatarBoxW, nameBannerY + 18, 0xFFC5A049);
        graphics.drawCenteredString(this.font, Component.literal("§f§l" + pName), avatarBoxX + avatarBoxW / 2, nameBannerY + 3, 0xFFFFFF);
        graphics.drawCenteredString(this.font, Component.literal("§7Guild License"), avatarBoxX + avatarBoxW / 2, nameBannerY + 10, 0xAAAAAA);

        // 7. Right Column / Pages Details
        int rightX = x + 118;
        // The right column spans x+118 to x+354, starting 8 px past the seam.
        int rightW = 236;

        // --- RIGHT PAGE SECTION TOP: PROGRESSION RANK ---
        int cardAY = y + 28;
        int cardAH = 42;
        drawRegistryCard(graphics, rightX, cardAY, rightW, cardAH, 0xFF8B1E1E);

        TierManager.PlayerTier tier = TierManager.PlayerTier.fromLevel(this.menu.getTierLevel());
        float dmgMult = TierManager.getDamageMultiplier(tier);
        // Turns the multiplier into a bonus percent, truncated toward zero: DIAMOND 2.5 gives (2.5
        // - 1) * 100 = +150%, and IRON gives +0%.
        int bonusDmg = (int) ((dmgMult - 1.0f) * 100.0f);

        graphics.drawString(this.font, Component.literal("§4§l⚔ PROGRESSION RANK: §0§l" + tier.getDisplayName()), rightX + 8, cardAY + 5, 0x1A0E05, false);
        graphics.drawString(this.font, Component.literal("§8Status: §0Rank " + this.menu.getTierLevel() + " of 5 Tier System"), rightX + 8, cardAY + 17, 0x333333, false);
        graphics.drawString(this.font, Component.literal("§8Combat Power: §2§l+" + bonusDmg + "% Attack Damage"), rightX + 8, cardAY + 29, 0x1B5E20, false);

        // --- RIGHT PAGE SECTION MIDDLE: GUILD REPUTATION ---
        int cardBY = cardAY + cardAH + 4;
        // Cards stack with 4-px gaps: rank y+28..y+70, reputation y+74..y+132, and the treasury
        // card from y+136 to y+180.
        int cardBH = 58;
        drawRegistryCard(graphics, rightX, cardBY, rightW, cardBH, 0xFF1B6B2E);

        int rep = this.menu.getReputation();
        ReputationManager.ReputationRank rank = ReputationManager.ReputationRank.getRank(rep);
        // getNext can be null at the top rank, and every use below checks for that.
        ReputationManager.ReputationRank nextRank = rank.getNext();

        graphics.drawString(this.font, Component.literal("§2§l🌟 GUILD REPUTATION"), rightX + 8, cardBY + 5, 0x1A0E05, false);
        graphics.drawString(this.font, Component.literal("§0Rank: §1§l" + rank.title + " §7(" + rep + " Rep)"), rightX + 8, cardBY + 17, 0x1A0E05, false);
        graphics.drawString(this.font, Component.literal("§8Guild Perk: §2§l-" + rank.discountPercent + "% Shop Discount"), rightX + 8, cardBY + 28, 0x333333, false);

        // Draw Reputation Progress Bar
        int repBarW = rightW - 16;
        int repBarX = rightX + 8;
        int repBarY = cardBY + 40;
        graphics.fill(repBarX, repBarY, repBarX + repBarW, repBarY + 6, 0xFFCFBDA0);
        graphics.fill(repBarX, repBarY, repBarX + repBarW, repBarY + 1, 0xFF9E8160);

        int currentBase = rank.minReputation;
        // With no next rank, the target is base + 250, so the bar still has a span to fill
        // against.
        int targetNext = (nextRank != null) ? nextRank.minReputation : rank.minReputation + 250;
        int progressInRank = Math.max(0, rep - currentBase);
        // Rep below the rank minimum counts as 0 progress, and a span of at least 1 rules out
        // division by zero.
        int totalNeeded = Math.max(1, targetNext - currentBase);
        // Example: rep 130, base 100, next 200 gives 30 / 100 = 0.3 of the 220-px bar (236 - 16),
        // so 66 px; the fill is capped at the full width.
        int repFillW = (int) (repBarW * Math.min(1.0, (double) progressInRank / totalNeeded));
        
        // A zero-width fill is skipped entirely.
        if (repFillW > 0) {
            graphics.fill(repBarX, repBarY, repBarX + repFillW, repBarY + 6, 0xFF2E7D32);
        }

        // Shows the rep still missing, e.g. 200 - 130 = 70 Rep to the next title, or a fixed
        // message at the top rank.
        String nextLabel = (nextRank != null) ? (targetNext - rep) + " Rep to " + nextRank.title : "Max Standing Attained";
        graphics.drawString(this.font, Component.literal("§8" + nextLabel), rightX + 8, cardBY + 48, 0x555555, false);

        // --- RIGHT PAGE SECTION BOTTOM: WALLET & WEAPON ---
        int cardCY = cardBY + cardBH + 4;
        int cardCH = 44;
        drawRegistryCard(graphics, rightX, cardCY, rightW, cardCH, 0xFF1A3B6B);

        // formatCoins builds the display string from the raw copper amount held by the menu.
        String walletStr = WalletManager.formatCoins(this.menu.getWalletCopper());

        graphics.drawString(this.font, Component.literal("§1§l💰 TREASURY & EQUIPMENT"), rightX + 8, cardCY + 5, 0x1A0E05, false);
        graphics.drawString(this.font, Component.literal("§8Purse: " + walletStr), rightX + 8, cardCY + 17, 0x222222, false);
        
        String wName = this.menu.getWeaponName();
        // Names longer than 18 characters become 16 characters plus "..", 18 in all; a name of
        // exactly 18 is kept whole.
        if (wName.length() > 18) wName = wName.substring(0, 16) + "..";
        String wQuality = this.menu.getWeaponQuality();
        graphics.drawString(this.font, Component.literal("§8Arm: §0" + wName + " " + wQuality), rightX + 8, cardCY + 29, 0x222222, false);
    }

    /**
     * Draws the background plus top, bottom and right border lines; the left edge gets the 3-px
     * accent stripe instead, drawn last so it covers the lines' ends.
     */
    private void drawRegistryCard(GuiGraphics graphics, int cx, int cy, int cw, int ch, int accentColor) {
        // Render light warm beige card paper backing
        graphics.fill(cx, cy, cx + cw, cy + ch, 0xFFEDE0C7);
        // Fine line border
        graphics.fill(cx, cy, cx + cw, cy + 1, 0xFFDAC39E);
        graphics.fill(cx, cy + ch - 1, cx + cw, cy + ch, 0xFFDAC39E);
        graphics.fill(cx + cw - 1, cy, cx + cw, cy + ch, 0xFFDAC39E);
        // Solid vintage ink stripe on the far left of the card
        graphics.fill(cx, cy, cx + 3, cy + ch, accentColor);
    }

    /**
     * Three nested squares (7x7 rim, 5x5 dome, 2x2 highlight), each drawn over the previous one.
     */
    private void drawBrassRivet(GuiGraphics graphics, int rx, int ry) {
        graphics.fill(rx, ry, rx + 7, ry + 7, 0xFF8B6508); // Outer brass rim
        graphics.fill(rx + 1, ry + 1, rx + 6, ry + 6, 0xFFD4AF37); // Metallic gilt inner dome
        graphics.fill(rx + 2, ry + 2, rx + 4, ry + 4, 0xFFFFF1A8); // Specular highlight glimmer
    }

    /**
     * Overriding with an empty body stops AbstractContainerScreen from drawing its default title
     * and inventory labels; the banner text stands in for the title.
     */
    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // Vintage screen paints without titles/inventory labels
    }
}
