// Stand-in for AxeItem (host stand-in, not the real code): a axe (a DiggerItem).
package net.minecraft.world.item;

public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, Properties properties) {
        super(tier, properties);
    }
}
