// Stand-in for DataSlot (host stand-in, not the real code): one synced int with a changed flag.
package net.minecraft.world.inventory;

public abstract class DataSlot {
    private int prevValue;

    public static DataSlot shared(int[] array, int index) {
        return new DataSlot() {
            @Override
            public int get() { return array[index]; }

            @Override
            public void set(int value) { array[index] = value; }
        };
    }

    public static DataSlot standalone() {
        return new DataSlot() {
            private int value;

            @Override
            public int get() { return value; }

            @Override
            public void set(int value) { this.value = value; }
        };
    }

    public abstract int get();

    public abstract void set(int value);
}
