/*
 * Draws a custom bottom-left player HUD: a stone-framed avatar with the player's face, a
 * nameplate, a food bar and a health bar. The Pre-layer handler cancels the vanilla health and
 * food layers, and render draws their replacement. render reads everything from the local player
 * on each call and keeps no state between frames. It works out one bar width from maximum health
 * and screen width, then stacks the nameplate, hunger row and health row to the right of the
 * avatar. Both rows are built from the same badge, track and gradient-fill helpers.
 */
package Ege.ege_horizon.client.hud;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.PlayerFaceRenderer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/**
 * Registered on the event bus for the client side only, so the static subscriber method is picked
 * up without manual registration.
 */
@EventBusSubscriber(modid = "ege_horizon", value = Dist.CLIENT)
public class RpgPlayerHud {

    // ─── Palette ─────────────────────────────────────────────────────────────

    private static final int C_OUTLINE = 0xFF121620;

    /**
     * Stone shades run from darkest to lightest. LIGHT lines the top and left inner edges, DARK
     * the bottom and right, and SPEC marks the small highlight pixels, which gives a bevelled
     * look.
     */
    private static final int C_STONE_DARK = 0xFF1D2430;
    private static final int C_STONE_MID = 0xFF2F394D;
    private static final int C_STONE_LIGHT = 0xFF4D5B75;
    private static final int C_STONE_SPEC = 0xFF788AA8;

    /**
     * The cyan is used only for the two rune pixels on the avatar frame. TRACK_BG is the empty
     * inside of bars, badges and the face backing.
     */
    private static final int C_RUNE_CYAN = 0xFF65D5EB;
    private static final int C_TRACK_BG = 0xFF0E1219;

    /**
     * Each bar colour set has four entries: TOP fades to MID over the upper half, MID fades to BOT
     * over the lower half, and GLOSS is the one-pixel line across the top (see drawGradientFill).
     */
    private static final int C_HP_TOP = 0xFFFF3B56;
    private static final int C_HP_MID = 0xFFE01232;
    private static final int C_HP_BOT = 0xFF990820;
    private static final int C_HP_GLOSS = 0xFFFF94A6;

    private static final int C_POISON_TOP = 0xFF52D62A;
    private static final int C_POISON_MID = 0xFF2D9C17;
    private static final int C_POISON_BOT = 0xFF196309;
    private static final int C_POISON_GLOSS = 0xFF9AF77F;

    private static final int C_WITHER_TOP = 0xFF463A46;
    private static final int C_WITHER_MID = 0xFF2A222A;
    private static final int C_WITHER_BOT = 0xFF171217;
    private static final int C_WITHER_GLOSS = 0xFF786578;

    private static final int C_FROST_TOP = 0xFF5EE2FF;
    private static final int C_FROST_MID = 0xFF23A7DA;
    private static final int C_FROST_BOT = 0xFF11618A;
    private static final int C_FROST_GLOSS = 0xFFABF0FF;

    private static final int C_ABS_TOP = 0xFFFFD700;
    private static final int C_ABS_MID = 0xFFE6A800;
    private static final int C_ABS_BOT = 0xFF996B00;
    private static final int C_ABS_GLOSS = 0xFFFFF199;

    private static final int C_FOOD_TOP = 0xFFFFA02B;
    private static final int C_FOOD_MID = 0xFFEB6800;
    private static final int C_FOOD_BOT = 0xFFB34A00;
    private static final int C_FOOD_GLOSS = 0xFFFFE5AB;

    /**
     * The ROT set colours the food bar while the Hunger effect is active.
     */
    private static final int C_ROT_TOP = 0xFF7F912B;
    private static final int C_ROT_MID = 0xFF5D6B1A;
    private static final int C_ROT_BOT = 0xFF3F4A10;
    private static final int C_ROT_GLOSS = 0xFFBDD15E;

