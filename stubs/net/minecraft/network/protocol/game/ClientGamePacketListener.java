// Stand-in for ClientGamePacketListener (host stand-in, not the real code): the client side of play packets.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
