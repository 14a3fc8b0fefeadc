// Stand-in for net.minecraft.client.color.item.ItemColor (host stand-in, not the real code): tint colour of an item layer.
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface ItemColor {
    int getColor(ItemStack stack, int tintIndex);
}
