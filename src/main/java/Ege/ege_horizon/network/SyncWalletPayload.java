/*
 * Carries the copper balance from server to client as a VarLong and, on receipt, queues a
 * main-thread update of ClientWalletData, which clamps negative values to zero.
 */
package Ege.ege_horizon.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncWalletPayload(long copper) implements CustomPacketPayload {
    public static final Type<SyncWalletPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("ege_horizon", "sync_wallet"));

    /**
     * VarLong uses 1 byte for 0 to 127 and grows with the value; a negative long takes the full 10
     * bytes.
     */
    public static final StreamCodec<FriendlyByteBuf, SyncWalletPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_LONG, SyncWalletPayload::copper,
            SyncWalletPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SyncWalletPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            ClientWalletData.setBalance(payload.copper());
        });
    }
}
