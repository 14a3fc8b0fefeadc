// Stand-in for net.minecraft.client.gui.Gui (host stand-in, not the real code): the in-game HUD, drawn through NeoForge's layer manager.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.gui.GuiLayerManager;
import net.neoforged.neoforge.common.NeoForge;

public class Gui {
    private final GuiLayerManager layerManager = new GuiLayerManager();

    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        layerManager.render(guiGraphics, deltaTracker);
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(guiGraphics, deltaTracker));
    }

    /** Host-internal: the layer store RegisterGuiLayersEvent fills. */
    public GuiLayerManager hostLayerManager() {
        return layerManager;
    }
}
