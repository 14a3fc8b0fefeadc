// Stand-in for net.minecraft.client.color.item.ItemColors (host stand-in, not the real code): item -> tint handler store.
package net.minecraft.client.color.item;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class ItemColors {
    private final Map<Item, ItemColor> colors = new LinkedHashMap<>();

    public void register(ItemColor color, ItemLike... items) {
        for (ItemLike item : items) colors.put(item.asItem(), color);
    }

    /** -1 when the item has no tint handler. */
    public int getColor(ItemStack stack, int tintIndex) {
        ItemColor color = colors.get(stack.getItem());
        return color == null ? -1 : color.getColor(stack, tintIndex);
    }

    /** Host-internal: the registered handlers in order. */
    public Map<Item, ItemColor> hostEntries() {
        return Collections.unmodifiableMap(colors);
    }
}
