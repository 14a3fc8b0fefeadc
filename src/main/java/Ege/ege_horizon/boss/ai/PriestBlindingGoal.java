/*
 * Gives the priest a channelled blinding flash it can use only in its first phase and only while
 * it has a target. canUse counts the cooldown down, and start halts pathing, sets the casting flag
 * and rings a bell. tick shows particles for 35 ticks and then fires the flash, and stop clears
 * the casting flag and rolls the next cooldown.
 */
package Ege.ege_horizon.boss.ai;

import Ege.ege_horizon.boss.BossState;
import Ege.ege_horizon.boss.entity.PriestBossEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class PriestBlindingGoal extends Goal {
    private final PriestBossEntity priest;
    private int castTicks;
    private int cooldown = 180;

    public PriestBlindingGoal(PriestBossEntity priest) {
        this.priest = priest;
        // Claiming MOVE and LOOK keeps other goals that need those flags from running during the
        // cast; together with the navigation stop in start, this holds the priest in place.
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (priest.getTarget() == null || priest.getBossState() != BossState.PRIEST_ACTIVE) return false;
        cooldown--;
        return cooldown <= 0;
    }

    @Override
    public boolean canContinueToUse() {
        // A phase change mid-cast ends the goal through stop with no flash.
        return castTicks > 0 && priest.isAlive() && priest.getBossState() == BossState.PRIEST_ACTIVE;
    }

    @Override
    public void start() {
        this.castTicks = 35; 
        priest.getNavigation().stop();
        priest.setCasting(true);
        if (priest.level() instanceof ServerLevel sl) {
            sl.playSound(null, priest.getX(), priest.getY(), priest.getZ(), SoundEvents.BELL_BLOCK, SoundSource.HOSTILE, 1.8F, 0.7F);
        }
    }

    @Override
    public void stop() {
        priest.setCasting(false);
        this.castTicks = 0;
        // Later flashes wait 240 to 299 checks; the first one comes after about 180.
        this.cooldown = 240 + priest.getRandom().nextInt(60);
    }

    @Override
    public void tick() {
        if (priest.level() instanceof ServerLevel sl) {
            sl.sendParticles(ParticleTypes.END_ROD,
                    priest.getX(), priest.getY() + 1.2, priest.getZ(),
                    6, 0.5, 0.5, 0.5, 0.05);
        }

        this.castTicks--;
        // Fires on the 35th tick, just before canContinueToUse ends the goal.
        if (this.castTicks == 0) {
            executeBlindingFlash();
        }
    }

    private void executeBlindingFlash() {
        if (priest.level() instanceof ServerLevel sl) {
            sl.playSound(null, priest.getX(), priest.getY(), priest.getZ(), SoundEvents.CONDUIT_DEACTIVATE, SoundSource.HOSTILE, 2.0F, 1.2F);
            sl.playSound(null, priest.getX(), priest.getY(), priest.getZ(), SoundEvents.BELL_RESONATE, SoundSource.HOSTILE, 2.0F, 0.5F);
            sl.sendParticles(ParticleTypes.FLASH, priest.getX(), priest.getY() + 1.5, priest.getZ(), 2, 0.0, 0.0, 0.0, 0.0);

            AABB aabb = priest.getBoundingBox().inflate(12.0);
            // Each player within 12 blocks gets 120 ticks of blindness, 100 of Slowness II and 160
            // of Weakness II, plus 6 magic damage; an amplifier of 1 is level II.
            List<Player> affected = sl.getEntitiesOfClass(Player.class, aabb);
            
            for (Player player : affected) {
                player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 120, 0));
                player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 1));
                player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 160, 1));
                player.hurt(priest.damageSources().magic(), 6.0F);
            }
        }
    }
}
