// Stand-in for net.minecraft.client.Options (host stand-in, not the real code): the client options the mod reads.
package net.minecraft.client;

public class Options {
    public final KeyMapping keyJump = new KeyMapping("key.jump", 32, "key.categories.movement");
    public boolean hideGui;
}