    // ─── Event ───────────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onRenderGuiLayerPre(RenderGuiLayerEvent.Pre event) {
        // Only these two vanilla layers are cancelled; other layers are left untouched.
        if (event.getName().equals(VanillaGuiLayers.PLAYER_HEALTH) || event.getName().equals(VanillaGuiLayers.FOOD_LEVEL)) {
            event.setCanceled(true);
        }
    }

    // ─── Entry point ─────────────────────────────────────────────────────────

    public static void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        // When the GUI is hidden, nothing is drawn.
        if (mc.options.hideGui)
            return;

        LocalPlayer player = mc.player;
        // There is no player before a world is loaded, and spectators get no bars.
        if (player == null || player.isSpectator())
            return;

        final int startX = 8;
        // The avatar is 40 tall and its bottom rivet reaches y + 44, so it ends 2 pixels above the
        // bottom of the screen.
        final int startY = graphics.guiHeight() - 46;

        final float maxHp = player.getMaxHealth();
        // Health is clamped at 0 so the bar and text never go negative.
        final float currentHp = Math.max(0, player.getHealth());
        final float absorption = player.getAbsorptionAmount();

        final int barW = calculateBarWidth(maxHp, graphics.guiWidth());
        // The rows put a 13-wide badge and a 2-pixel gap before each bar, so a nameplate of barW +
        // 15 spans the same width as the rows under it.
        final int nameplateW = barW + 15;

        drawAvatarFrame(graphics, player, startX, startY);

        // The 40-wide frame plus its right rivet reaches x + 44, so the column starts there.
        int rightX = startX + 44;

        int nameplateY = startY + 1;
        drawNameplate(graphics, mc, player, rightX, nameplateY, nameplateW);

        // The 12-tall nameplate plus a 2-pixel gap puts hunger at +14. The 11-tall hunger row plus
        // a gap puts health at +13, ending at startY + 39, inside the avatar's height.
        int hungerY = nameplateY + 14;
        drawHungerRow(graphics, mc, player, rightX, hungerY, barW);

        int healthY = hungerY + 13;
        drawHealthRow(graphics, mc, player, rightX, healthY, barW, currentHp, maxHp, absorption);
    }

    /**
     * Grows the bar by 1.5 pixels for each point of max health above 20, capped at 215 and at
     * space tied to the centred 182-wide hotbar, but never below 75. For example, maxHp 40 on a
     * 480-wide GUI gives target 115, hotbarLeft 149, maxAvailable 93, so the result is 93. At
     * maxHp 20 the target is 85.
     */
    public static int calculateBarWidth(float maxHp, int guiWidth) {
        int baseWidth = 85;
        int extraWidth = (int) Math.max(0, (maxHp - 20f) * 1.5f);
        int targetWidth = baseWidth + extraWidth;
        int hotbarLeft = (guiWidth - 182) / 2;
        int maxAvailable = Math.max(75, hotbarLeft - 56);
        return Math.min(Math.min(215, targetWidth), maxAvailable);
    }

    // ─── Avatar frame ────────────────────────────────────────────────────────

    private static void drawAvatarFrame(GuiGraphics g, LocalPlayer player, int x, int y) {
        final int w = 40;
        final int h = 40;

        // Two overlapping rectangles make a 40×40 box with 2-pixel cut corners. The outline edges
        // and diagonal corner pixels below trace that shape.
        g.fill(x + 2, y, x + w - 2, y + h, C_STONE_MID);
        g.fill(x, y + 2, x + w, y + h - 2, C_STONE_MID);

        g.fill(x + 2, y, x + w - 2, y + 1, C_OUTLINE);
        g.fill(x + 2, y + h - 1, x + w - 2, y + h, C_OUTLINE);
        g.fill(x, y + 2, x + 1, y + h - 2, C_OUTLINE);
        g.fill(x + w - 1, y + 2, x + w, y + h - 2, C_OUTLINE);

        g.fill(x + 1, y + 1, x + 2, y + 2, C_OUTLINE);
        g.fill(x + w - 2, y + 1, x + w - 1, y + 2, C_OUTLINE);
        g.fill(x + 1, y + h - 2, x + 2, y + h - 1, C_OUTLINE);
        g.fill(x + w - 2, y + h - 2, x + w - 1, y + h - 1, C_OUTLINE);

        // Top and left edges are lit, bottom and right are shaded.
        g.fill(x + 2, y + 1, x + w - 2, y + 2, C_STONE_LIGHT);
        g.fill(x + 1, y + 2, x + 2, y + h - 2, C_STONE_LIGHT);
        g.fill(x + 2, y + h - 2, x + w - 2, y + h - 1, C_STONE_DARK);
        g.fill(x + w - 2, y + 2, x + w - 1, y + h - 2, C_STONE_DARK);

        // An L of highlight pixels sits in the top-left inner corner.
        g.fill(x + 2, y + 2, x + 4, y + 3, C_STONE_SPEC);
        g.fill(x + 2, y + 3, x + 3, y + 4, C_STONE_SPEC);

        // Pixel rivets on edges
        int cx = x + w / 2;
        // The rivets are centred on each side. The top and left rivets use the mid shade and the
        // bottom and right ones the dark shade, matching the bevel's lighting.
        int cy = y + h / 2;
        g.fill(cx - 3, y - 2, cx + 3, y, C_STONE_MID);
        g.fill(cx - 1, y - 3, cx + 1, y - 2, C_STONE_SPEC);
        g.fill(cx - 3, y - 2, cx - 2, y - 1, C_OUTLINE);
        g.fill(cx + 2, y - 2, cx + 3, y - 1, C_OUTLINE);
        g.fill(cx - 1, y - 4, cx + 1, y - 3, C_OUTLINE);

        g.fill(cx - 3, y + h, cx + 3, y + h + 2, C_STONE_DARK);
        g.fill(cx - 1, y + h + 2, cx + 1, y + h + 3, C_STONE_DARK);
        g.fill(cx - 3, y + h + 1, cx - 2, y + h + 2, C_OUTLINE);
        g.fill(cx + 2, y + h + 1, cx + 3, y + h + 2, C_OUTLINE);
        g.fill(cx - 1, y + h + 3, cx + 1, y + h + 4, C_OUTLINE);

        g.fill(x - 2, cy - 3, x, cy + 3, C_STONE_MID);
        g.fill(x - 3, cy - 1, x - 2, cy + 1, C_STONE_SPEC);
        g.fill(x - 2, cy - 3, x - 1, cy - 2, C_OUTLINE);
        g.fill(x - 2, cy + 2, x - 1, cy + 3, C_OUTLINE);
        g.fill(x - 4, cy - 1, x - 3, cy + 1, C_OUTLINE);

        g.fill(x + w, cy - 3, x + w + 2, cy + 3, C_STONE_DARK);
        g.fill(x + w + 2, cy - 1, x + w + 3, cy + 1, C_STONE_DARK);
        g.fill(x + w + 1, cy - 3, x + w + 2, cy - 2, C_OUTLINE);
        g.fill(x + w + 1, cy + 2, x + w + 2, cy + 3, C_OUTLINE);
        g.fill(x + w + 3, cy - 1, x + w + 4, cy + 1, C_OUTLINE);

        // The rune sits on the left inner edge, below the vertical centre.
        g.fill(x + 1, cy + 6, x + 2, cy + 9, C_RUNE_CYAN);
        g.fill(x + 2, cy + 8, x + 3, cy + 10, C_RUNE_CYAN);

        int faceX = x + 4;
        int faceY = y + 4;
        int faceSize = 32;

        // The dark backing is one pixel larger than the face on every side.
        g.fill(faceX - 1, faceY - 1, faceX + faceSize + 1, faceY + faceSize + 1, C_TRACK_BG);
        // The 32-pixel face is inset 4 pixels, which centres it in the 40-pixel frame, and it is
        // drawn from the player's current skin texture.
        PlayerFaceRenderer.draw(g, player.getSkin().texture(), faceX, faceY, faceSize);
    }

    // ─── Nameplate ──────────────────────────────────────────────────────────

    private static void drawNameplate(GuiGraphics g, Minecraft mc, LocalPlayer player, int x, int y, int w) {
        final int h = 12;

        // Uses the same box layering as drawBadgeFrame but with 1-pixel cut corners and a slightly
        // lighter inner colour.
        g.fill(x + 1, y, x + w - 1, y + h, C_STONE_MID);
        g.fill(x, y + 1, x + w, y + h - 1, C_STONE_MID);

        g.fill(x + 1, y, x + w - 1, y + 1, C_OUTLINE);
        g.fill(x + 1, y + h - 1, x + w - 1, y + h, C_OUTLINE);
        g.fill(x, y + 1, x + 1, y + h - 1, C_OUTLINE);
        g.fill(x + w - 1, y + 1, x + w, y + h - 1, C_OUTLINE);

        g.fill(x + 1, y + 1, x + w - 1, y + 2, C_STONE_LIGHT);
        g.fill(x + 1, y + h - 2, x + w - 1, y + h - 1, C_STONE_DARK);

        g.fill(x + 2, y + 2, x + w - 2, y + h - 2, 0xFF1B2330); // Dark subtle inner

        String name = player.getGameProfile().getName();
        // §f§l makes the name white and bold. It is centred on the plate's midpoint.
        g.drawCenteredString(mc.font, "§f§l" + name, x + w / 2, y + 2, 0xFFFFFF);
    }

    // ─── Hunger row ─────────────────────────────────────────────────────────

    private static void drawHungerRow(GuiGraphics g, Minecraft mc, LocalPlayer player, int x, int y, int barW) {
        final int h = 11;
        // The 13×11 badge holds a 9×9 icon drawn at offset (2, 1).
        final int badgeW = 13; // Icon size for both

        drawBadgeFrame(g, x, y, badgeW, h);

        // The same Hunger check later switches the bar to the rot colours, so the icon and the bar
        // agree.
        ResourceLocation foodSprite = player.hasEffect(MobEffects.HUNGER)
                ? ResourceLocation.withDefaultNamespace("hud/food_full_hunger")
                : ResourceLocation.withDefaultNamespace("hud/food_full");
        g.blitSprite(foodSprite, x + 2, y + 1, 9, 9);

        int barX = x + badgeW + 2;

        drawBarTrack(g, barX, y, barW, h);

        int foodLevel = player.getFoodData().getFoodLevel();
        // Food level 0–20 maps to 0–1. With barW 85 and food 7, innerW is 81 and fillW is
        // round(28.35) = 28.
        float ratio = Math.max(0f, Math.min(1f, foodLevel / 20f));

        int innerX = barX + 2;
        int innerY = y + 2;
        int innerW = barW - 4;
        int innerH = h - 4;
        int fillW = Math.round(innerW * ratio);

        // An empty bar draws nothing, so the track background shows through.
        if (fillW > 0) {
            boolean rot = player.hasEffect(MobEffects.HUNGER);
            int top = rot ? C_ROT_TOP : C_FOOD_TOP;
            int mid = rot ? C_ROT_MID : C_FOOD_MID;
            int bot = rot ? C_ROT_BOT : C_FOOD_BOT;
            int gloss = rot ? C_ROT_GLOSS : C_FOOD_GLOSS;
            drawGradientFill(g, innerX, innerY, fillW, innerH, top, mid, bot, gloss);
        }

        // Shows only the raw food level out of 20.
        String txt = foodLevel + " / 20";
        g.drawCenteredString(mc.font, txt, barX + barW / 2, y + 2, 0xFFFFFF);
    }

    // ─── Health row ─────────────────────────────────────────────────────────

    private static void drawHealthRow(GuiGraphics g, Minecraft mc, LocalPlayer player,
            int x, int y, int barW,
            float currentHp, float maxHp, float absorption) {
        final int h = 11;
        final int badgeW = 13;

        drawBadgeFrame(g, x, y, badgeW, h);

        ResourceLocation heartSprite = ResourceLocation.withDefaultNamespace("hud/heart/full");
        // Priority is poison, then wither, then fully frozen. The colour choice below uses the
        // same order, so the icon and the bar always match.
        if (player.hasEffect(MobEffects.POISON)) {
            heartSprite = ResourceLocation.withDefaultNamespace("hud/heart/poisoned_full");
        } else if (player.hasEffect(MobEffects.WITHER)) {
            heartSprite = ResourceLocation.withDefaultNamespace("hud/heart/withered_full");
        } else if (player.isFullyFrozen()) {
            heartSprite = ResourceLocation.withDefaultNamespace("hud/heart/frozen_full");
        }
        g.blitSprite(heartSprite, x + 2, y + 1, 9, 9);

        int barX = x + badgeW + 2;

        drawBarTrack(g, barX, y, barW, h);

        // With currentHp 15, maxHp 20 and barW 85, innerW is 81 and hpFillW is round(60.75) = 61.
        float hpRatio = Math.max(0f, Math.min(1f, currentHp / maxHp));

        int innerX = barX + 2;
        int innerY = y + 2;
        int innerW = barW - 4;
        int innerH = h - 4;
        int hpFillW = Math.round(innerW * hpRatio);

        int top = C_HP_TOP, mid = C_HP_MID, bot = C_HP_BOT, gloss = C_HP_GLOSS;
        if (player.hasEffect(MobEffects.POISON)) {
            top = C_POISON_TOP;
            mid = C_POISON_MID;
            bot = C_POISON_BOT;
            gloss = C_POISON_GLOSS;
        } else if (player.hasEffect(MobEffects.WITHER)) {
            top = C_WITHER_TOP;
            mid = C_WITHER_MID;
            bot = C_WITHER_BOT;
            gloss = C_WITHER_GLOSS;
        } else if (player.isFullyFrozen()) {
            top = C_FROST_TOP;
            mid = C_FROST_MID;
            bot = C_FROST_BOT;
            gloss = C_FROST_GLOSS;
        }

        if (hpFillW > 0)
            drawGradientFill(g, innerX, innerY, hpFillW, innerH, top, mid, bot, gloss);

        // Absorption continues right after the health fill and is clipped to the rest of the
        // track. With 8 absorption, round(81 × 0.4) = 32 is limited to 81 − 61 = 20, so gold fills
        // the remainder.
        if (absorption > 0) {
            float absRatio = Math.max(0f, Math.min(1f, absorption / maxHp));
            int absFillW = Math.min(innerW - hpFillW, Math.round(innerW * absRatio));
            if (absFillW > 0)
                drawGradientFill(g, innerX + hpFillW, innerY, absFillW, innerH, C_ABS_TOP, C_ABS_MID, C_ABS_BOT,
                        C_ABS_GLOSS);
        }

        String hpText;
        if (absorption > 0) {
            // %.0f rounds values to whole numbers. With absorption the spaces around the slash are
            // dropped, and §6 turns the bracketed bonus gold, e.g. "15/20 HP (+8)".
            hpText = String.format("%.0f/%.0f HP §6(+%.0f)", currentHp, maxHp, absorption);
        } else {
            hpText = String.format("%.0f / %.0f HP", currentHp, maxHp);
        }

        g.drawCenteredString(mc.font, hpText, barX + barW / 2, y + 2, 0xFFFFFF);
    }

    // ─── Shared helpers ──────────────────────────────────────────────────────

    private static void drawBadgeFrame(GuiGraphics g, int x, int y, int w, int h) {
        // Builds a box with 1-pixel cut corners, an outline, a bevel, and a dark inside inset 2
        // pixels.
        g.fill(x + 1, y, x + w - 1, y + h, C_STONE_MID);
        g.fill(x, y + 1, x + w, y + h - 1, C_STONE_MID);

        g.fill(x + 1, y, x + w - 1, y + 1, C_OUTLINE);
        g.fill(x + 1, y + h - 1, x + w - 1, y + h, C_OUTLINE);
        g.fill(x, y + 1, x + 1, y + h - 1, C_OUTLINE);
        g.fill(x + w - 1, y + 1, x + w, y + h - 1, C_OUTLINE);

        g.fill(x + 1, y + 1, x + w - 1, y + 2, C_STONE_LIGHT);
        g.fill(x + 1, y + h - 2, x + w - 1, y + h - 1, C_STONE_DARK);

        g.fill(x + 2, y + 2, x + w - 2, y + h - 2, C_TRACK_BG);
    }

    /**
     * Same geometry as drawBadgeFrame. The dark inside starts 2 pixels in, which matches the
     * innerX and innerY the rows use for their fills.
     */
    private static void drawBarTrack(GuiGraphics g, int x, int y, int w, int h) {
        g.fill(x + 1, y, x + w - 1, y + h, C_STONE_MID);
        g.fill(x, y + 1, x + w, y + h - 1, C_STONE_MID);

        g.fill(x + 1, y, x + w - 1, y + 1, C_OUTLINE);
        g.fill(x + 1, y + h - 1, x + w - 1, y + h, C_OUTLINE);
        g.fill(x, y + 1, x + 1, y + h - 1, C_OUTLINE);
        g.fill(x + w - 1, y + 1, x + w, y + h - 1, C_OUTLINE);

        g.fill(x + 1, y + 1, x + w - 1, y + 2, C_STONE_LIGHT);
        g.fill(x + 1, y + h - 2, x + w - 1, y + h - 1, C_STONE_DARK);

        g.fill(x + 2, y + 2, x + w - 2, y + h - 2, C_TRACK_BG);
    }

    private static void drawGradientFill(GuiGraphics g, int x, int y, int w, int h,
            int top, int mid, int bot, int gloss) {
        // The height splits into two gradients. For the rows' inner height of 7, halfH is 3, so
        // top fades to mid over 3 rows and mid to bot over 4.
        int halfH = h / 2;
        g.fillGradient(x, y, x + w, y + halfH, top, mid);
        g.fillGradient(x, y + halfH, x + w, y + h, mid, bot);
        // The gloss line is drawn last and overwrites the first gradient row.
        g.fill(x, y, x + w, y + 1, gloss);
    }
}
