/*
 * Renders a bounty notice board for a container menu, with two views: a board of three pinned
 * papers showing the menu's bounties, and a full contract sheet for one chosen paper. The field
 * selectedPaperIndex picks the view. Mouse clicks, ESC and the sheet's buttons change it and then
 * call initCustomWidgets to rebuild the buttons, while renderBg and renderLabels read it every
 * frame. Claim and turn-in requests reach the menu through handleInventoryButtonClick, with the
 * paper index as the button id. A refresh countdown is read from the menu in init and then run
 * down locally in containerTick using the wall clock.
 */
package Ege.ege_horizon.bounty;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Inventory;

public class BountyScreen extends AbstractContainerScreen<BountyMenu> {

    /**
     * -1 means the board view; 0 to 2 is the index into menu.getBounties() of the open sheet. If
     * the list is shorter than the index, no buttons are built and renderBg draws neither view,
     * but a click outside the sheet area or ESC still resets it.
     */
    private int selectedPaperIndex = -1;
    /**
     * Wall-clock time in milliseconds of the last countdown update, set in init and moved forward
     * in containerTick.
     */
    private long lastTimeSync = 0;
    /**
     * Refresh countdown shown on the board. It is copied from the menu only in init, then only
     * decreased locally, and never goes below 0.
     */
    private long localRemainingMs = 0;

    // Paper bounds (x, y, width, height) relative to the panel origin
    private static final int[][] PAPER_LAYOUT = {
        {32, 34, 92, 148},   // Paper 0
        {139, 48, 92, 148},  // Paper 1
        {246, 38, 92, 148}   // Paper 2
    };

    public BountyScreen(BountyMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // Set in the constructor so that the base init, which centres the panel from these sizes
        // into leftPos and topPos, sees them.
        this.imageWidth = 370;
        this.imageHeight = 236;
    }

    @Override
    protected void init() {
        // Must run first: leftPos and topPos, which the custom buttons are placed from, are
        // computed here.
        super.init();
        // Disable shader overlays
        if (this.minecraft != null && this.minecraft.gameRenderer != null) {
            this.minecraft.gameRenderer.shutdownEffect();
        }

        // Init also runs when the window is resized, so the countdown is taken from the menu again
        // at that point.
        this.localRemainingMs = this.menu.getTimeRemainingMs();
        this.lastTimeSync = System.currentTimeMillis();

        // Rebuilds the buttons for the current selection, so an open sheet keeps its buttons after
        // a resize.
        initCustomWidgets();
    }

