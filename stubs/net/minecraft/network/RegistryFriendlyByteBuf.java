// Stand-in for RegistryFriendlyByteBuf (host stand-in, not the real code): the buffer type used for play payloads and menu data.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    public RegistryFriendlyByteBuf(ByteBuf source) {
        super(source);
    }
}
