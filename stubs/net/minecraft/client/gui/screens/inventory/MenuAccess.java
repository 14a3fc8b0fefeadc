// Stand-in for net.minecraft.client.gui.screens.inventory.MenuAccess (host stand-in, not the real code): a screen that shows a menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuAccess<T extends AbstractContainerMenu> {
    T getMenu();
}
