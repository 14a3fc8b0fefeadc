// Stand-in for ItemCost (host stand-in, not the real code): what a trade asks for.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record ItemCost(Item item, int count) {
    public ItemCost(Item item) {
        this(item, 1);
    }

    public ItemStack itemStack() { return new ItemStack(item, count); }
}
