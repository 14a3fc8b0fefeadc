// Stand-in for Inventory (host stand-in, not the real code): a player's 36 main slots, 4 armour slots and offhand, with vanilla indices.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Keeps main, armour and offhand lists behind the vanilla slot numbers and adds a stack by topping
 * up a matching slot before taking the first empty main slot, as the game does.
 */
public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public static final int SELECTION_SIZE = 9;
    public static final int SLOT_OFFHAND = 40;
    public static final int NOT_FOUND_INDEX = -1;

    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    public static boolean isHotbarSlot(int slot) { return slot >= 0 && slot < 9; }

    public ItemStack getSelected() { return isHotbarSlot(selected) ? items.get(selected) : ItemStack.EMPTY; }

    // Vanilla order: 0-35 items, 36-39 armour (feet..head), 40 offhand.
    private NonNullList<ItemStack> listFor(int slot) {
        int i = slot;
        for (NonNullList<ItemStack> l : compartments) {
            if (i < l.size()) return l;
            i -= l.size();
        }
        return null;
    }

    private int indexIn(int slot) {
        int i = slot;
        for (NonNullList<ItemStack> l : compartments) {
            if (i < l.size()) return i;
            i -= l.size();
        }
        return -1;
    }

    @Override
    public int getContainerSize() { return items.size() + armor.size() + offhand.size(); }

    @Override
    public boolean isEmpty() {
        for (NonNullList<ItemStack> l : compartments) {
            for (ItemStack s : l) {
                if (!s.isEmpty()) return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        NonNullList<ItemStack> l = slot < 0 ? null : listFor(slot);
        return l == null ? ItemStack.EMPTY : l.get(indexIn(slot));
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        NonNullList<ItemStack> l = slot < 0 ? null : listFor(slot);
        if (l != null) l.set(indexIn(slot), stack);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack s = getItem(slot);
        if (s.isEmpty() || amount <= 0) return ItemStack.EMPTY;
        ItemStack out = s.split(amount);
        if (s.isEmpty()) setItem(slot, ItemStack.EMPTY);
        return out;
    }

    public void removeItem(ItemStack stack) {
        for (NonNullList<ItemStack> l : compartments) {
            for (int i = 0; i < l.size(); i++) {
                if (l.get(i) == stack) {
                    l.set(i, ItemStack.EMPTY);
                    return;
                }
            }
        }
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack s = getItem(slot);
        if (s.isEmpty()) return ItemStack.EMPTY;
        setItem(slot, ItemStack.EMPTY);
        return s;
    }

    public int getFreeSlot() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) return i;
        }
        return NOT_FOUND_INDEX;
    }

    private int getSlotWithRemainingSpace(ItemStack stack) {
        if (hasRemainingSpaceForItem(getItem(selected), stack)) return selected;
        if (hasRemainingSpaceForItem(getItem(SLOT_OFFHAND), stack)) return SLOT_OFFHAND;
        for (int i = 0; i < items.size(); i++) {
            if (hasRemainingSpaceForItem(items.get(i), stack)) return i;
        }
        return NOT_FOUND_INDEX;
    }

    private boolean hasRemainingSpaceForItem(ItemStack here, ItemStack stack) {
        return !here.isEmpty() && ItemStack.isSameItemSameComponents(here, stack) && here.isStackable()
                && here.getCount() < getMaxStackSize(here);
    }

    // Puts what fits into one slot; returns the count left over.
    private int addResource(ItemStack stack) {
        int slot = getSlotWithRemainingSpace(stack);
        if (slot == NOT_FOUND_INDEX) slot = getFreeSlot();
        if (slot == NOT_FOUND_INDEX) return stack.getCount();
        ItemStack here = getItem(slot);
        if (here.isEmpty()) {
            here = stack.copyWithCount(0);
            setItem(slot, here);
        }
        int n = Math.min(stack.getCount(), getMaxStackSize(here) - here.getCount());
        if (n <= 0) return stack.getCount();
        here.grow(n);
        return stack.getCount() - n;
    }

    /** Adds as much of the stack as fits (the stack keeps the rest); true if any of it was taken. */
    public boolean add(ItemStack stack) { return add(-1, stack); }

    public boolean add(int slot, ItemStack stack) {
        if (stack.isEmpty()) return false;
        if (stack.isDamaged()) {
            if (slot == -1) slot = getFreeSlot();
            if (slot >= 0) {
                // Sets no pickup pop animation on the damaged item, unlike the game.
                setItem(slot, stack.copyAndClear());
                return true;
            }
            if (player.isCreative()) {
                stack.setCount(0);
                return true;
            }
            return false;
        }
        int before;
        do {
            before = stack.getCount();
            if (slot == -1) {
                stack.setCount(addResource(stack));
            } else {
                ItemStack here = getItem(slot);
                if (here.isEmpty()) {
                    // An empty given slot receives the whole stack in one move, whereas the game
                    // copies in only up to the item's max stack size.
                    setItem(slot, stack.copyAndClear());
                } else if (ItemStack.isSameItemSameComponents(here, stack)) {
                    int n = Math.min(stack.getCount(), getMaxStackSize(here) - here.getCount());
                    if (n > 0) {
                        here.grow(n);
                        stack.shrink(n);
                    }
                }
            }
        } while (!stack.isEmpty() && stack.getCount() < before);
        if (stack.getCount() == before && player.isCreative()) {
            stack.setCount(0);
            return true;
        }
        return stack.getCount() < before;
    }

    /**
     * Sends no slot updates to the client, which the game does for each slot it fills for a server
     * player.
     */
    public void placeItemBackInInventory(ItemStack stack) {
        while (!stack.isEmpty()) {
            int before = stack.getCount();
            stack.setCount(addResource(stack));
            if (stack.getCount() == before) {
                player.drop(stack.copy(), false);
                stack.setCount(0);
            }
        }
    }

    public int countItem(Item item) {
        int n = 0;
        for (int i = 0; i < getContainerSize(); i++) {
            ItemStack s = getItem(i);
            if (s.is(item)) n += s.getCount();
        }
        return n;
    }

    public boolean contains(ItemStack stack) {
        for (NonNullList<ItemStack> l : compartments) {
            for (ItemStack s : l) {
                if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack)) return true;
            }
        }
        return false;
    }

    public void replaceWith(Inventory other) {
        for (int i = 0; i < getContainerSize(); i++) setItem(i, other.getItem(i));
        this.selected = other.selected;
    }

    public Component getName() { return Component.translatable("container.inventory"); }

    /**
     * Does nothing, unlike the game, which counts each change so that other code can tell the
     * inventory was modified.
     */
    @Override
    public void setChanged() {
    }

    /**
     * Only asks whether the given player is alive, unlike the game, which checks that player is
     * within reach of this inventory's owner.
     */
    @Override
    public boolean stillValid(Player player) { return player.isAlive(); }

    @Override
    public void clearContent() {
        for (NonNullList<ItemStack> l : compartments) l.clear();
    }
}
