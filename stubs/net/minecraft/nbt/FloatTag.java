// Stand-in for FloatTag (host stand-in, not the real code): a float NBT value.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    private final float value;

    private FloatTag(float value) {
        this.value = value;
    }

    public static FloatTag valueOf(float value) {
        return new FloatTag(value);
    }

    @Override
    public Number getAsNumber() { return value; }

    @Override
    public byte getId() { return TAG_FLOAT; }

    @Override
    public String getAsString() { return value + "f"; }
}
