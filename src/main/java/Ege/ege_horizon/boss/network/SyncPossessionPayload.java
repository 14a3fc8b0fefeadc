/*
 * Sends a player's possession status to the client as a boolean flag followed by a remaining tick
 * count, encoded as a variable-length int. handle queues the update onto the main thread, where
 * both values are written through ClientPossessionData's setter. The payload itself keeps no
 * client state.
 */
package Ege.ege_horizon.boss.network;

import Ege.ege_horizon.boss.client.ClientPossessionData;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncPossessionPayload(boolean isPossessed, int remainingTicks) implements CustomPacketPayload {
    public static final Type<SyncPossessionPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("ege_horizon", "sync_possession"));
    public static final StreamCodec<FriendlyByteBuf, SyncPossessionPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, SyncPossessionPayload::isPossessed,
            ByteBufCodecs.VAR_INT, SyncPossessionPayload::remainingTicks,
            SyncPossessionPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SyncPossessionPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // Both fields go through in one call, so the flag and the countdown are replaced
            // together.
            ClientPossessionData.setPossessed(payload.isPossessed(), payload.remainingTicks());
        });
    }
}
