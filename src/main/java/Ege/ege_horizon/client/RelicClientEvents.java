/*
 * Client-only handlers that apply relic movement effects each tick and draw HUD and inventory
 * overlays. The tick handler first advances the client possession state. It then gives Waxen Wings
 * holders up to two mid-air boosts per airborne span and strips jump input and upward motion from
 * Titan Anchor holders. The in-game HUD handler draws a soul-count badge and a possession border
 * and banner. The screen handler draws a wallet banner above the survival or creative inventory,
 * splitting one balance into four coin denominations. Static fields carry the air-jump state
 * across ticks and cache item stacks across frames.
 */
package Ege.ege_horizon.client;

import Ege.ege_horizon.boss.client.ClientPossessionData;
import Ege.ege_horizon.event.RelicEvents;
import Ege.ege_horizon.item.ModItems;
import Ege.ege_horizon.network.ClientSoulData;
import Ege.ege_horizon.network.ClientWalletData;
import Ege.ege_horizon.wallet.WalletManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;

/**
 * Registered on the client distribution only, so these static handlers and their shared static
 * fields never load on a dedicated server.
 */
@EventBusSubscriber(modid = "ege_horizon", value = Dist.CLIENT)
public class RelicClientEvents {

    // ── Wing Jump state ──
    private static int airJumps = 0;
    /**
     * True while the current jump press has already been used, either by a ground jump or by an
     * air boost; a new boost needs it cleared first.
     */
    private static boolean wasJumpPressed = false;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // Advance the client-side possession state
        ClientPossessionData.clientTick();

        // The possession state above advances before the player null check, so it keeps ticking
        // even with no player loaded.
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // While riding, the method returns before both relic blocks, so air-jump counters are
        // neither used nor reset until the player dismounts.
        if (player == null || player.isPassenger()) return;

        // ── 1. Waxen Wings Double-Jump (Resets on solid ground) ──
        if (RelicEvents.hasRelic(player, ModItems.WAXEN_WINGS.get())) {
            if (player.onGround()) {
                // Reset multi-jumps once the player touches solid ground. The ground jump's own
                // press counts as used, so an air boost needs a fresh press.
                airJumps = 0;
                wasJumpPressed = true;
            } else {
                boolean isJumping = mc.options.keyJump.isDown();
                // Edge-triggered: holding jump gives one boost per press, and the flag clears only
                // once the key is released mid-air.
                if (isJumping && !wasJumpPressed) {
                    // Boosts are allowed while the count is 0 or 1, giving two boosts per airborne
                    // span; a third press does nothing until landing.
                    if (airJumps < 2) {
                        airJumps++;
                        wasJumpPressed = true;
                        
                        // Launch player straight up in the air
                        Vec3 vel = player.getDeltaMovement();
                        // Vertical speed is set to an absolute 0.60 instead of being added to, so
                        // any downward speed is discarded while horizontal momentum is kept.
                        player.setDeltaMovement(new Vec3(vel.x, 0.60D, vel.z));
                        
                        // Particle and sound effects
                        player.level().addParticle(ParticleTypes.CLOUD, player.getX(), player.getY() + 0.2, player.getZ(), 0.0, 0.05, 0.0);
                        player.playSound(SoundEvents.ENDER_DRAGON_FLAP, 0.8f, 1.4f);
                    }
                } else if (!isJumping) {
                    // Releasing the key mid-air re-arms the edge trigger; during a held press
                    // neither branch runs.
                    wasJumpPressed = false;
                }
            }
        }

