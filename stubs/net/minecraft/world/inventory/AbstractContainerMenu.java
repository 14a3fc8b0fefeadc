// Stand-in for AbstractContainerMenu (host stand-in, not the real code): slots, synced data slots, clicks and the carried stack.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private final NonNullList<ItemStack> remoteSlots = NonNullList.create();
    private final List<Integer> remoteDataSlots = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.EMPTY;
    private int stateId;
    private ContainerSynchronizer synchronizer;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        remoteSlots.add(ItemStack.EMPTY);
        return slot;
    }

    protected DataSlot addDataSlot(DataSlot slot) {
        dataSlots.add(slot);
        remoteDataSlots.add(0);
        return slot;
    }

    /** Host side: the data slots in order (the client copies their values). */
    public List<DataSlot> hostDataSlots() { return Collections.unmodifiableList(dataSlots); }

    public Slot getSlot(int index) { return slots.get(index); }

    public NonNullList<ItemStack> getItems() {
        NonNullList<ItemStack> list = NonNullList.create();
        for (Slot s : slots) list.add(s.getItem());
        return list;
    }

    // ---- syncing ----

    public void broadcastChanges() {
        // Only slots and data slots are compared; unlike vanilla, the carried stack is never sent
        // through sendCarriedChange here.
        for (int i = 0; i < slots.size(); i++) {
            ItemStack now = slots.get(i).getItem();
            if (!ItemStack.matches(remoteSlots.get(i), now)) {
                ItemStack copy = now.copy();
                remoteSlots.set(i, copy);
                if (synchronizer != null) synchronizer.sendSlotChange(this, i, copy);
            }
        }
        for (int i = 0; i < dataSlots.size(); i++) {
            int v = dataSlots.get(i).get();
            if (remoteDataSlots.get(i) != v) {
                remoteDataSlots.set(i, v);
                if (synchronizer != null) synchronizer.sendDataChange(this, i, v);
            }
        }
    }

    public void setItem(int slotId, int stateId, ItemStack stack) {
        getSlot(slotId).set(stack);
        this.stateId = stateId;
    }

    public void setData(int id, int value) { dataSlots.get(id).set(value); }

    // ---- clicks ----

    public boolean clickMenuButton(Player player, int id) { return false; }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        if (clickType == ClickType.QUICK_MOVE) {
            if (slotId < 0 || slotId >= slots.size()) return;
            ItemStack moved = quickMoveStack(player, slotId);
            while (!moved.isEmpty() && ItemStack.isSameItem(slots.get(slotId).getItem(), moved)) {
                moved = quickMoveStack(player, slotId);
            }
            return;
        }
        // Every click type other than QUICK_MOVE and PICKUP is ignored, unlike vanilla, which also
        // handles SWAP, THROW, CLONE, QUICK_CRAFT and PICKUP_ALL.
        if (clickType != ClickType.PICKUP) return;
        if (slotId == -999) {
            if (!carried.isEmpty()) {
                player.drop(button == 0 ? carried : carried.split(1), true);
                if (button == 0) carried = ItemStack.EMPTY;
            }
            return;
        }
        if (slotId < 0 || slotId >= slots.size()) return;
        Slot slot = slots.get(slotId);
        ItemStack inSlot = slot.getItem();
        if (carried.isEmpty()) {
            if (!inSlot.isEmpty() && slot.mayPickup(player)) {
                int n = button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2;
                carried = slot.remove(n);
                slot.onTake(player, carried);
            }
        } else if (slot.mayPlace(carried)) {
            if (inSlot.isEmpty() || ItemStack.isSameItemSameComponents(inSlot, carried)) {
                int n = button == 0 ? carried.getCount() : 1;
                ItemStack part = carried.split(n);
                ItemStack rest = slot.safeInsert(part);
                carried.grow(rest.getCount());
                if (carried.isEmpty()) carried = ItemStack.EMPTY;
            } else if (carried.getCount() <= slot.getMaxStackSize(carried) && slot.mayPickup(player)) {
                slot.set(carried);
                carried = inSlot;
            }
        }
        slot.setChanged();
    }

    public void removed(Player player) {
        // Unlike vanilla, the carried stack always goes back into the inventory; vanilla acts only
        // for server players and drops the stack when the player is dead or disconnected.
        if (!carried.isEmpty()) {
            player.getInventory().placeItemBackInInventory(carried);
            carried = ItemStack.EMPTY;
        }
    }

    protected void clearContainer(Player player, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack s = container.removeItemNoUpdate(i);
            if (!s.isEmpty()) player.getInventory().placeItemBackInInventory(s);
        }
    }

    /** Moves the stack into slots [start, end); returns true if anything moved. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
                Slot slot = slots.get(reverse ? end - 1 - k : start + k);
                ItemStack here = slot.getItem();
                if (!here.isEmpty() && ItemStack.isSameItemSameComponents(stack, here)) {
                    int room = slot.getMaxStackSize(here) - here.getCount();
                    int n = Math.min(room, stack.getCount());
                    if (n > 0) {
                        here.grow(n);
                        stack.shrink(n);
                        slot.setChanged();
                        moved = true;
                    }
                }
            }
        }
        // Unlike vanilla, which puts the rest into only the first empty slot it finds and stops,
        // this loop keeps splitting the stack into further empty slots.
        for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
            Slot slot = slots.get(reverse ? end - 1 - k : start + k);
            if (slot.getItem().isEmpty() && slot.mayPlace(stack)) {
                int n = Math.min(stack.getCount(), slot.getMaxStackSize(stack));
                slot.set(stack.split(n));
                moved = true;
            }
        }
        return moved;
    }
}
