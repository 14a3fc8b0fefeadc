// Stand-in for StreamMemberEncoder (host stand-in, not the real code): a value that writes itself into a buffer.
package net.minecraft.network.codec;

public interface StreamMemberEncoder<O, T> {
    void encode(T value, O buffer);
}
