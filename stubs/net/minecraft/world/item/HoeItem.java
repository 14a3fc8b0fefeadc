// Stand-in for HoeItem (host stand-in, not the real code): a hoe (a DiggerItem).
package net.minecraft.world.item;

public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, Properties properties) {
        super(tier, properties);
    }
}
