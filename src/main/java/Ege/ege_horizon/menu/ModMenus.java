/*
 * Registers four menu types in a deferred register under the ege_horizon namespace; the holders
 * resolve only after register() attaches the register to the mod event bus. The reforge and shop
 * menus use the plain MenuType constructor, while the bounty and profile menus go through
 * IMenuTypeExtension.create, whose factory also receives a buffer of extra data sent when the menu
 * is opened.
 */
package Ege.ege_horizon.menu;

import Ege.ege_horizon.bounty.BountyMenu;
import Ege.ege_horizon.reforge.ReforgeMenu;
import Ege.ege_horizon.shop.ShopMenu;
import Ege.ege_horizon.tier.ProfileMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, "ege_horizon");

    public static final DeferredHolder<MenuType<?>, MenuType<ReforgeMenu>> REFORGE_MENU =
            MENUS.register("reforge_menu", () -> new MenuType<>(ReforgeMenu::new, FeatureFlags.DEFAULT_FLAGS));

    public static final DeferredHolder<MenuType<?>, MenuType<BountyMenu>> BOUNTY_MENU =
            MENUS.register("bounty_menu", () -> IMenuTypeExtension.create(BountyMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<ShopMenu>> SHOP_MENU =
            MENUS.register("shop_menu", () -> new MenuType<>(ShopMenu::new, FeatureFlags.DEFAULT_FLAGS));

    public static final DeferredHolder<MenuType<?>, MenuType<ProfileMenu>> PROFILE_MENU =
            MENUS.register("profile_menu", () -> IMenuTypeExtension.create(ProfileMenu::new));

    /**
     * Call once during mod setup, before registry events fire and before any holder above is read.
     */
    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
