// Stand-in for net.neoforged.neoforge.client.event.RegisterGuiLayersEvent (host stand-in, not the real code): mod HUD layers placed relative to vanilla ones.
package net.neoforged.neoforge.client.event;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.GuiLayerManager;

public class RegisterGuiLayersEvent extends Event {
    private final GuiLayerManager layers;

    public RegisterGuiLayersEvent(GuiLayerManager layers) {
        this.layers = layers;
    }

    /** Host-internal (console `registries`): the registered mod layers, e.g. "ege_horizon:rpg_player_hud above minecraft:hotbar". */
    public static List<String> hostLayers() {
        return Minecraft.getInstance().gui.hostLayerManager().hostRegistrations();
    }

    public void registerAbove(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
        layers.registerAbove(other, id, layer);
    }

    public void registerBelow(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
        layers.registerBelow(other, id, layer);
    }

    public void registerAboveAll(ResourceLocation id, LayeredDraw.Layer layer) {
        layers.registerAboveAll(id, layer);
    }
}
