/*
 * Checks the client-side HUD, the wallet banner, the relic jumps, the lootbag tints and the relic
 * slot lookup. Console scripts set the game state, and the `hud` and `registries` commands report
 * which layers and registrations exist. The `texts` helper redraws through a recording GuiGraphics
 * so that the tests can check the exact strings and pixel colours drawn.
 */
package Ege.ege_horizon.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Ege.ege_horizon.Host;
import Ege.ege_horizon.event.RelicEvents;
import Ege.ege_horizon.item.ModItems;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.console.Console;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class ClientJobsTest {

    /** Draws with a GuiGraphics that also keeps every string drawn; its picture goes to image[0]. */
    private static List<String> texts(Consumer<GuiGraphics> draw, BufferedImage[] image) {
        List<String> out = new ArrayList<>();
        // The anonymous subclass records each string and then draws it as usual, so the captured
        // picture still contains the text.
        GuiGraphics g = new GuiGraphics(Minecraft.getInstance()) {
            @Override
            public int drawString(Font font, String text, int x, int y, int colour, boolean shadow) {
                out.add(text);
                return super.drawString(font, text, x, y, colour, shadow);
            }
        };
        draw.accept(g);
        // Callers that need only the strings pass null and skip the image capture.
        if (image != null) image[0] = g.hostImage();
        return out;
    }

    private static List<String> hud(BufferedImage[] image) {
        return texts(g -> Minecraft.getInstance().gui.render(g, DeltaTracker.ONE), image);
    }

    /**
     * The colour must match exactly, alpha included. The scan returns at the first match and
     * returns false when nothing matches.
     */
    private static boolean has(BufferedImage im, int argb) {
        for (int y = 0; y < im.getHeight(); y++) {
            for (int x = 0; x < im.getWidth(); x++) {
                if (im.getRGB(x, y) == argb) return true;
            }
        }
        return false;
    }

    /** J41: the rpg_player_hud layer follows the hotbar with nameplate, hunger and health rows (poison, absorption); vanilla health and food are cancelled. */
    @Test
    void rpgHudReplacesVanillaHealthAndFood() {
        String out = Host.run("join Steve", "as console", "/damage Steve 6", "/effect give Steve minecraft:poison 30",
                "/effect give Steve minecraft:absorption 30", "as Steve", "hud");
        // The line break and indent pin the rpg layer directly after the hotbar in the layer
        // order.
        assertTrue(out.contains("minecraft:hotbar drawn\n  ege_horizon:rpg_player_hud drawn"), out);
        assertTrue(out.contains("minecraft:player_health cancelled") && out.contains("minecraft:food_level cancelled"), out);
        assertTrue(out.contains("minecraft:armor_level drawn"), out);
        BufferedImage[] im = new BufferedImage[1];
        List<String> drawn = hud(im);
        assertTrue(drawn.containsAll(List.of("§f§lSteve", "20 / 20", "14/20 HP §6(+4)")), drawn.toString());
        assertTrue(has(im[0], 0xFF9AF77F) && has(im[0], 0xFFFFF199), "poison and absorption gloss");
        // While poisoned, only the poison colour is drawn and not the plain health colour.
        assertFalse(has(im[0], 0xFFFF94A6), "plain health gloss drawn while poisoned");
    }

    /** J42: the wallet banner shows the four coin counts over the survival and the creative inventory. */
    @Test
    void walletBannerOverBothInventories() {
        Minecraft mc = Minecraft.getInstance();
        // Posts the screen's post-render event directly, so the banner listener draws over
        // whichever inventory screen is open, with the mouse placed off screen.
        Consumer<GuiGraphics> render = g -> NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(mc.screen, g, -1, -1, 1f));
        String out = Host.run("join Steve", "as console", "/wallet set Steve 1234567", "as Steve", "inventory");
        assertTrue(out.contains("opened InventoryScreen"), out);
        // The balance 1234567 splits into base-100 parts, 1 | 23 | 45 | 67, which become the four
        // coin counts.
        assertEquals(List.of("§91", "§623", "§845", "§c67"), texts(render, null));
        // Closes the survival inventory and switches to creative before the screen opens again, so
        // the same banner is checked on the creative screen.
        out = Console.start().run("close", "as console", "/gamemode creative Steve", "as Steve", "inventory");
        assertTrue(out.contains("opened CreativeModeInventoryScreen"), out);
        assertEquals(List.of("§91", "§623", "§845", "§c67"), texts(render, null));
    }

    /** J43: with the Soul Harvest Ring in a Curios slot the HUD draws the souls badge; without it, none. */
    @Test
    void soulsBadgeWithTheRing() {
        Host.run("join Steve", "hud");
        assertFalse(hud(null).stream().anyMatch(s -> s.contains("Souls")));
        Console.start().run("curio ege_horizon:soul_harvest_ring", "hud");
        BufferedImage[] im = new BufferedImage[1];
        // The counter starts at 0 of 20 right after the ring is equipped.
        assertTrue(hud(im).contains("§b☠ Souls: §f0§7/20"));
        assertTrue(has(im[0], 0xFF55FFFF), "badge accent bar");
    }

    /** J44: Waxen Wings boost twice per air time on fresh presses, not on the ground jump's own, and reset on landing; the Titan Anchor removes the jump's rise. */
    @Test
    void waxenWingsAndTitanAnchor() {
        String out = Host.run("join Steve", "as console", "/tp Steve 20 64 20", "as Steve", "tick 5", "jump", "tick 20", "curio ege_horizon:waxen_wings", "tick",
                "jump", "tick", "jump", "tick", "jump", "tick", "jump", "tick 40", "jump", "tick", "jump");
        String[] jumps = out.lines().filter(l -> l.startsWith("[console] jump")).toArray(String[]::new);
        // The script issues seven jumps, counted as one before the wings, five with the wings
        // before landing, and one after landing.
        assertEquals(7, jumps.length, out);
        assertTrue(jumps[0].endsWith("y 64.42, motion y 0.33, in the air"), jumps[0]);
        // Pressing jump on the ground with the wings gives the plain jump, with no boost.
        assertTrue(jumps[1].endsWith("y 64.42, motion y 0.33, in the air"), jumps[1]);
        assertTrue(jumps[2].endsWith("y 65.00, motion y 0.60, in the air"), jumps[2]);
        assertTrue(jumps[3].endsWith("y 66.11, motion y 0.60, in the air"), jumps[3]);
        // A third press in the same air time gets no boost, because the boosts allow two per air
        // time.
        assertTrue(jumps[4].endsWith("y 67.22, motion y 0.42, in the air"), jumps[4]);
        // After 40 ticks Steve has landed, so this is a plain ground jump, and the next press is
        // boosted again.
        assertTrue(jumps[5].endsWith("y 64.42, motion y 0.33, in the air"), jumps[5]);
        assertTrue(jumps[6].endsWith("y 65.00, motion y 0.60, in the air"), jumps[6]);
        out = Host.run("join Steve", "as console", "/tp Steve 20 64 20", "as Steve", "tick 5", "hold ege_horizon:titan_anchor", "jump");
        // Holding the anchor leaves no upward motion after the jump press.
        assertTrue(out.contains("jump pressed for one client tick: y 64.42, motion y 0.00, in the air"), out);
    }

    /** J46: each lootbag has its colour on tint layer 0 and white on layer 1. */
    @Test
    void lootbagTints() {
        String out = Host.run("registries");
        assertTrue(out.contains("item colours (14):"), out);
        assertTrue(out.contains("ege_horizon:warden_lootbag tint0=#FF005A61 tint1=#FFFFFFFF"), out);
        assertTrue(out.contains("ege_horizon:leviathan_lootbag tint0=#FF00A0B0 tint1=#FFFFFFFF"), out);
        // A split with limit -1 keeps the trailing empty piece, so the count of pieces minus one
        // equals the number of white layer-1 tints, even when one ends the text.
        assertEquals(14, out.split("tint1=#FFFFFFFF", -1).length - 1, out);
    }

    /** J43/J44: hasRelic finds a relic in the main slots, armour, offhand or a Curios slot, and nothing else. */
    @Test
    void hasRelicLooksInEverySlot() {
        Host.run("join Steve");
        ServerPlayer p = Console.start().player("Steve");
        Item wings = ModItems.WAXEN_WINGS.get();
        assertFalse(RelicEvents.hasRelic(p, wings));
        // A different relic in slot 0 must not match the wings.
        p.getInventory().setItem(0, new ItemStack(ModItems.TITAN_ANCHOR.get()));
        assertFalse(RelicEvents.hasRelic(p, wings));
        // Slot 20 is in the main inventory, slot 38 is an armour slot and slot 40 is the offhand.
        // Each slot is cleared again so that the next check finds only its own slot.
        for (int slot : new int[] {20, 38, 40}) {
            p.getInventory().setItem(slot, new ItemStack(wings));
            assertTrue(RelicEvents.hasRelic(p, wings), "slot " + slot);
            p.getInventory().setItem(slot, ItemStack.EMPTY);
        }
        CuriosApi.equip(p, new ItemStack(wings));
        assertTrue(RelicEvents.hasRelic(p, wings));
    }
}
