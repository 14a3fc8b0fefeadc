// Stand-in for net.minecraft.world.level.ItemLike (host stand-in, not the real code): anything that has an item form.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
