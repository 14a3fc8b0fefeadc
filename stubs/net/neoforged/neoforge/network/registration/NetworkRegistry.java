// Stand-in for NeoForge's NetworkRegistry (host stand-in, not the real code): registered payloads and loopback delivery.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class NetworkRegistry {
    private record Entry(StreamCodec<? super RegistryFriendlyByteBuf, ?> codec, IPayloadHandler<?> handler, String flow, String version) {
    }

    private static final Map<ResourceLocation, Entry> PAYLOADS = new LinkedHashMap<>();

    private NetworkRegistry() {
    }

    static void add(CustomPacketPayload.Type<?> type, StreamCodec<? super RegistryFriendlyByteBuf, ?> codec,
            IPayloadHandler<?> handler, String flow, String version) {
        if (PAYLOADS.containsKey(type.id())) {
            throw new IllegalStateException("Payload " + type.id() + " is already registered");
        }
        PAYLOADS.put(type.id(), new Entry(codec, handler, flow, version));
    }

    /** Host-internal: one line per payload, e.g. "ege_horizon:sync_wallet playToClient v1.0". */
    public static List<String> describe() {
        List<String> out = new ArrayList<>();
        PAYLOADS.forEach((id, e) -> out.add(id + " " + e.flow() + " v" + e.version()));
        return out;
    }

    /**
     * Host-internal: encode the payload with its codec, decode it again and, when this player has the
     * client, run the client handler with the local player.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sendToClient(ServerPlayer player, CustomPacketPayload payload) {
        Entry entry = PAYLOADS.get(payload.type().id());
        if (entry == null) {
            throw new UnsupportedOperationException("Payload " + payload.type().id() + " was not registered");
        }
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        StreamCodec codec = entry.codec();
        codec.encode(buf, payload);
        CustomPacketPayload decoded = (CustomPacketPayload) codec.decode(buf);
        Minecraft mc = Minecraft.getInstance();
        // The payload is handled only when the local client is this player; otherwise it is
        // dropped, whereas NeoForge sends it over that player's connection.
        if (!mc.isClientOf(player)) {
            return;
        }
        Player clientPlayer = mc.player;
        IPayloadContext context = new IPayloadContext() {
            @Override
            public Player player() {
                return clientPlayer;
            }

            @Override
            public CompletableFuture<Void> enqueueWork(Runnable task) {
                // In this stub, enqueueWork runs the task at once on the calling thread and
                // returns an already completed future; NeoForge queues the task for the receiving
                // side's main thread.
                task.run();
                return CompletableFuture.completedFuture(null);
            }
        };
        ((IPayloadHandler) entry.handler()).handle(decoded, context);
    }
}
