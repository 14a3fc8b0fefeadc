/*
 * Possesses one of the players near the angel, but only when at least two eligible players are
 * close by. canUse picks a random candidate, start opens a 20-tick channel, and tick keeps the
 * angel looking at the player and draws a beam. When the channel ends, executePossession pins the
 * player, darkens their view, flags them as possessed, notifies their client and spawns a clone
 * copied from them at their spot. stop clears the casting flag and the chosen player and rolls a
 * long cooldown.
 */
package Ege.ege_horizon.boss.ai;

import Ege.ege_horizon.boss.ModBossEntities;
import Ege.ege_horizon.boss.entity.AngelBossEntity;
import Ege.ege_horizon.boss.entity.PossessedPlayerCloneEntity;
import Ege.ege_horizon.boss.network.SyncPossessionPayload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class AngelPossessionGoal extends Goal {
    /** The jump strength modifier that pins a possessed player; InfernalPactEvents removes it on release. */
    public static final ResourceLocation POSSESSION_PIN = ResourceLocation.parse("ege_horizon:possession_pin");
    private final AngelBossEntity angel;
    private int cooldown = 180;
    private int channelTicks = 0;
    /**
     * Chosen in canUse and held for the whole channel; stop clears it.
     */
    private ServerPlayer targetPlayer;

    public AngelPossessionGoal(AngelBossEntity angel) {
        this.angel = angel;
        // Claims only LOOK, so the angel can keep flying under its movement goals while
        // channelling.
        this.setFlags(EnumSet.of(Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        cooldown--;
        if (cooldown > 0) return false;

        if (angel.level() instanceof ServerLevel sl) {
            // Counts players on the whole server, not only nearby ones; with fewer than two, the
            // next attempt is 120 checks away.
            if (sl.getServer().getPlayerCount() < 2) {
                cooldown = 120;
                return false;
            }

            AABB arenaBox = angel.getBoundingBox().inflate(36.0);
            List<ServerPlayer> candidates = new ArrayList<>(sl.getEntitiesOfClass(ServerPlayer.class, arenaBox));
            // Drops spectators, creative players, dead players and anyone already carrying the
            // possessed flag, so a flagged player is never picked again.
            candidates.removeIf(p -> p.isSpectator() || p.isCreative() || !p.isAlive() || p.getPersistentData().getBoolean("ege_is_possessed"));

            // Needs two eligible players inside the 36-block box, so at least one other eligible
            // player remains besides the one picked.
            if (candidates.size() < 2) {
                cooldown = 100;
                return false;
            }

            Collections.shuffle(candidates);
            this.targetPlayer = candidates.get(0);
            return true;
        }
        return false;
    }

    @Override
    public boolean canContinueToUse() {
        // If the player dies during the channel, the goal ends through stop with no possession.
        return channelTicks > 0 && targetPlayer != null && targetPlayer.isAlive();
    }

    @Override
    public void start() {
        this.channelTicks = 20; 
        angel.setCasting(true);
        if (angel.level() instanceof ServerLevel sl && targetPlayer != null) {
            sl.playSound(null, angel.getX(), angel.getY(), angel.getZ(), SoundEvents.EVOKER_PREPARE_ATTACK, SoundSource.HOSTILE, 1.8F, 1.2F);
            sl.playSound(null, targetPlayer.getX(), targetPlayer.getY(), targetPlayer.getZ(), SoundEvents.CONDUIT_ATTACK_TARGET, SoundSource.HOSTILE, 2.0F, 0.8F);
        }
    }

    @Override
    public void stop() {
        angel.setCasting(false);
        this.channelTicks = 0;
        this.targetPlayer = null;
        // Later possessions wait 300 to 399 checks.
        this.cooldown = 300 + angel.getRandom().nextInt(100);
    }

    @Override
    public void tick() {
        if (targetPlayer == null) return;

        angel.getLookControl().setLookAt(targetPlayer, 30.0F, 30.0F);

        // Redrawn on every even tick of the channel: 13 points, i from 0 to 12, from the angel's
        // chest to the player's body.
        if (angel.level() instanceof ServerLevel sl && channelTicks % 2 == 0) {
            Vec3 start = angel.position().add(0, 1.5, 0);
            Vec3 end = targetPlayer.position().add(0, 1.0, 0);
            Vec3 diff = end.subtract(start);
            
            int segments = 12;
            for (int i = 0; i <= segments; i++) {
                Vec3 p = start.add(diff.scale((double)i / segments));
                sl.sendParticles(ParticleTypes.END_ROD, p.x, p.y, p.z, 1, 0.05, 0.05, 0.05, 0.01);
                sl.sendParticles(ParticleTypes.ELECTRIC_SPARK, p.x, p.y, p.z, 1, 0.05, 0.05, 0.05, 0.01);
            }
        }

        this.channelTicks--;
        // Fires on the 20th tick; canContinueToUse then fails and stop runs.
        if (this.channelTicks == 0) {
            executePossession();
        }
    }

    private void executePossession() {
        if (targetPlayer == null || !targetPlayer.isAlive()) return;

        if (angel.level() instanceof ServerLevel sl) {
            int durationTicks = 8 * 20; // 8 seconds

            // The effects last durationTicks, with blindness only for the first 40 ticks. The
            // false, false arguments make them non-ambient and hide their particles. Amplifiers
            // stop at 255, so no jump boost can pin the player: zero jump strength does, until the
            // possession is released.
            targetPlayer.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, durationTicks, 255, false, false));
            // ADD_MULTIPLIED_TOTAL with -1 multiplies the final value by 1 + (-1), leaving jump
            // strength at zero. Reusing the same id replaces the modifier instead of stacking it.
            targetPlayer.getAttribute(Attributes.JUMP_STRENGTH).addOrUpdateTransientModifier(new AttributeModifier(POSSESSION_PIN, -1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
            targetPlayer.addEffect(new MobEffectInstance(MobEffects.DARKNESS, durationTicks, 0, false, false));
            targetPlayer.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 40, 0, false, false));

            // This is the same flag canUse filters on, so it keeps the player out of later picks.
            targetPlayer.getPersistentData().putBoolean("ege_is_possessed", true);
            // Tells the player's client that possession began and how long it lasts, 160 ticks.
            PacketDistributor.sendToPlayer(targetPlayer, new SyncPossessionPayload(true, durationTicks));
            targetPlayer.displayClientMessage(Component.literal("§e§l[DIVINE POSSESSION]§r §cSeraphiel severed your soul into a hostile puppet!"), false);

            PossessedPlayerCloneEntity clone = ModBossEntities.POSSESSED_CLONE.get().create(sl);
            // The effects and the flag are applied even if no clone can be created; the two sounds
            // play only when one spawns.
            if (clone != null) {
                clone.moveTo(targetPlayer.getX(), targetPlayer.getY(), targetPlayer.getZ(), targetPlayer.getYRot(), targetPlayer.getXRot());
                clone.copyFromPlayer(targetPlayer);
                sl.addFreshEntity(clone);

                sl.playSound(null, targetPlayer.getX(), targetPlayer.getY(), targetPlayer.getZ(), SoundEvents.ZOMBIE_VILLAGER_CONVERTED, SoundSource.HOSTILE, 1.8F, 1.4F);
                sl.playSound(null, targetPlayer.getX(), targetPlayer.getY(), targetPlayer.getZ(), SoundEvents.SOUL_ESCAPE, SoundSource.HOSTILE, 2.0F, 0.8F);
            }
        }
    }
}
