// Stand-in for ByteBufCodecs (host stand-in, not the real code): stream codecs for plain values.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.FriendlyByteBuf;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    StreamCodec<ByteBuf, Integer> INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
    StreamCodec<ByteBuf, Long> LONG = StreamCodec.of(ByteBuf::writeLong, ByteBuf::readLong);
    StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.of(ByteBuf::writeFloat, ByteBuf::readFloat);
    StreamCodec<ByteBuf, Double> DOUBLE = StreamCodec.of(ByteBuf::writeDouble, ByteBuf::readDouble);
    StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of(
            (buf, v) -> new FriendlyByteBuf(buf).writeVarInt(v), buf -> new FriendlyByteBuf(buf).readVarInt());
    StreamCodec<ByteBuf, Long> VAR_LONG = StreamCodec.of(
            (buf, v) -> new FriendlyByteBuf(buf).writeVarLong(v), buf -> new FriendlyByteBuf(buf).readVarLong());
    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of(
            (buf, v) -> new FriendlyByteBuf(buf).writeUtf(v), buf -> new FriendlyByteBuf(buf).readUtf());
}
