// Stand-in for net.minecraft.client.multiplayer.MultiPlayerGameMode (host stand-in, not the real code): client menu actions sent straight to the server player.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** As the server does for a button click packet: the open menu's clickMenuButton, then a sync. */
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        AbstractContainerMenu menu = serverMenu(containerId);
        if (menu != null && menu.clickMenuButton(minecraft.hostServerPlayer(), buttonId)) menu.broadcastChanges();
        minecraft.hostSyncFromServer();
    }

    private AbstractContainerMenu serverMenu(int containerId) {
        ServerPlayer server = minecraft.hostServerPlayer();
        if (server == null || server.isSpectator()) return null;
        AbstractContainerMenu menu = server.containerMenu;
        return menu.containerId == containerId && menu.stillValid(server) ? menu : null;
    }
}
