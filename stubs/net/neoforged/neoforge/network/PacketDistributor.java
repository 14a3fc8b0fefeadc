// Stand-in for NeoForge's PacketDistributor (host stand-in, not the real code): sends payloads to players' clients.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        NetworkRegistry.sendToClient(player, payload);
        for (CustomPacketPayload p : payloads) {
            NetworkRegistry.sendToClient(player, p);
        }
    }

    /** Every player in the entity's level (the stand-in tracks everything in a level). */
    public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (ServerPlayer player : ModLoader.server().getPlayerList().getPlayers()) {
            if (player.level() == entity.level() && player != entity) {
                sendToPlayer(player, payload, payloads);
            }
        }
    }
}
