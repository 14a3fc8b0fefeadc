/*
 * Carries one soul count from server to client: the codec writes and reads it as a VarInt and
 * rebuilds the record through its constructor, and handle copies the value into ClientSoulData.
 */
package Ege.ege_horizon.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncSoulPayload(int souls) implements CustomPacketPayload {
    public static final Type<SyncSoulPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("ege_horizon", "sync_souls"));

    public static final StreamCodec<FriendlyByteBuf, SyncSoulPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, SyncSoulPayload::souls,
            SyncSoulPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SyncSoulPayload payload, IPayloadContext context) {
        // enqueueWork runs the update on the main game thread rather than the network thread that
        // decoded the packet.
        context.enqueueWork(() -> {
            ClientSoulData.setSouls(payload.souls());
        });
    }
}
