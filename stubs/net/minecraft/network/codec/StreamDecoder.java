// Stand-in for StreamDecoder (host stand-in, not the real code): reads a value from a buffer.
package net.minecraft.network.codec;

public interface StreamDecoder<I, T> {
    T decode(I buffer);
}
