// Stand-in for net.minecraft.client.gui.screens.MenuScreens (host stand-in, not the real code): the menu type -> screen constructor store (U bound simplified to Screen so implicit lambdas infer).
package net.minecraft.client.gui.screens;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new LinkedHashMap<>();

    /** Host-internal: RegisterMenuScreensEvent stores here. */
    public static void hostRegister(MenuType<?> type, ScreenConstructor<?, ?> constructor) {
        if (SCREENS.containsKey(type)) throw new IllegalStateException("Duplicate screen registration for " + type);
        SCREENS.put(type, constructor);
    }

    /** Host-internal: the screen for a client menu, or null when none is registered. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Screen hostCreate(MenuType<?> type, AbstractContainerMenu menu, Inventory inventory, Component title) {
        ScreenConstructor constructor = SCREENS.get(type);
        return constructor == null ? null : (Screen) constructor.create(menu, inventory, title);
    }

    /** Host-internal (console `registries`): whether the menu type has a screen. */
    public static boolean hasScreen(MenuType<?> type) {
        return SCREENS.containsKey(type);
    }

    /** Host-internal: the registered menu types in order. */
    public static Map<MenuType<?>, ScreenConstructor<?, ?>> hostEntries() {
        return Collections.unmodifiableMap(SCREENS);
    }

    @FunctionalInterface
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T menu, Inventory inventory, Component title);
    }
}
