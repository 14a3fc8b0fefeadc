// Stand-in for DataComponentType (host stand-in, not the real code): a typed key for item stack data.
package net.minecraft.core.component;

public final class DataComponentType<T> {
    private final String name;

    private DataComponentType(String name) {
        this.name = name;
    }

    /** Host side: DataComponents makes its types through this. */
    public static <T> DataComponentType<T> hostCreate(String name) {
        return new DataComponentType<>(name);
    }

    @Override
    public String toString() { return "minecraft:" + name; }
}
