// Stand-in for StreamEncoder (host stand-in, not the real code): writes a value into a buffer.
package net.minecraft.network.codec;

public interface StreamEncoder<O, T> {
    void encode(O buffer, T value);
}
