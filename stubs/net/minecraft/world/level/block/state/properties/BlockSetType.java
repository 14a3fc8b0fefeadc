// Stand-in for net.minecraft.world.level.block.state.properties.BlockSetType (host stand-in, not the real code): a wood/metal set for doors and trapdoors.
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name) {
    public static final BlockSetType OAK = new BlockSetType("oak");
    public static final BlockSetType DARK_OAK = new BlockSetType("dark_oak");
    public static final BlockSetType IRON = new BlockSetType("iron");
}
