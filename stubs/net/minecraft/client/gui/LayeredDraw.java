// Stand-in for net.minecraft.client.gui.LayeredDraw (host stand-in, not the real code): the HUD layer interface.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;

public class LayeredDraw {
    @FunctionalInterface
    public interface Layer {
        void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker);
    }
}
