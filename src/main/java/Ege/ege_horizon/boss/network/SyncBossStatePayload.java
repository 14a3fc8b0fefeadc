/*
 * Carries a boss entity's state from the server to the client. The codec writes the entity id,
 * state id and transition ticks as variable-length ints and then the shield flag as a boolean, and
 * rebuilds the record through its canonical constructor. On receipt, handle queues work that looks
 * the entity up by id in the client level and passes the decoded state to whichever of the two
 * boss types it is. The priest receives the transition ticks and the angel receives the shield
 * flag, so each ignores the other field.
 */
package Ege.ege_horizon.boss.network;

import Ege.ege_horizon.boss.BossState;
import Ege.ege_horizon.boss.entity.AngelBossEntity;
import Ege.ege_horizon.boss.entity.PriestBossEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncBossStatePayload(int entityId, int stateId, int transitionTicks, boolean invulnerableShield) implements CustomPacketPayload {
    public static final Type<SyncBossStatePayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("ege_horizon", "sync_boss_state"));
    /**
     * Both ends must use this field order; reordering it would make the reader take the boolean
     * byte as part of an int.
     */
    public static final StreamCodec<FriendlyByteBuf, SyncBossStatePayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, SyncBossStatePayload::entityId,
            ByteBufCodecs.VAR_INT, SyncBossStatePayload::stateId,
            ByteBufCodecs.VAR_INT, SyncBossStatePayload::transitionTicks,
            ByteBufCodecs.BOOL, SyncBossStatePayload::invulnerableShield,
            SyncBossStatePayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SyncBossStatePayload payload, IPayloadContext context) {
        // enqueueWork runs the lambda on the game's main thread rather than the network thread
        // that decoded the packet, so the level and entities are touched safely.
        context.enqueueWork(() -> {
            // If no level is loaded, or the id matches no entity or an entity of neither boss
            // type, the packet is dropped without effect.
            if (Minecraft.getInstance().level != null) {
                Entity entity = Minecraft.getInstance().level.getEntity(payload.entityId());
                if (entity instanceof PriestBossEntity priest) {
                    priest.setClientBossState(BossState.fromId(payload.stateId()), payload.transitionTicks());
                } else if (entity instanceof AngelBossEntity angel) {
                    angel.setClientBossState(BossState.fromId(payload.stateId()), payload.invulnerableShield());
                }
            }
        });
    }
}
