// Stand-in for net.minecraft.world.level.block.SoundType (host stand-in, not the real code): a block's sound set (names only).
package net.minecraft.world.level.block;

/**
 * Holds only a name; the game's SoundType carries volume, pitch and sound events.
 */
public class SoundType {
    public static final SoundType WOOD = new SoundType("wood");
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType GRASS = new SoundType("grass");
    public static final SoundType GRAVEL = new SoundType("gravel");
    public static final SoundType METAL = new SoundType("metal");
    public static final SoundType ANVIL = new SoundType("anvil");
    public static final SoundType LANTERN = new SoundType("lantern");
    public static final SoundType NETHERRACK = new SoundType("netherrack");

    private final String name;

    public SoundType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
