// Stand-in for net.minecraft.client.renderer.GameRenderer (host stand-in, not the real code): post-effect switch only.
package net.minecraft.client.renderer;

public class GameRenderer {
    public void shutdownEffect() {
    }
}
