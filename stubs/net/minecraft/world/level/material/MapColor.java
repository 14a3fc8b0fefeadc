// Stand-in for net.minecraft.world.level.material.MapColor (host stand-in, not the real code): a block's map colour.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor NONE = new MapColor(0, 0);
    public static final MapColor GRASS = new MapColor(1, 0x7FB238);
    public static final MapColor METAL = new MapColor(6, 0xA7A7A7);
    public static final MapColor DIRT = new MapColor(10, 0x976D4D);
    public static final MapColor STONE = new MapColor(11, 0x707070);
    public static final MapColor WOOD = new MapColor(13, 0x8F7748);
    public static final MapColor GOLD = new MapColor(30, 0xFAEE4D);
    public static final MapColor NETHER = new MapColor(35, 0x700200);
    public static final MapColor COLOR_BROWN = new MapColor(26, 0x664C33);
    public static final MapColor COLOR_BLACK = new MapColor(29, 0x191919);
    public static final MapColor COLOR_PURPLE = new MapColor(24, 0x7F3FB2);

    public final int id;
    public final int col;

    /**
     * Public and unchecked here; Minecraft's constructor is private, rejects ids outside 0 to 63
     * and records each colour in a by-id table.
     */
    public MapColor(int id, int col) {
        this.id = id;
        this.col = col;
    }
}
