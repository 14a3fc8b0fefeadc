// Stand-in for ByteTag (host stand-in, not the real code): a byte NBT value.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private final byte value;

    private ByteTag(byte value) {
        this.value = value;
    }

    public static ByteTag valueOf(byte value) {
        return new ByteTag(value);
    }

    @Override
    public Number getAsNumber() { return value; }

    @Override
    public byte getId() { return TAG_BYTE; }

    @Override
    public String getAsString() { return value + "b"; }
}
