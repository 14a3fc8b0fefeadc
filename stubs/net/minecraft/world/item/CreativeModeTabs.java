// Stand-in for CreativeModeTabs (host stand-in, not the real code): the vanilla tab keys, and the vanilla tabs registered in order.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = key("building_blocks");
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = key("tools_and_utilities");
    public static final ResourceKey<CreativeModeTab> COMBAT = key("combat");
    public static final ResourceKey<CreativeModeTab> FOOD_AND_DRINKS = key("food_and_drinks");
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = key("ingredients");

    static {
        // Only five tabs, each filled from a fixed item list and ordered by withTabsBefore;
        // vanilla has more tabs, placed by row and column.
        register(BUILDING_BLOCKS, "Building Blocks", Items.HOST_BLOCKS, null);
        register(TOOLS_AND_UTILITIES, "Tools & Utilities", Items.HOST_TOOLS, BUILDING_BLOCKS);
        register(COMBAT, "Combat", Items.HOST_COMBAT, TOOLS_AND_UTILITIES);
        register(FOOD_AND_DRINKS, "Food & Drinks", Items.HOST_FOOD, COMBAT);
        register(INGREDIENTS, "Ingredients", List.of(Items.DIAMOND, Items.GOLD_INGOT, Items.IRON_INGOT, Items.NETHERITE_INGOT,
                Items.NETHERITE_SCRAP, Items.EMERALD, Items.COAL, Items.ECHO_SHARD, Items.NETHER_STAR), FOOD_AND_DRINKS);
    }

    private static ResourceKey<CreativeModeTab> key(String name) {
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace(name));
    }

    private static void register(ResourceKey<CreativeModeTab> key, String title, List<Item> items, ResourceKey<CreativeModeTab> before) {
        // Translation keys come from the key path, such as itemGroup.building_blocks, unlike
        // vanilla's keys such as itemGroup.buildingBlocks.
        CreativeModeTab.Builder b = CreativeModeTab.builder()
                .title(Component.translatableWithFallback("itemGroup." + key.location().getPath(), title))
                .icon(() -> new ItemStack(items.get(0)))
                .displayItems((params, output) -> {
                    for (Item i : items) output.accept(i);
                });
        if (before != null) b.withTabsBefore(before);
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, key, b.build());
    }
}
