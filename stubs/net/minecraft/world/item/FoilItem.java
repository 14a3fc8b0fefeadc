// Stand-in for an enchanted-looking item (host stand-in, not the real code): always shows the glint.
package net.minecraft.world.item;

public class FoilItem extends Item {
    public FoilItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isFoil(ItemStack stack) { return true; }
}
