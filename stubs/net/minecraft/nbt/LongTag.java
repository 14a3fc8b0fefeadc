// Stand-in for LongTag (host stand-in, not the real code): a long NBT value.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    private final long value;

    private LongTag(long value) {
        this.value = value;
    }

    public static LongTag valueOf(long value) {
        return new LongTag(value);
    }

    @Override
    public Number getAsNumber() { return value; }

    @Override
    public byte getId() { return TAG_LONG; }

    @Override
    public String getAsString() { return value + "L"; }
}