    /**
     * Removes every widget and, only while a valid paper is open, adds one action or status button
     * plus a Back button. The board view has no widgets. The cases are tested in order: completed
     * and unclaimed gives Claim; item delivery not yet completed gives Turn In; claimed gives a
     * disabled button; anything else, such as an unfinished kill bounty, gives a disabled
     * in-progress button.
     */
    private void initCustomWidgets() {
        this.clearWidgets();

        if (selectedPaperIndex >= 0) {
            List<Bounty> list = this.menu.getBounties();
            if (selectedPaperIndex < list.size()) {
                Bounty b = list.get(selectedPaperIndex);
                
                // Same origin as the sheet drawn in renderBg. At offset 166 the buttons sit near
                // the bottom of the 204-high sheet; they span 18 to 158 and 168 to 292 across its
                // 310 width.
                int modalX = this.leftPos + 30;
                int modalY = this.topPos + 16;

                // Action Buttons layout inside the open modal paper
                if (b.isCompleted() && !b.isClaimed()) {
                    this.addRenderableWidget(Button.builder(Component.literal("§a§l✔ CLAIM REWARD"), btn -> {
                        if (this.minecraft != null && this.minecraft.gameMode != null) {
                            // Sends the paper index (0 to 2) as the menu button id. This screen
                            // does not change the Bounty itself.
                            this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, selectedPaperIndex);
                            if (this.minecraft.player != null) {
                                this.minecraft.player.playSound(SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, 1.0f, 1.0f);
                            }
                            // Reset before the rebuild so that the rebuild adds no buttons and the
                            // board is shown.
                            selectedPaperIndex = -1; // return to board
                            initCustomWidgets();
                        }
                    }).bounds(modalX + 18, modalY + 166, 140, 22).build());
                } else if (b.isItemDelivery() && !b.isCompleted()) {
                    this.addRenderableWidget(Button.builder(Component.literal("§e§l📦 TURN IN ITEMS"), btn -> {
                        if (this.minecraft != null && this.minecraft.gameMode != null) {
                            this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, selectedPaperIndex);
                            if (this.minecraft.player != null) {
                                this.minecraft.player.playSound(SoundEvents.BUNDLE_DROP_CONTENTS, 1.0f, 1.2f);
                            }
                            // Stays on the sheet; the rebuild reads the bounty as the menu holds
                            // it at this moment.
                            initCustomWidgets();
                        }
                    }).bounds(modalX + 18, modalY + 166, 140, 22).build());
                } else if (b.isClaimed()) {
                    Button claimedBtn = Button.builder(Component.literal("§8✔ Already Claimed"), btn -> {}).bounds(modalX + 18, modalY + 166, 140, 22).build();
                    // Inactive, so it draws greyed and ignores clicks; it only shows the state.
                    claimedBtn.active = false;
                    this.addRenderableWidget(claimedBtn);
                } else {
                    Button progBtn = Button.builder(Component.literal("§7⏳ Contract In Progress"), btn -> {}).bounds(modalX + 18, modalY + 166, 140, 22).build();
                    progBtn.active = false;
                    this.addRenderableWidget(progBtn);
                }

                // Close / Back Button
                this.addRenderableWidget(Button.builder(Component.literal("§c✖ Back to Board"), btn -> {
                    // Same reset as ESC and as clicking outside the sheet.
                    selectedPaperIndex = -1;
                    initCustomWidgets();
                }).bounds(modalX + 168, modalY + 166, 124, 22).build());
            }
        }
    }

    /**
     * Counts real elapsed time rather than ticks, so slow ticks do not slow the countdown.
     */
    @Override
    public void containerTick() {
        super.containerTick();
        long now = System.currentTimeMillis();
        // Example: 5000 ms left and 1200 ms since the last sync leaves 3800; 7000 ms elapsed gives
        // max(0, -2000) = 0.
        long diff = now - lastTimeSync;
        // When the clock has not moved, or has moved backwards, lastTimeSync is kept, so the
        // countdown waits until the clock passes it again.
        if (diff > 0) {
            this.localRemainingMs = Math.max(0, this.localRemainingMs - diff);
            this.lastTimeSync = now;
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Three papers are hard-coded here and in renderBg, so PAPER_LAYOUT must keep at least
        // three rows. Papers past the list size are blank and cannot be opened.
        if (button == 0 && selectedPaperIndex == -1) {
            // Check clicks on pinned papers
            for (int i = 0; i < 3; i++) {
                // Layout offsets become screen coordinates here, matching the paper positions used
                // when drawing.
                int px = this.leftPos + PAPER_LAYOUT[i][0];
                int py = this.topPos + PAPER_LAYOUT[i][1];
                int pw = PAPER_LAYOUT[i][2];
                int ph = PAPER_LAYOUT[i][3];

                // Bounds are inclusive on every edge, the same test renderBg uses for hover. The
                // papers do not overlap (the first ends at 124, the second starts at 139), so at
                // most one can match.
                if (i < this.menu.getBounties().size() && mouseX >= px && mouseX <= px + pw && mouseY >= py && mouseY <= py + ph) {
                    if (this.minecraft != null && this.minecraft.player != null) {
                        this.minecraft.player.playSound(SoundEvents.BOOK_PAGE_TURN, 1.0f, 1.1f);
                    }
                    selectedPaperIndex = i;
                    initCustomWidgets();
                    // Consumes the click so super does not also handle it.
                    return true;
                }
            }
        } else if (button == 0 && selectedPaperIndex >= 0) {
            // Click outside the modal contract sheet closes the modal
            int modalX = this.leftPos + 30;
            int modalY = this.topPos + 16;
            int modalW = 310;
            int modalH = 204;

            // Clicks on the 3-pixel dark frame around the sheet count as outside; for example,
            // mouseX = modalX - 1 closes it. Clicks inside fall through to super, which reaches
            // the Claim and Back buttons.
            if (mouseX < modalX || mouseX > modalX + modalW || mouseY < modalY || mouseY > modalY + modalH) {
                selectedPaperIndex = -1;
                initCustomWidgets();
                return true;
            }
        }
        // Also reached by right clicks and by left clicks on the board that hit no paper with a
        // bounty.
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // While a sheet is open, ESC only returns to the board.
        // Otherwise super handles it and closes the screen.
        if (keyCode == InputConstants.KEY_ESCAPE && selectedPaperIndex >= 0) {
            selectedPaperIndex = -1;
            initCustomWidgets();
            // Returning true keeps the key from reaching super, which would close the screen.
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        // Drawn after super.render so any tooltip sits above the panel and buttons.
        this.renderTooltip(graphics, mouseX, mouseY);
    }

    /**
     * Paints back to front: each fill covers what is already there, so the frame comes first, then
     * the panel, then the board or the sheet on top.
     */
    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = this.leftPos;
        int y = this.topPos;

        // Solid border drop shadow
        graphics.fill(x - 4, y - 4, x + imageWidth + 4, y + imageHeight + 4, 0xFF180D06);
        graphics.fill(x - 2, y - 2, x + imageWidth + 2, y + imageHeight + 2, 0xFF2A160B);

        // Decorative corner brackets
        drawCornerBracket(graphics, x - 2, y - 2, 12, 12);
        drawCornerBracket(graphics, x + imageWidth - 10, y - 2, 12, 12);
        drawCornerBracket(graphics, x - 2, y + imageHeight - 10, 12, 12);
        drawCornerBracket(graphics, x + imageWidth - 10, y + imageHeight - 10, 12, 12);

        // Dark leather panel background
        graphics.fill(x, y, x + imageWidth, y + imageHeight, 0xFF382212);
        // Draws a 1-pixel seam and a 14-pixel band every 16 pixels. The band shade alternates on
        // the absolute screen row (py / 16), not the panel-relative one: py = 96 gives 6, the
        // first shade; py = 112 gives 7, the second.
        for (int py = y + 4; py < y + imageHeight - 4; py += 16) {
            graphics.fill(x + 2, py, x + imageWidth - 2, py + 1, 0xFF221308);
            graphics.fill(x + 2, py + 1, x + imageWidth - 2, py + 15, py / 16 % 2 == 0 ? 0xFF3D2514 : 0xFF341E10);
        }

        // Header Plate
        graphics.fill(x + 24, y + 6, x + imageWidth - 24, y + 24, 0xFF201007);
        graphics.fill(x + 26, y + 8, x + imageWidth - 26, y + 22, 0xFF2B160B);
        graphics.fill(x + 26, y + 8, x + 28, y + 22, 0xFFC9A23F); // gold stripe left
        graphics.fill(x + imageWidth - 28, y + 8, x + imageWidth - 26, y + 22, 0xFFC9A23F);

        List<Bounty> list = this.menu.getBounties();
        // The else-if below also requires the index to be in range, so an index past the list
        // draws neither view.
        if (selectedPaperIndex == -1) {
            // Draw the 3 notice papers
            for (int i = 0; i < 3; i++) {
                int px = x + PAPER_LAYOUT[i][0];
                int py = y + PAPER_LAYOUT[i][1];
                int pw = PAPER_LAYOUT[i][2];
                int ph = PAPER_LAYOUT[i][3];

                // Hover highlights blank papers too, even though mouseClicked will not open them.
                boolean hovered = mouseX >= px && mouseX <= px + pw && mouseY >= py && mouseY <= py + ph;

                // Paper Drop Shadow
                graphics.fill(px + 2, py + 2, px + pw + 3, py + ph + 3, 0x88120803);

                // Paper Base
                int paperBg = hovered ? 0xFFFFF8E7 : 0xFFF2E4C6;
                int paperBorder = hovered ? 0xFFC9A23F : 0xFFBFA77D;
                graphics.fill(px, py, px + pw, py + ph, paperBg);
                graphics.fill(px, py, px + pw, py + 1, paperBorder);
                graphics.fill(px, py + ph - 1, px + pw, py + ph, paperBorder);
                graphics.fill(px, py, px + 1, py + ph, paperBorder);
                graphics.fill(px + pw - 1, py, px + pw, py + ph, paperBorder);

                // Turned Corner shading
                graphics.fill(px + pw - 6, py, px + pw, py + 6, 0xFFB3986A);

                // Red Pin icon
                int pinX = px + pw / 2;
                int pinY = py + 5;
                graphics.fill(pinX - 3, pinY - 3, pinX + 3, pinY + 3, 0xFF881C1C);
                graphics.fill(pinX - 2, pinY - 2, pinX + 2, pinY + 2, 0xFFB22E2E);
                graphics.fill(pinX - 1, pinY - 1, pinX + 1, pinY + 1, 0xFFE55353);

                // Papers with no bounty keep only the blank sheet, corner and pin.
                if (i < list.size()) {
                    Bounty b = list.get(i);

                    // Tag Header Badge
                    int badgeY = py + 11;
                    int badgeH = 13;
                    graphics.fill(px + 6, badgeY, px + pw - 6, badgeY + badgeH, 0xFF221308);
                    graphics.fill(px + 6, badgeY, px + pw - 6, badgeY + 1, 0xFF543319);
                    graphics.fill(px + 6, badgeY + badgeH - 1, px + pw - 6, badgeY + badgeH, 0xFF543319);
                    
                    // Item delivery is tested first. Otherwise a target containing "champion"
                    // (case-sensitive) marks the paper elite, and every other target is shown as
                    // wanted.
                    String tag = b.isItemDelivery() ? "§b📦 SUPPLY" : (b.getTarget().contains("champion") ? "§d👑 ELITE" : "§c⚔ WANTED");
                    graphics.drawCenteredString(this.font, Component.literal(tag), pinX, badgeY + 3, 0xFFFFFF);

                    // Wrap and center the title, at most two lines
                    List<FormattedCharSequence> titleLines = this.font.split(Component.literal("§0§l" + b.getTitle()), pw - 10);
                    int titleY = py + 28;
                    for (int t = 0; t < Math.min(2, titleLines.size()); t++) {
                        FormattedCharSequence line = titleLines.get(t);
                        int lineW = this.font.width(line);
                        graphics.drawString(this.font, line, pinX - (lineW / 2), titleY, 0x1A0E05, false);
                        titleY += 10;
                    }

                    // small horizontal divider line
                    graphics.fill(px + 8, py + 52, px + pw - 8, py + 53, 0xFFBFA77D);

                    // Status
                    int statY = py + 56;
                    // Same order of cases as the sheet's buttons: ready, then claimed, then
                    // progress.
                    if (b.isCompleted() && !b.isClaimed()) {
                        graphics.fill(px + 6, statY, px + pw - 6, statY + 15, 0xFF1B5E20);
                        graphics.fill(px + 6, statY, px + pw - 6, statY + 1, 0xFF388E3C);
                        graphics.drawCenteredString(this.font, Component.literal("§a§l✔ READY!"), pinX, statY + 4, 0xFFFFFF);
                    } else if (b.isClaimed()) {
                        graphics.fill(px + 6, statY, px + pw - 6, statY + 15, 0xFF3E3E3E);
                        graphics.drawCenteredString(this.font, Component.literal("§7✔ CLAIMED"), pinX, statY + 4, 0xCCCCCC);
                    } else {
                        String progText = b.getCurrentProgress() + " / " + b.getTargetCount();
                        graphics.drawCenteredString(this.font, Component.literal("§0§l" + progText), pinX, statY, 0x222222);
                        
                        // Thin progress tracking bar
                        int barW = pw - 20;
                        int barX = px + 10;
                        int barY = statY + 11;
                        graphics.fill(barX, barY, barX + barW, barY + 4, 0xFFCBB696);
                        // The ratio is capped at 1, and the divisor is at least 1, so a target of
                        // 0 does not divide by zero. Example: barW = 72 and progress 3 of 8 gives
                        // 0.375 × 72 = 27; a target of 0 with progress 2 gives a full bar.
                        int fillW = (int)(barW * Math.min(1.0, (double)b.getCurrentProgress() / Math.max(1, b.getTargetCount())));
                        if (fillW > 0) {
                            graphics.fill(barX, barY, barX + fillW, barY + 4, 0xFF2E7D32);
                        }
                    }

                    // Reward Footer
                    int rewBoxY = py + ph - 46;
                    int rewBoxH = 28;
                    graphics.fill(px + 5, rewBoxY, px + pw - 5, rewBoxY + rewBoxH, 0xFF20130A);
                    graphics.fill(px + 5, rewBoxY, px + pw - 5, rewBoxY + 1, 0xFF543319);
                    graphics.fill(px + 5, rewBoxY + rewBoxH - 1, px + pw - 5, rewBoxY + rewBoxH, 0xFF543319);

                    graphics.drawCenteredString(this.font, Component.literal("§7- REWARDS -"), pinX, rewBoxY + 3, 0x888888);
                    
                    StringBuilder rewLine = new StringBuilder();
                    // Each part is added only when above zero, and the trailing space is trimmed.
                    // Example: gold 5, silver 0, reputation 2 gives "5Au +2★". XP is never listed
                    // here, even when non-zero.
                    if (b.getRewardGoldCoins() > 0) rewLine.append("§e").append(b.getRewardGoldCoins()).append("Au ");
                    if (b.getRewardSilverCoins() > 0) rewLine.append("§f").append(b.getRewardSilverCoins()).append("Ag ");
                    if (b.getRewardReputation() > 0) rewLine.append("§a+").append(b.getRewardReputation()).append("★");
                    if (rewLine.isEmpty()) rewLine.append("§7XP Only");
                    
                    graphics.drawCenteredString(this.font, Component.literal(rewLine.toString().trim()), pinX, rewBoxY + 14, 0xFFFFFF);
                    
                    // Click Instructions
                    String prompt = hovered ? "§2§l[ OPEN ]" : "§8(Click to view)";
                    graphics.drawCenteredString(this.font, Component.literal(prompt), pinX, py + ph - 13, 0x555555);
                }
            }

            // Refresh Clock Timer Bar at bottom center
            int timerW = 250;
            // Centres the bar: (370 - 250) / 2 = 60 pixels from the panel's left edge.
            int timerX = x + (imageWidth - timerW) / 2;
            int timerY = y + 202;
            graphics.fill(timerX, timerY, timerX + timerW, timerY + 20, 0xFF201007);
            graphics.fill(timerX + 1, timerY + 1, timerX + timerW - 1, timerY + 19, 0xFF2B160B);
            graphics.fill(timerX + 1, timerY + 1, timerX + timerW - 1, timerY + 2, 0xFFC9A23F); // gold stripe top
            
            // Minutes are not wrapped into hours: 3725000 ms is 3725 s, shown as 62m 05s.
            long mins = (localRemainingMs / 1000) / 60;
            long secs = (localRemainingMs / 1000) % 60;
            String timerText = String.format("⌛ Next Board Refresh in: %02dm %02ds", mins, secs);
            graphics.drawCenteredString(this.font, Component.literal("§e" + timerText), timerX + timerW / 2, timerY + 6, 0xFFFF55);
        } else if (selectedPaperIndex >= 0 && selectedPaperIndex < list.size()) {
            // OPENED CONTRACT MODAL SHEET
            // Background dimming overlay
            graphics.fill(x - 4, y - 4, x + imageWidth + 4, y + imageHeight + 4, 0xDD0A0503);

            Bounty b = list.get(selectedPaperIndex);
            
            int modalX = x + 30;
            int modalY = y + 16;
            int modalW = 310;
            int modalH = 204;

            // Large contract layout frame
            graphics.fill(modalX - 3, modalY - 3, modalX + modalW + 3, modalY + modalH + 3, 0xFF1B0E06);
            graphics.fill(modalX, modalY, modalX + modalW, modalY + modalH, 0xFFF9EEDD);
            
            // Contract sheet borders
            graphics.fill(modalX + 4, modalY + 4, modalX + modalW - 4, modalY + 6, 0xFFC9A23F);
            graphics.fill(modalX + 4, modalY + modalH - 6, modalX + modalW - 4, modalY + modalH - 4, 0xFFC9A23F);
            graphics.fill(modalX + 4, modalY + 4, modalX + 6, modalY + modalH - 4, 0xFFC9A23F);
            graphics.fill(modalX + modalW - 6, modalY + 4, modalX + modalW - 4, modalY + modalH - 4, 0xFFC9A23F);

            // Stamped sheet headline
            String modalHeader = b.isItemDelivery() ? "§1§l📦 MERCHANT GUILD SUPPLY CONTRACT 📦" : "§4§l⚔ OFFICIAL HORIZON BOUNTY CONTRACT ⚔";
            graphics.drawCenteredString(this.font, Component.literal(modalHeader), modalX + modalW / 2, modalY + 12, 0x000000);

            // Target Description block
            graphics.drawString(this.font, Component.literal("§0§lObjective: §2" + b.getTitle()), modalX + 16, modalY + 28, 0x000000, false);
            
            // Wrap description
            List<FormattedCharSequence> descLines = this.font.split(Component.literal("§8\"" + b.getDescription() + "\""), modalW - 32);
            // Every description line is drawn, so a long description pushes everything below it
            // further down.
            int curY = modalY + 42;
            for (FormattedCharSequence line : descLines) {
                graphics.drawString(this.font, line, modalX + 16, curY, 0x333333, false);
                curY += 10;
            }

            // Contract details
            curY = Math.max(curY + 4, modalY + 68);
            graphics.drawString(this.font, Component.literal("§0Target: §5" + b.getTarget()), modalX + 16, curY, 0x000000, false);
            curY += 12;
            
            // Claimed is tested before completed, so a claimed bounty never shows as ready.
            String statusStr = b.isClaimed() ? "§8§lCLAIMED" : b.isCompleted() ? "§2§lCOMPLETED (Ready to Claim)" : "§e§lIN PROGRESS (" + b.getCurrentProgress() + " / " + b.getTargetCount() + ")";
            graphics.drawString(this.font, Component.literal("§0Status: " + statusStr), modalX + 16, curY, 0x000000, false);
            curY += 12;

            // Contract Progress Bar
            int barW = modalW - 32;
            graphics.fill(modalX + 16, curY, modalX + 16 + barW, curY + 8, 0xFFD8C7A7);
            // Same capped ratio as the board bar, over barW = 278.
            int fillW = (int)(barW * Math.min(1.0, (double)b.getCurrentProgress() / Math.max(1, b.getTargetCount())));
            if (fillW > 0) {
                graphics.fill(modalX + 16, curY, modalX + 16 + fillW, curY + 8, 0xFF388E3C);
            }
            curY += 14;

            // Payout Box Details
            graphics.fill(modalX + 16, curY, modalX + modalW - 16, curY + 38, 0xFF20130A);
            graphics.fill(modalX + 16, curY, modalX + modalW - 16, curY + 1, 0xFFC9A23F);
            graphics.fill(modalX + 16, curY + 37, modalX + modalW - 16, curY + 38, 0xFFC9A23F);

            graphics.drawString(this.font, Component.literal("§e§lGuaranteed Rewards on Completion:"), modalX + 22, curY + 5, 0xFFFFDD, false);
            
            StringBuilder rewCoins = new StringBuilder();
            if (b.getRewardGoldCoins() > 0) rewCoins.append("§6").append(b.getRewardGoldCoins()).append(" Gold ");
            if (b.getRewardSilverCoins() > 0) rewCoins.append("§f").append(b.getRewardSilverCoins()).append(" Silver ");
            // Unlike the board, reputation and XP below are always shown, including when zero.
            if (rewCoins.isEmpty()) rewCoins.append("§7None ");

            String rewRep = "§a+" + b.getRewardReputation() + " Reputation";
            String rewXp = "§b+" + b.getRewardXp() + " XP";

            graphics.drawString(this.font, Component.literal("💰 " + rewCoins.toString() + "  🌟 " + rewRep + "  ✨ " + rewXp), modalX + 22, curY + 21, 0xFFFFFF, false);
        }
    }

    /**
     * Draws only a top edge and a left edge of the given lengths, whichever corner it is called
     * for, so all four brackets face the same way.
     */
    private void drawCornerBracket(GuiGraphics graphics, int x, int y, int w, int h) {
        graphics.fill(x, y, x + w, y + 2, 0xFFC9A23F); // top horizontal
        graphics.fill(x, y, x + 2, y + h, 0xFFC9A23F); // left vertical
        graphics.fill(x + 1, y + 1, x + 3, y + 3, 0xFFFFE599); // small gold inner core
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // Any value other than -1 hides the title, matching the sheet drawn over the panel in
        // renderBg.
        if (selectedPaperIndex != -1) {
            return; // the open contract covers the title
        }

        // Label coordinates are relative to the panel origin: x = 185 is the panel centre, and y =
        // 10 falls inside the header plate, which runs from 6 to 24. Super is not called, so the
        // base title and inventory labels are not drawn.
        graphics.drawCenteredString(this.font, Component.literal("§6§l✦ HORIZON NOTICE BOARD ✦"), this.imageWidth / 2, 10, 0xFFFFFF);
    }
}
