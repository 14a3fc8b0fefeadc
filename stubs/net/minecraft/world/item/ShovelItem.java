// Stand-in for ShovelItem (host stand-in, not the real code): a shovel (a DiggerItem).
package net.minecraft.world.item;

public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, Properties properties) {
        super(tier, properties);
    }
}
