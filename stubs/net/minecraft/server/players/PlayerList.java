// Stand-in for net.minecraft.server.players.PlayerList (host stand-in, not the real code): joined players, ops and respawning.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<UUID> ops = new HashSet<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /** Host-simplified: adds the player to the list and its level; the console posts PlayerLoggedInEvent. */
    public void placeNewPlayer(ServerPlayer player) {
        // Loads no saved data and broadcasts no join message, unlike Minecraft.
        players.add(player);
        player.connection = new ServerGamePacketListenerImpl(server, player);
        player.serverLevel().addNewPlayer(player);
        if (Minecraft.getInstance().hostServerPlayer() == null) {
            Minecraft.getInstance().attach(player);
        }
    }

    public void remove(ServerPlayer player) {
        // Saves no player data before removal, unlike Minecraft.
        player.serverLevel().removePlayerImmediately(player, Entity.RemovalReason.UNLOADED_WITH_PLAYER);
        players.remove(player);
    }

    /** Host-simplified: a new player object at the level spawn; the console posts PlayerRespawnEvent. */
    public ServerPlayer respawn(ServerPlayer old, boolean keepAll, Entity.RemovalReason reason) {
        players.remove(old);
        old.serverLevel().removePlayerImmediately(old, reason);
        // Ignores the stored respawn point; Minecraft respawns at a valid bed or anchor when one
        // is set.
        ServerLevel level = keepAll ? old.serverLevel() : server.overworld();
        ServerPlayer player = new ServerPlayer(server, level, old.getGameProfile(), old.clientInformation());
        player.connection = new ServerGamePacketListenerImpl(server, player);
        player.restoreFrom(old, keepAll);
        player.setId(old.getId());
        if (keepAll) player.moveTo(old.getX(), old.getY(), old.getZ(), old.getYRot(), old.getXRot());
        level.addRespawnedPlayer(player);
        players.add(player);
        if (Minecraft.getInstance().isClientOf(old)) {
            Minecraft.getInstance().attach(player);
        }
        return player;
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    public int getPlayerCount() {
        return players.size();
    }

    public ServerPlayer getPlayerByName(String name) {
        for (ServerPlayer p : players) {
            if (p.getGameProfile().getName().equalsIgnoreCase(name)) return p;
        }
        return null;
    }

    public ServerPlayer getPlayer(UUID uuid) {
        for (ServerPlayer p : players) {
            if (p.getUUID().equals(uuid)) return p;
        }
        return null;
    }

    public void op(GameProfile profile) {
        ops.add(profile.getId());
    }

    public void deop(GameProfile profile) {
        ops.remove(profile.getId());
    }

    public boolean isOp(GameProfile profile) {
        // Only this in-memory set counts; Minecraft also grants op to a single-player owner with
        // cheats on.
        return ops.contains(profile.getId());
    }

    public void broadcastSystemMessage(Component message, boolean overlay) {
        for (ServerPlayer p : new ArrayList<>(players)) {
            p.sendSystemMessage(message, overlay);
        }
    }
}
