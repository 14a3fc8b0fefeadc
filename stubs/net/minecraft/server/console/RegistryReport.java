// Stand-in for a registry dump at the console (host stand-in, not the real code): lists what the mod registered.
package net.minecraft.server.console;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.HostClient;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** The `registries` verb: everything registered under the namespace ege_horizon. */
final class RegistryReport {
    static final String NS = "ege_horizon";

    private RegistryReport() {}

    static void print() {
        section("items", BuiltInRegistries.ITEM, item -> "");
        section("blocks", BuiltInRegistries.BLOCK, block -> "");
        section("entity types", BuiltInRegistries.ENTITY_TYPE, type ->
            " attributes=" + DefaultAttributes.hasSupplier(type) + " renderer=" + EntityRenderers.hasRenderer(type));
        section("menu types", BuiltInRegistries.MENU, menu -> " screen=" + MenuScreens.hasScreen(menu));
        section("effects", BuiltInRegistries.MOB_EFFECT, effect -> "");
        section("villager professions", BuiltInRegistries.VILLAGER_PROFESSION, prof -> "");
        section("poi types", BuiltInRegistries.POINT_OF_INTEREST_TYPE, poi -> "");
        section("creative tabs", BuiltInRegistries.CREATIVE_MODE_TAB, tab -> "");
        list("payload types", NetworkRegistry.describe());
        list("configs", ModLoader.configs());
        List<String> colours = new ArrayList<>();
        ItemColors c = Minecraft.getInstance().getItemColors();
        for (ResourceLocation id : BuiltInRegistries.ITEM.keySet()) {
            if (!id.getNamespace().equals(NS)) continue;
            Item item = BuiltInRegistries.ITEM.get(id);
            if (c.hostEntries().containsKey(item)) {
                ItemStack s = new ItemStack(item);
                colours.add(id + String.format(" tint0=#%08X tint1=#%08X", c.getColor(s, 0), c.getColor(s, 1)));
            }
        }
        list("item colours", colours);
        list("gui layers", RegisterGuiLayersEvent.hostLayers());
        list("renderers", HostClient.checkRenderers());
    }

    private static <T> void section(String title, Registry<T> registry, Function<T, String> extra) {
        List<String> lines = new ArrayList<>();
        for (ResourceLocation id : registry.keySet()) {
            if (id.getNamespace().equals(NS)) {
                lines.add(id + extra.apply(registry.get(id)));
            }
        }
        lines.sort(null);
        list(title, lines);
    }

    private static void list(String title, List<String> lines) {
        System.out.println(title + " (" + lines.size() + "):");
        for (String line : lines) {
            System.out.println("  " + line);
        }
    }
}
