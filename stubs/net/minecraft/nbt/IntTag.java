// Stand-in for IntTag (host stand-in, not the real code): a int NBT value.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private final int value;

    private IntTag(int value) {
        this.value = value;
    }

    public static IntTag valueOf(int value) {
        return new IntTag(value);
    }

    @Override
    public Number getAsNumber() { return value; }

    @Override
    public byte getId() { return TAG_INT; }

    @Override
    public String getAsString() { return value + ""; }
}
