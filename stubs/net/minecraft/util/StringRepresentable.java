// Stand-in for net.minecraft.util.StringRepresentable (host stand-in, not the real code): a value with a serialized name.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
