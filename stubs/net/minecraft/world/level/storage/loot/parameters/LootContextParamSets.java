// Stand-in for net.minecraft.world.level.storage.loot.parameters.LootContextParamSets (host stand-in, not the real code): the parameter sets used.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public static final LootContextParamSet EMPTY = new LootContextParamSet("empty");
    public static final LootContextParamSet CHEST = new LootContextParamSet("chest");
    public static final LootContextParamSet GIFT = new LootContextParamSet("gift");
    public static final LootContextParamSet ENTITY = new LootContextParamSet("entity");
}
