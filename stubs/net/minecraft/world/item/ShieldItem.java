// Stand-in for ShieldItem (host stand-in, not the real code): the shield.
package net.minecraft.world.item;

public class ShieldItem extends Item {
    public ShieldItem(Properties properties) {
        super(properties);
    }
}
