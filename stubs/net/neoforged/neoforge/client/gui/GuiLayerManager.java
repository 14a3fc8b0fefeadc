// Stand-in for net.neoforged.neoforge.client.gui.GuiLayerManager (host stand-in, not the real code): ordered HUD layers, each wrapped in RenderGuiLayerEvent.Pre/Post.
package net.neoforged.neoforge.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.common.NeoForge;

public class GuiLayerManager {
    public record NamedLayer(ResourceLocation name, LayeredDraw.Layer layer) {
    }

    private final List<NamedLayer> layers = new ArrayList<>();
    private final List<String> lastLog = new ArrayList<>();
    private final List<String> registrations = new ArrayList<>();

    /** Host: the vanilla layers in vanilla order; the ones the jobs look at draw plain placeholders. */
    public GuiLayerManager() {
        // The no-op layers draw nothing in this stub, while the vanilla layers with these ids draw
        // their parts of the HUD.
        add(VanillaGuiLayers.CAMERA_OVERLAYS, (g, d) -> { });
        // The crosshair is a fixed white 2 by 8 rectangle at the screen centre here, not the
        // vanilla crosshair texture.
        add(VanillaGuiLayers.CROSSHAIR, (g, d) -> g.fill(g.guiWidth() / 2 - 1, g.guiHeight() / 2 - 4, g.guiWidth() / 2 + 1, g.guiHeight() / 2 + 4, 0xFFFFFFFF));
        add(VanillaGuiLayers.HOTBAR, GuiLayerManager::hotbar);
        add(VanillaGuiLayers.JUMP_METER, (g, d) -> { });
        add(VanillaGuiLayers.EXPERIENCE_BAR, (g, d) -> g.fill(g.guiWidth() / 2 - 91, g.guiHeight() - 29, g.guiWidth() / 2 + 91, g.guiHeight() - 24, 0xFF2E6B1F));
        add(VanillaGuiLayers.PLAYER_HEALTH, (g, d) -> row(g, g.guiWidth() / 2 - 91, 0xFFD01010));
        add(VanillaGuiLayers.ARMOR_LEVEL, (g, d) -> { });
        add(VanillaGuiLayers.FOOD_LEVEL, (g, d) -> row(g, g.guiWidth() / 2 + 11, 0xFF9A6A2A));
        add(VanillaGuiLayers.AIR_LEVEL, (g, d) -> { });
        add(VanillaGuiLayers.SELECTED_ITEM_NAME, (g, d) -> { });
        add(VanillaGuiLayers.EXPERIENCE_LEVEL, (g, d) -> { });
        add(VanillaGuiLayers.EFFECTS, (g, d) -> { });
        add(VanillaGuiLayers.BOSS_OVERLAY, (g, d) -> { });
        add(VanillaGuiLayers.TITLE, (g, d) -> { });
        add(VanillaGuiLayers.CHAT, (g, d) -> { });
    }

    private void add(ResourceLocation name, LayeredDraw.Layer layer) {
        layers.add(new NamedLayer(name, layer));
    }

    /**
     * This placeholder hotbar draws grey boxes, the nine hotbar items and white lines on the
     * selected slot, not the vanilla hotbar sprites.
     */
    private static void hotbar(GuiGraphics g, DeltaTracker d) {
        int x = g.guiWidth() / 2 - 91, y = g.guiHeight() - 22;
        g.fill(x, y, x + 182, y + 22, 0xC0202020);
        LocalPlayer player = Minecraft.getInstance().player;
        for (int i = 0; i < 9; i++) {
            g.fill(x + 1 + i * 20, y + 1, x + 21 + i * 20, y + 21, 0xFF8B8B8B);
            g.fill(x + 2 + i * 20, y + 2, x + 20 + i * 20, y + 20, 0xFF3A3A3A);
            if (player != null) {
                g.renderItem(player.getInventory().getItem(i), x + 3 + i * 20, y + 3);
                g.renderItemDecorations(Minecraft.getInstance().font, player.getInventory().getItem(i), x + 3 + i * 20, y + 3);
            }
        }
        if (player != null) {
            int s = player.getInventory().selected;
            g.fill(x + i2(s), y, x + i2(s) + 22, y + 1, 0xFFFFFFFF);
            g.fill(x + i2(s), y + 21, x + i2(s) + 22, y + 22, 0xFFFFFFFF);
        }
    }

    private static int i2(int slot) {
        return slot * 20;
    }

    /**
     * Ten solid squares stand in for the heart and food icons and always show full, whatever the
     * player's health or hunger.
     */
    private static void row(GuiGraphics g, int x, int colour) {
        int y = g.guiHeight() - 39;
        for (int i = 0; i < 10; i++) g.fill(x + i * 8, y, x + i * 8 + 7, y + 7, colour);
    }

    public void registerAbove(ResourceLocation other, ResourceLocation name, LayeredDraw.Layer layer) {
        layers.add(indexOf(other) + 1, new NamedLayer(name, layer));
        registrations.add(name + " above " + other);
    }

    public void registerBelow(ResourceLocation other, ResourceLocation name, LayeredDraw.Layer layer) {
        layers.add(indexOf(other), new NamedLayer(name, layer));
        registrations.add(name + " below " + other);
    }

    public void registerAboveAll(ResourceLocation name, LayeredDraw.Layer layer) {
        layers.add(new NamedLayer(name, layer));
        registrations.add(name + " above all");
    }

    private int indexOf(ResourceLocation name) {
        for (int i = 0; i < layers.size(); i++) if (layers.get(i).name().equals(name)) return i;
        throw new IllegalArgumentException("No GUI layer named " + name);
    }

    /** Each layer: RenderGuiLayerEvent.Pre (cancelable), the layer, RenderGuiLayerEvent.Post. */
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        lastLog.clear();
        for (NamedLayer named : layers) {
            RenderGuiLayerEvent.Pre pre = NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Pre(guiGraphics, deltaTracker, named.name(), named.layer()));
            if (pre.isCanceled()) {
                lastLog.add(named.name() + " cancelled");
                continue;
            }
            named.layer().render(guiGraphics, deltaTracker);
            NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(guiGraphics, deltaTracker, named.name(), named.layer()));
            lastLog.add(named.name() + " drawn");
        }
    }

    /** Host-internal: the layers in draw order. */
    public List<NamedLayer> hostLayers() {
        return layers;
    }

    /** Host-internal: the mod registrations, e.g. "ege_horizon:rpg_player_hud above minecraft:hotbar". */
    public List<String> hostRegistrations() {
        return registrations;
    }

    /** Host-internal: "id drawn" / "id cancelled" for the last render. */
    public List<String> hostLastLog() {
        return lastLog;
    }
}