        // ── 2. Anchor Ascent Delta Override ──
        if (RelicEvents.hasRelic(player, ModItems.TITAN_ANCHOR.get())) {
            // This block runs after the wings block, so a player holding both relics has a wings
            // boost zeroed in the same tick. The jump key is forced up each tick, and only
            // positive vertical speed is cleared, so falling still works.
            if (mc.options.keyJump.isDown()) mc.options.keyJump.setDown(false);
            Vec3 vel = player.getDeltaMovement();
            if (vel.y > 0) player.setDeltaMovement(new Vec3(vel.x, 0.0, vel.z));
        }
    }

    // ── Cached item stacks for the render loop ──
    private static ItemStack platStack = null;
    private static ItemStack goldStack = null;
    private static ItemStack silverStack = null;
    private static ItemStack copperStack = null;

    /**
     * The stack is built lazily and only once the registry entry is bound; until then EMPTY is
     * returned without caching, and the next call tries again. The same pattern applies to every
     * cached stack below.
     */
    private static ItemStack getPlatStack() {
        if (platStack == null && ModItems.PLATINUM_HORIZON_COIN.isBound()) platStack = new ItemStack(ModItems.PLATINUM_HORIZON_COIN.get());
        return platStack != null ? platStack : ItemStack.EMPTY;
    }

    private static ItemStack getGoldStack() {
        if (goldStack == null && ModItems.GOLD_HORIZON_COIN.isBound()) goldStack = new ItemStack(ModItems.GOLD_HORIZON_COIN.get());
        return goldStack != null ? goldStack : ItemStack.EMPTY;
    }

    private static ItemStack getSilverStack() {
        if (silverStack == null && ModItems.SILVER_HORIZON_COIN.isBound()) silverStack = new ItemStack(ModItems.SILVER_HORIZON_COIN.get());
        return silverStack != null ? silverStack : ItemStack.EMPTY;
    }

    private static ItemStack getCopperStack() {
        if (copperStack == null && ModItems.COPPER_HORIZON_COIN.isBound()) copperStack = new ItemStack(ModItems.COPPER_HORIZON_COIN.get());
        return copperStack != null ? copperStack : ItemStack.EMPTY;
    }

    // ── Soul Ring HUD item cache ──
    private static ItemStack soulRingStack = null;
    private static ItemStack getSoulRingStack() {
        if (soulRingStack == null && ModItems.SOUL_HARVEST_RING.isBound()) soulRingStack = new ItemStack(ModItems.SOUL_HARVEST_RING.get());
        return soulRingStack != null ? soulRingStack : ItemStack.EMPTY;
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // Nothing is drawn while the GUI is hidden, which covers both the soul badge and the
        // possession overlay.
        if (player == null || mc.options.hideGui) return;

        // ── 3. Soul Harvest Ring HUD (badge with item icon, bottom-left) ──
        if (RelicEvents.hasRelic(player, ModItems.SOUL_HARVEST_RING.get())) {
            int souls = ClientSoulData.getSouls();
            GuiGraphics guiGraphics = event.getGuiGraphics();
            int screenHeight = guiGraphics.guiHeight();
            int soulsY = screenHeight - 24; // 24 from the bottom
            int x = 8;
            // Section-sign codes colour the label, count and limit; the count is printed as
            // received and is not clamped to the displayed 20.
            String soulText = "§b☠ Souls: §f" + souls + "§7/20";
            int soulWidth = mc.font.width(soulText);

            // Background badge
            guiGraphics.fill(x - 4, soulsY - 2, x + 20 + soulWidth + 6, soulsY + 18, 0xAA000000);
            // Left accent bar
            guiGraphics.fill(x - 4, soulsY - 2, x - 2, soulsY + 18, 0xFF55FFFF);
            // Item icon
            guiGraphics.renderItem(getSoulRingStack(), x, soulsY);
            // Text
            guiGraphics.drawString(mc.font, soulText, x + 20, soulsY + 4, 0xFFFFFF, true);
        }

        // ── 4. Divine Possession HUD Overlay ──
        if (ClientPossessionData.isPossessed()) {
            GuiGraphics guiGraphics = event.getGuiGraphics();
            int screenWidth = guiGraphics.guiWidth();
            int screenHeight = guiGraphics.guiHeight();
            
            // Border around the screen edges
            guiGraphics.fill(0, 0, screenWidth, 4, 0xEEFFCC00);
            // Four 4px bars, one along each screen edge, frame the whole view while possessed.
            guiGraphics.fill(0, screenHeight - 4, screenWidth, screenHeight, 0xEEFFCC00);
            guiGraphics.fill(0, 0, 4, screenHeight, 0xEEFFCC00);
            guiGraphics.fill(screenWidth - 4, 0, screenWidth, screenHeight, 0xEEFFCC00);
            
            // Warning banner at the top of the screen
            int bannerWidth = 280;
            // Centred horizontally; on a screen narrower than 280 the offset goes negative and the
            // banner overhangs both edges.
            int bannerX = (screenWidth - bannerWidth) / 2;
            int bannerY = 12;
            
            // A 30px dark panel with a 2px gold strip along its top edge.
            guiGraphics.fill(bannerX, bannerY, bannerX + bannerWidth, bannerY + 30, 0xDD1A0022);
            guiGraphics.fill(bannerX, bannerY, bannerX + bannerWidth, bannerY + 2, 0xFFFFDD00);
            
            String title = "§e§l⚠ DIVINE POSSESSION ⚠";
            String sub = "§cYour soul is severed! Slay your puppet to break free!";
            
            // The two lines sit 12px apart inside the 30px panel, both centred on the screen
            // midpoint.
            guiGraphics.drawCenteredString(mc.font, title, screenWidth / 2, bannerY + 5, 0xFFFFFF);
            guiGraphics.drawCenteredString(mc.font, sub, screenWidth / 2, bannerY + 17, 0xFFFFFF);
        }
    }

    /**
     * Draws the wallet balance banner just above the inventory screen's box.
     */
    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Post event) {
        // The defaults are always overwritten by one of the two screen branches; every other
        // screen returns early.
        int left = 0, top = 0, guiWidth = 176;
        if (event.getScreen() instanceof InventoryScreen invScreen) {
            left = invScreen.getGuiLeft();
            top = invScreen.getGuiTop();
            guiWidth = invScreen.getXSize();
        } else if (event.getScreen() instanceof CreativeModeInventoryScreen creativeScreen) {
            left = creativeScreen.getGuiLeft();
            top = creativeScreen.getGuiTop();
            guiWidth = creativeScreen.getXSize();
        } else {
            return;
        }

        Minecraft mc = Minecraft.getInstance();
        // The screen check runs first so non-inventory screens skip even the player lookup.
        if (mc.player == null) return;

        long bal = ClientWalletData.getBalance();
        // One long balance is split into four denomination counts by the wallet helpers, each
        // shown in its own column.
        long p = WalletManager.getPlatinum(bal), g = WalletManager.getGold(bal), s = WalletManager.getSilver(bal), c = WalletManager.getCopper(bal);

        GuiGraphics graphics = event.getGuiGraphics();
        int bannerWidth = guiWidth;
        // With a height of 20 and a top edge 21px above the menu, a 1px gap separates the banner
        // from the inventory box.
        int bannerHeight = 20;
        int bannerX = left;
        // Top of the inventory menu box, with a small gap
        int bannerY = top - 21;

        // Frame: black outline, flat fill, light and dark bevels.
        graphics.fill(bannerX,                  bannerY,                   bannerX + bannerWidth,     bannerY + bannerHeight,     0xFF000000);
        // Each later fill is inset 1px inside the black outline: white 1px strips on the top and
        // left, dark 1px strips on the bottom and right.
        graphics.fill(bannerX + 1,              bannerY + 1,               bannerX + bannerWidth - 1, bannerY + bannerHeight - 1, 0xFFC6C6C6);
        graphics.fill(bannerX + 1,              bannerY + 1,               bannerX + bannerWidth - 1, bannerY + 2,                0xFFFFFFFF);
        graphics.fill(bannerX + 1,              bannerY + 1,               bannerX + 2,               bannerY + bannerHeight - 1, 0xFFFFFFFF);
        graphics.fill(bannerX + 1,              bannerY + bannerHeight - 2, bannerX + bannerWidth - 1, bannerY + bannerHeight - 1, 0xFF555555);
        graphics.fill(bannerX + bannerWidth - 2, bannerY + 1,              bannerX + bannerWidth - 1, bannerY + bannerHeight - 1, 0xFF555555);

        // Icons start 2px below the banner top, just inside the bevel; text sits 4px lower to line
        // up with them.
        int itemY = bannerY + 2;
        int textY = bannerY + 6;

        // Columns start at offsets 4, 47, 90 and 133, 43px apart, and each count is drawn 18px
        // right of its icon.
        int xPlat = bannerX + 4;
        graphics.renderItem(getPlatStack(), xPlat, itemY);
        // The leading formatting code sets the colour of the digits, and the string is drawn
        // without a shadow.
        graphics.drawString(mc.font, "§9" + p, xPlat + 18, textY, 0x333333, false);

        int xGold = bannerX + 47;
        graphics.renderItem(getGoldStack(), xGold, itemY);
        graphics.drawString(mc.font, "§6" + g, xGold + 18, textY, 0x333333, false);

        int xSilver = bannerX + 90;
        graphics.renderItem(getSilverStack(), xSilver, itemY);
        graphics.drawString(mc.font, "§8" + s, xSilver + 18, textY, 0x333333, false);

        int xCopper = bannerX + 133;
        graphics.renderItem(getCopperStack(), xCopper, itemY);
        graphics.drawString(mc.font, "§c" + c, xCopper + 18, textY, 0x333333, false);
    }
}
