// Stand-in for HolderLookup (host stand-in, not the real code): only the Provider type, passed around as a token.
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {
    }
}
