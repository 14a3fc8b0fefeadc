// Stand-in for net.minecraft.world.level.storage.loot.parameters.LootContextParamSet (host stand-in, not the real code): a named set of loot parameters.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet {
    private final String name;

    public LootContextParamSet(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
