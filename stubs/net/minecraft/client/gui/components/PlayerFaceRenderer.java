// Stand-in for net.minecraft.client.gui.components.PlayerFaceRenderer (host stand-in, not the real code): a face is a blank skin-coloured square.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class PlayerFaceRenderer {
    public static void draw(GuiGraphics guiGraphics, ResourceLocation skinTexture, int x, int y, int size) {
        guiGraphics.fill(x, y, x + size, y + size, 0xFF6B4A2F);
        guiGraphics.fill(x, y + size / 4, x + size, y + size, 0xFFB98A6A);
    }
}
