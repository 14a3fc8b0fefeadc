// Stand-in for ServerGamePacketListenerImpl (host stand-in, not the real code): a player's connection; titles are printed.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final MinecraftServer server;
    public final ServerPlayer player;

    /** Host-simplified: the real one also takes the connection and its cookie. */
    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    public void send(Packet<?> packet) {
        if (packet instanceof ClientboundSetTitleTextPacket p) {
            print("title", p.text());
        } else if (packet instanceof ClientboundSetSubtitleTextPacket p) {
            print("subtitle", p.text());
        }
    }

    private void print(String kind, Component text) {
        System.out.println("[" + player.getName().getString() + " " + kind + "] " + text.getString().replaceAll("\u00a7.", ""));
    }
}
