// Stand-in for ContainerData (host stand-in, not the real code): a few ints a menu syncs.
package net.minecraft.world.inventory;

public interface ContainerData {
    int get(int index);

    void set(int index, int value);

    int getCount();
}
