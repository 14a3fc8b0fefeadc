/*
 * Keeps a player from dying in a fight with the angel boss and sends them to a scripted scene in
 * the Nether instead. Two highest-priority handlers catch a lethal hit or a death, and they call
 * triggerScriptedWipeout when the player has no demonic blessing and an angel fight is detected.
 * That method restores the player and stores the arena position in persistent data. It then shows
 * title screens, builds an altar around the Nether origin, makes sure a Devil stands on it and
 * teleports the player there. The altar and Devil steps are public and can be called on their own.
 */
package Ege.ege_horizon.boss.event;

import Ege.ege_horizon.boss.ModBossEntities;
import Ege.ege_horizon.boss.entity.AngelBossEntity;
import Ege.ege_horizon.boss.entity.DevilEntity;
import Ege.ege_horizon.boss.entity.PossessedPlayerCloneEntity;
import Ege.ege_horizon.tier.ModAttachments;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber(modid = "ege_horizon")
public class ScriptedWipeoutEvents {

    /**
     * Centre of the Nether altar: the respawn anchor goes one block below it at y 74, and the
     * Devil stands on it at y 75.
     */
    public static final BlockPos ALTAR_POS = new BlockPos(0, 75, 0);

    /**
     * The one altar Devil's UUID.
     */
    private static final UUID ALTAR_DEVIL_UUID = UUID.nameUUIDFromBytes("ege_horizon:altar_devil".getBytes(StandardCharsets.UTF_8));

    /**
     * Runs at highest priority, so it sees the damage first. A hit counts as lethal when it would
     * bring health to zero or below: 6 health and 8 damage gives -2. Such a hit is reduced to zero
     * instead of being canceled, and the wipeout runs in its place.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingDamagePre(LivingDamageEvent.Pre event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (player.getHealth() - event.getNewDamage() <= 0.0f) {
                boolean hasBlessing = player.getData(ModAttachments.DEMONIC_BLESSING);
                if (!hasBlessing && isPlayerInAngelArenaFight(player, event)) {
                    event.setNewDamage(0.0f);
                    triggerScriptedWipeout(player);
                }
            }
        }
    }

    /**
     * Catches deaths that get past the damage hook. With no damage event to inspect, only an angel
     * within range counts as a fight here. Health is set to full before the wipeout, which sets it
     * again itself.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            boolean hasBlessing = player.getData(ModAttachments.DEMONIC_BLESSING);
            if (!hasBlessing && isPlayerInAngelArenaFight(player, null)) {
                event.setCanceled(true);
                player.setHealth(player.getMaxHealth());
                triggerScriptedWipeout(player);
            }
        }
    }

    /**
     * A fight is assumed when any angel boss is inside the player's box grown by 96 blocks each
     * way, or when the hit comes from an angel or a possessed clone. The second check lets a
     * clone's hit count even with no angel nearby; passing null skips it.
     */
    private static boolean isPlayerInAngelArenaFight(ServerPlayer player, LivingDamageEvent.Pre damageEvent) {
        AABB arenaArea = player.getBoundingBox().inflate(96.0D);
        
        // Let's check for AngelBossEntity presence nearby first
        List<AngelBossEntity> nearbyAngels = player.serverLevel().getEntitiesOfClass(AngelBossEntity.class, arenaArea);
        if (!nearbyAngels.isEmpty()) {
            return true;
        }
        
        // Let's check damage source if Angel or any of their clone is attacking the player
        if (damageEvent != null) {
            Entity entity = damageEvent.getSource().getEntity();
            if (entity instanceof AngelBossEntity || entity instanceof PossessedPlayerCloneEntity) {
                return true;
            }
        }
        
        return false;
    }

