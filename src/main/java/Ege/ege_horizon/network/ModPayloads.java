/*
 * Registers the four server-to-client payloads: wallet, souls, boss state and possession. Each
 * registration ties a type id to its stream codec and static handler. It runs when NeoForge fires
 * RegisterPayloadHandlersEvent, and a payload must be registered here before it is sent.
 */
package Ege.ege_horizon.network;

import Ege.ege_horizon.boss.network.SyncBossStatePayload;
import Ege.ege_horizon.boss.network.SyncPossessionPayload;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ModPayloads {
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // All four payloads share this version string, so a change to the wire format of any codec
        // belongs with a change here.
        PayloadRegistrar registrar = event.registrar("1.0");
        
        registrar.playToClient(
                SyncWalletPayload.TYPE,
                SyncWalletPayload.STREAM_CODEC,
                (payload, context) -> SyncWalletPayload.handle(payload, context)
        );

        registrar.playToClient(
                SyncSoulPayload.TYPE,
                SyncSoulPayload.STREAM_CODEC,
                (payload, context) -> SyncSoulPayload.handle(payload, context)
        );
        
        registrar.playToClient(
                SyncBossStatePayload.TYPE,
                SyncBossStatePayload.STREAM_CODEC,
                (payload, context) -> SyncBossStatePayload.handle(payload, context)
        );

        registrar.playToClient(
                SyncPossessionPayload.TYPE,
                SyncPossessionPayload.STREAM_CODEC,
                (payload, context) -> SyncPossessionPayload.handle(payload, context)
        );
    }
}
