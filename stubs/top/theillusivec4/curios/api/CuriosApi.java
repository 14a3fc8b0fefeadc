// Stand-in for the Curios API entry point (host stand-in, not the real code): per-entity curio slots, shared by server and client mirror.
package top.theillusivec4.curios.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public final class CuriosApi {
    public static final String MODID = "curios";
    /**
     * In this stub, every entity gets one slot type, "curio", with this many slots; Curios builds
     * its slot types from data packs and entity settings.
     */
    private static final int SLOTS = 8;
    /** Keyed by UUID so the client's mirror of a player sees the same slots. */
    private static final Map<UUID, Handler> HANDLERS = new ConcurrentHashMap<>();

    private CuriosApi() {
    }

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        if (entity == null) {
            return Optional.empty();
        }
        // Handlers live in this static map by UUID until hostClear, outliving the entity; Curios
        // stores the inventory on the entity as a capability.
        return Optional.of(HANDLERS.computeIfAbsent(entity.getUUID(), id -> new Handler(entity)));
    }

    /** Host-internal: a new world has no curios. */
    public static void hostClear() {
        HANDLERS.clear();
    }

    /** Host-internal: puts a copy of the stack in the first empty curio slot; false when all are full. */
    public static boolean equip(LivingEntity entity, ItemStack stack) {
        Handler handler = HANDLERS.computeIfAbsent(entity.getUUID(), id -> new Handler(entity));
        for (Stacks stacks : handler.curios.values()) {
            for (int i = 0; i < stacks.items.length; i++) {
                if (stacks.items[i].isEmpty()) {
                    stacks.items[i] = stack.copy();
                    return true;
                }
            }
        }
        return false;
    }

    public static class DynamicStacks implements IDynamicStackHandler {
        private final ItemStack[] items;

        DynamicStacks(ItemStack[] items) {
            this.items = items;
        }

        @Override
        public int getSlots() {
            return items.length;
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            return items[slot];
        }

        @Override
        public void setStackInSlot(int slot, ItemStack stack) {
            items[slot] = stack;
        }
    }

    public static class Stacks implements ICurioStacksHandler {
        private final String identifier;
        private final ItemStack[] items;
        private final DynamicStacks stacks;

        Stacks(String identifier, int size) {
            this.identifier = identifier;
            this.items = new ItemStack[size];
            java.util.Arrays.fill(items, ItemStack.EMPTY);
            this.stacks = new DynamicStacks(items);
        }

        @Override
        public IDynamicStackHandler getStacks() {
            return stacks;
        }

        @Override
        public int getSlots() {
            return items.length;
        }

        @Override
        public String getIdentifier() {
            return identifier;
        }
    }

    public static class Handler implements ICuriosItemHandler {
        private final LivingEntity entity;
        private final Map<String, Stacks> curios = new LinkedHashMap<>();

        Handler(LivingEntity entity) {
            this.entity = entity;
            curios.put("curio", new Stacks("curio", SLOTS));
        }

        @Override
        public Map<String, ICurioStacksHandler> getCurios() {
            return Collections.unmodifiableMap(curios);
        }

        @Override
        public Optional<SlotResult> findFirstCurio(Item item) {
            for (Stacks stacks : curios.values()) {
                for (int i = 0; i < stacks.items.length; i++) {
                    if (!stacks.items[i].isEmpty() && stacks.items[i].getItem() == item) {
                        // The slot is always reported as non-cosmetic and visible here; Curios
                        // takes visibility from the slot's render setting.
                        return Optional.of(new SlotResult(new SlotContext(stacks.identifier, entity, i, false, true), stacks.items[i]));
                    }
                }
            }
            return Optional.empty();
        }

        @Override
        public boolean isEquipped(Item item) {
            return findFirstCurio(item).isPresent();
        }
    }
}