    public static void triggerScriptedWipeout(ServerPlayer player) {
        // 1. Restore Health
        player.setHealth(player.getMaxHealth());
        // Clearing all effects before darkness and blindness are added below leaves those two as
        // the player's only effects, and this also drops an active Infernal Pact.
        player.removeAllEffects();

        // 2. Remember the arena position for returning later
        CompoundTag tag = player.getPersistentData();
        // The dimension is stored as its resource location string, and all five keys are
        // overwritten on every wipeout, so only the latest arena position is kept.
        tag.putString("ege_arena_dimension", player.level().dimension().location().toString());
        tag.putDouble("ege_arena_x", player.getX());
        tag.putDouble("ege_arena_y", player.getY());
        tag.putDouble("ege_arena_z", player.getZ());
        tag.putFloat("ege_arena_yaw", player.getYRot());

        // 3. Play dramatic horror title screens with custom system packets
        player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 140, 0, false, false, true));
        // Darkness lasts 140 ticks (7 seconds) and blindness 90 ticks (4.5 seconds); the flags
        // make both non-ambient with no particles but with the icon shown.
        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 90, 0, false, false, true));
        
        if (player.connection != null) {
            // Title timing in ticks is 10 fade in, 80 shown and 20 fade out, and the timing is
            // sent before the texts so it applies to this title.
            player.connection.send(new ClientboundSetTitlesAnimationPacket(10, 80, 20));
            player.connection.send(new ClientboundSetTitleTextPacket(Component.literal("§4§lVANQUISHED")));
            player.connection.send(new ClientboundSetSubtitleTextPacket(Component.literal("§cYour soul is cast down into the Abyss...")));
        }
        
        // Strong wither and bell sounds
        player.serverLevel().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.WITHER_SPAWN, SoundSource.PLAYERS, 1.8f, 0.5f);
        player.serverLevel().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.BELL_BLOCK, SoundSource.PLAYERS, 1.5f, 0.4f);

        // 4. Teleport player to the Nether dimension
        ServerLevel netherLevel = player.getServer().getLevel(Level.NETHER);
        // If the server has no Nether level, the player stays in place, healed and with the
        // effects and titles, and the altar, Devil and teleport are skipped. Otherwise the altar
        // is built and the Devil checked before the teleport, so the player lands on finished
        // ground. The spot 0.5, 75, 3.5 with yaw 180 faces north toward the Devil three blocks
        // away at 0.5, 75, 0.5.
        if (netherLevel != null) {
            // Build dramatic demonic altar in Nether
            buildDemonicAltar(netherLevel);
            
            // Spawn/ensure Devil is present on altar
            ensureDevilSpawned(netherLevel);

            // Teleport player onto altar
            player.teleportTo(netherLevel, 0.5, 75.0, 3.5, 180.0f, 0.0f);

            // Play teleportation sounds and messages in Nether
            netherLevel.playSound(null, 0.5, 75.0, 3.5, SoundEvents.PORTAL_TRAVEL, SoundSource.PLAYERS, 1.2f, 0.6f);
            netherLevel.playSound(null, 0.5, 75.0, 3.5, SoundEvents.SOUL_ESCAPE, SoundSource.PLAYERS, 1.8f, 0.6f);
            
            player.sendSystemMessage(Component.literal("§4§l━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━"));
            player.sendSystemMessage(Component.literal("§cYou awaken in the sulfurous depths of the Nether."));
            player.sendSystemMessage(Component.literal("§cBefore you stands an ominous infernal figure..."));
            player.sendSystemMessage(Component.literal("§4§l[The Devil]§r §cSpeak with him to forge a pact and pierce Seraphiel's halo."));
            player.sendSystemMessage(Component.literal("§4§l━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━"));
        }
    }

    /**
     * Writes the altar unconditionally with block updates, overwriting whatever stood in the 9x9
     * area from x and z -4 to 4: floor at y 74, air from y 75 to 79, then the walls. Running it
     * again rebuilds the same shape.
     */
    public static void buildDemonicAltar(ServerLevel level) {
        // We build a 9x9 flat area + a dark wall ring
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                BlockPos floorPos = new BlockPos(x, 74, z);
                // The floor pattern goes by distance from the centre: the 3x3 core is crying
                // obsidian, the outer ring where |x| or |z| is 4 is blackstone bricks, and the
                // ring between is gilded blackstone. For example, (2, -4) is brick and (2, 3) is
                // gilded.
                if (Math.abs(x) <= 1 && Math.abs(z) <= 1) {
                    // Central crying obsidian
                    level.setBlockAndUpdate(floorPos, Blocks.CRYING_OBSIDIAN.defaultBlockState());
                } else if (Math.abs(x) == 4 || Math.abs(z) == 4) {
                    // Outer walls base blackstone brick
                    level.setBlockAndUpdate(floorPos, Blocks.POLISHED_BLACKSTONE_BRICKS.defaultBlockState());
                } else {
                    level.setBlockAndUpdate(floorPos, Blocks.GILDED_BLACKSTONE.defaultBlockState());
                }
                
                // Build arena space above (clear it)
                for (int y = 75; y <= 79; y++) {
                    // Each column is cleared in the same pass as its floor, so pillars and wall
                    // lines must be placed after this loop or the clearing would erase them.
                    BlockPos airPos = new BlockPos(x, y, z);
                    level.setBlockAndUpdate(airPos, Blocks.AIR.defaultBlockState());
                }
            }
        }
        
        // Altar core
        level.setBlockAndUpdate(ALTAR_POS.below(), Blocks.RESPAWN_ANCHOR.defaultBlockState());
        
        // Wall pillars topped with soul lanterns at corners
        int[][] corners = {{-4, -4}, {-4, 4}, {4, -4}, {4, 4}};
        // The respawn anchor placed just above replaces the central crying obsidian at (0, 74, 0).
        // Each corner gets wall blocks at y 75 and 76 and a soul lantern at 77.
        for (int[] corner : corners) {
            int cx = corner[0];
            int cz = corner[1];
            level.setBlockAndUpdate(new BlockPos(cx, 75, cz), Blocks.POLISHED_BLACKSTONE_BRICK_WALL.defaultBlockState());
            level.setBlockAndUpdate(new BlockPos(cx, 76, cz), Blocks.POLISHED_BLACKSTONE_BRICK_WALL.defaultBlockState());
            level.setBlockAndUpdate(new BlockPos(cx, 77, cz), Blocks.SOUL_LANTERN.defaultBlockState());
        }
        
        // Wall lines along the edges, leaving a gap in the middle of each side
        for (int i = -3; i <= 3; i++) {
            // Skipping i = 0 leaves a one-block opening in the middle of each of the four sides;
            // the range stops at -3 and 3 because the corners already hold pillars.
            if (i == 0) continue;
            level.setBlockAndUpdate(new BlockPos(i, 75, -4), Blocks.POLISHED_BLACKSTONE_BRICK_WALL.defaultBlockState());
            level.setBlockAndUpdate(new BlockPos(i, 75, 4), Blocks.POLISHED_BLACKSTONE_BRICK_WALL.defaultBlockState());
            level.setBlockAndUpdate(new BlockPos(-4, 75, i), Blocks.POLISHED_BLACKSTONE_BRICK_WALL.defaultBlockState());
            level.setBlockAndUpdate(new BlockPos(4, 75, i), Blocks.POLISHED_BLACKSTONE_BRICK_WALL.defaultBlockState());
        }
    }

    public static void ensureDevilSpawned(ServerLevel level) {
        // Any Devil inside this 24x20x24 box around the altar prevents a new spawn. The search
        // only sees loaded entities, so the Devil always has the same UUID: a saved one that loads
        // after a new one has spawned is refused as a duplicate, and Devils never stack.
        AABB searchBox = new AABB(-12, 65, -12, 12, 85, 12);
        List<DevilEntity> existingDevils = level.getEntitiesOfClass(DevilEntity.class, searchBox);
        // A Devil is created only when none is found; when create returns null, nothing spawns.
        if (existingDevils.isEmpty()) {
            DevilEntity devil = ModBossEntities.DEVIL.get().create(level);
            if (devil != null) {
                // nameUUIDFromBytes returns the same UUID for the same bytes on every run, so each
                // spawned Devil has one fixed identity.
                devil.setUUID(ALTAR_DEVIL_UUID);
                // Centres the Devil on the anchor block, standing at y 75.
                devil.moveTo(0.5, 75.0, 0.5, 0.0f, 0.0f);
                devil.setYRot(0.0f); // Face south towards the player
                devil.setYHeadRot(0.0f);
                // finalizeSpawn with the EVENT spawn type runs the entity's spawn setup before
                // addFreshEntity puts it into the level.
                devil.finalizeSpawn(level, level.getCurrentDifficultyAt(ALTAR_POS), MobSpawnType.EVENT, null);
                level.addFreshEntity(devil);
            }
        }
    }
}
