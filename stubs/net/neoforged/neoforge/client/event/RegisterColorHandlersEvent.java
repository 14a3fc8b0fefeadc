// Stand-in for net.neoforged.neoforge.client.event.RegisterColorHandlersEvent (host stand-in, not the real code): item tint handlers.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {
    public static class Item extends RegisterColorHandlersEvent {
        private final ItemColors itemColors;

        /**
         * Only ItemColors is held here, while NeoForge's Item event also carries BlockColors,
         * exposed through getBlockColors().
         */
        public Item(ItemColors itemColors) {
            this.itemColors = itemColors;
        }

        public ItemColors getItemColors() { return itemColors; }

        public void register(ItemColor itemColor, ItemLike... items) {
            itemColors.register(itemColor, items);
        }
    }
}
