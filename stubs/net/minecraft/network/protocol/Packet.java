// Stand-in for Packet (host stand-in, not the real code): a vanilla packet handled by a listener type.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
