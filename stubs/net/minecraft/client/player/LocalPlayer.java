// Stand-in for net.minecraft.client.player.LocalPlayer (host stand-in, not the real code): the client's own player, mirroring the server player.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;

public class LocalPlayer extends AbstractClientPlayer {
    private final Minecraft minecraft;
    private boolean creative;
    private boolean spectator;

    /** Host: built by Minecraft.attach for the server player it mirrors. */
    public LocalPlayer(Minecraft minecraft, ClientLevel level, ServerPlayer mirrored) {
        super(level, mirrored.getGameProfile());
        this.minecraft = minecraft;
        hostMirrorState(mirrored);
    }

    @Override
    public boolean isCreative() {
        return creative;
    }

    @Override
    public boolean isSpectator() {
        return spectator;
    }

    /** Tells the server, then drops back to the inventory menu (the screen is closed by the caller). */
    @Override
    public void closeContainer() {
        ServerPlayer server = minecraft.hostServerPlayer();
        if (server != null && server.containerMenu != server.inventoryMenu) server.closeContainer();
        this.containerMenu = this.inventoryMenu;
    }

    /** Host-internal: copy what the server owns (health, food, effects, inventory, attachments, game mode). */
    public void hostMirrorState(ServerPlayer server) {
        this.creative = server.isCreative();
        this.spectator = server.isSpectator();
        AttributeInstance maxHealth = getAttribute(Attributes.MAX_HEALTH);
        if (maxHealth != null) maxHealth.setBaseValue(server.getMaxHealth());
        getAttribute(Attributes.JUMP_STRENGTH).setBaseValue(server.getAttributeValue(Attributes.JUMP_STRENGTH));
        setHealth(server.getHealth());
        setAbsorptionAmount(server.getAbsorptionAmount());
        getFoodData().setFoodLevel(server.getFoodData().getFoodLevel());
        getActiveEffectsMap().clear();
        getActiveEffectsMap().putAll(server.getActiveEffectsMap());
        Inventory mine = getInventory();
        Inventory theirs = server.getInventory();
        for (int i = 0; i < theirs.getContainerSize() && i < mine.getContainerSize(); i++) {
            mine.setItem(i, theirs.getItem(i).copy());
        }
        mine.selected = theirs.selected;
        copyAttachmentsFrom(server);
    }
}
