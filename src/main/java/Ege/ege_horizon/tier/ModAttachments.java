package Ege.ege_horizon.tier;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Per-player data. Each attachment is saved with the player and copied to the new player on
 * death, so tier, wallet, reputation, bounties and the blessing survive respawning.
 */
public class ModAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "ege_horizon");

    public static final Supplier<AttachmentType<Integer>> UNLOCKED_TIER = ATTACHMENT_TYPES.register("unlocked_tier",
            () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).copyOnDeath().build());

    /**
     * The whole balance in copper coins.
     */
    public static final Supplier<AttachmentType<Long>> WALLET_COPPER = ATTACHMENT_TYPES.register("wallet_copper",
            () -> AttachmentType.builder(() -> 0L).serialize(Codec.LONG).copyOnDeath().build());

    public static final Supplier<AttachmentType<Integer>> PLAYER_REPUTATION = ATTACHMENT_TYPES.register("player_reputation",
            () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).copyOnDeath().build());

    /**
     * Time of the last bounty refresh in milliseconds; 0 means the board was never filled.
     */
    public static final Supplier<AttachmentType<Long>> BOUNTY_LAST_REFRESH = ATTACHMENT_TYPES.register("bounty_last_refresh",
            () -> AttachmentType.builder(() -> 0L).serialize(Codec.LONG).copyOnDeath().build());

    /**
     * The player's bounties in the raw string form BountyManager reads and writes.
     */
    public static final Supplier<AttachmentType<String>> PLAYER_BOUNTIES = ATTACHMENT_TYPES.register("player_bounties",
            () -> AttachmentType.builder(() -> "").serialize(Codec.STRING).copyOnDeath().build());

    /**
     * Set when the player forges the pact with the Devil; with it the angel's wipeout no longer
     * saves the player.
     */
    public static final Supplier<AttachmentType<Boolean>> DEMONIC_BLESSING = ATTACHMENT_TYPES.register("demonic_blessing",
            () -> AttachmentType.builder(() -> false).serialize(Codec.BOOL).copyOnDeath().build());

    /**
     * Call this once with the mod event bus during mod construction.
     */
    public static void register(IEventBus eventBus) {
        ATTACHMENT_TYPES.register(eventBus);
    }
}
