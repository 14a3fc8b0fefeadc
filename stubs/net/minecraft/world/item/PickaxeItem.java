// Stand-in for PickaxeItem (host stand-in, not the real code): a pickaxe (a DiggerItem).
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, Properties properties) {
        super(tier, properties);
    }
}
