/*
 * Aimed area strike for the priest. It needs a living target, the PRIEST_ACTIVE state and a spent
 * cooldown. start stops navigation, sets the casting flag and places a ground marker at the
 * target. Over a 40-tick charge, tick slides the marker toward the target and draws it with
 * particles. When the charge ends, executeSmite damages every living entity except the priest in a
 * box around the marker. stop clears casting and resets the cooldown, whether the cast finished or
 * was cut short because the priest died or left PRIEST_ACTIVE.
 */
package Ege.ege_horizon.boss.ai;

import Ege.ege_horizon.boss.BossState;
import Ege.ege_horizon.boss.entity.PriestBossEntity;

import java.util.EnumSet;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class PriestSmiteGoal extends Goal {

    private final PriestBossEntity priest;
    private int castTicks;
    /**
     * The cooldown only counts down on canUse checks that pass the target and state tests.
     */
    private int cooldown = 60;
    /**
     * Null until the first start, which is why tick checks it.
     */
    private Vec3 targetPos;

    public PriestSmiteGoal(PriestBossEntity priest) {
        this.priest = priest;
        // Claiming MOVE and LOOK keeps other goals that use these flags from walking or turning
        // the priest while it charges.
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity target = priest.getTarget();
        if (target == null || !target.isAlive() || priest.getBossState() != BossState.PRIEST_ACTIVE) return false;
        return --cooldown <= 0;
    }

    @Override
    public boolean canContinueToUse() {
        // castTicks reaches zero on the tick that fires the smite, so the goal ends right after
        // the strike.
        return castTicks > 0 && priest.isAlive() && priest.getBossState() == BossState.PRIEST_ACTIVE;
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        // The 40-tick charge and the mark's pursuit count game ticks, not goal selector passes.
        return true;
    }

    @Override
    public void start() {
        castTicks = 40; // 2 saniye şarj süresi
        priest.getNavigation().stop();
        priest.setCasting(true);

        LivingEntity target = priest.getTarget();
        if (target != null) {
            targetPos = target.position();
        } else {
            // Falls back to 4 blocks in front of the priest if the target vanished between canUse
            // and start.
            targetPos = priest.position().add(priest.getLookAngle().scale(4.0D));
        }

        if (priest.level() instanceof ServerLevel sl) {
            sl.playSound(null, priest.getX(), priest.getY(), priest.getZ(), SoundEvents.EVOKER_PREPARE_ATTACK, SoundSource.HOSTILE, 1.2F, 1.0F);
        }
    }

    @Override
    public void stop() {
        priest.setCasting(false);
        castTicks = 0;
        // The next cast waits 120 to 159 passing canUse checks.
        cooldown = 120 + priest.getRandom().nextInt(40);
    }

    @Override
    public void tick() {
        LivingEntity target = priest.getTarget();
        if (target != null) {
            priest.getLookControl().setLookAt(target, 30.0F, 30.0F);
            // Hedefi takip et ama çok hızlı değil
            targetPos = targetPos.lerp(target.position(), 0.15D);
        }

        if (priest.level() instanceof ServerLevel sl && targetPos != null) {
            sl.sendParticles(ParticleTypes.ENCHANTED_HIT, targetPos.x, targetPos.y + 0.1, targetPos.z, 5, 0.4, 0.1, 0.4, 0.05);
            sl.sendParticles(ParticleTypes.GLOW, targetPos.x, targetPos.y + 0.1, targetPos.z, 3, 0.3, 0.1, 0.3, 0.02);
        }

        castTicks--;
        // Counting from 40, this is true exactly once, on the 40th tick.
        if (castTicks == 0 && targetPos != null) {
            executeSmite();
        }
    }

    private void executeSmite() {
        if (priest.level() instanceof ServerLevel sl) {
            sl.playSound(null, targetPos.x, targetPos.y, targetPos.z, SoundEvents.LIGHTNING_BOLT_IMPACT, SoundSource.HOSTILE, 1.5F, 1.2F);
            sl.playSound(null, targetPos.x, targetPos.y, targetPos.z, SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, 1.0F, 1.4F);

            sl.sendParticles(ParticleTypes.FLASH, targetPos.x, targetPos.y + 1.0, targetPos.z, 1, 0.0, 0.0, 0.0, 0.0);
            sl.sendParticles(ParticleTypes.TOTEM_OF_UNDYING, targetPos.x, targetPos.y + 0.5, targetPos.z, 30, 0.8, 1.5, 0.8, 0.1);

            // The box spans 6 by 6 blocks horizontally and runs from 1 below to 3 above the
            // marker.
            AABB aabb = new AABB(targetPos.x - 3.0, targetPos.y - 1.0, targetPos.z - 3.0, targetPos.x + 3.0, targetPos.y + 3.0, targetPos.z + 3.0);
            for (LivingEntity living : sl.getEntitiesOfClass(LivingEntity.class, aabb)) {
                if (living == priest) continue; // Kendine vurma
                living.hurt(priest.damageSources().magic(), 14.0F);
                // This replaces the entity's whole velocity, so any horizontal motion is cancelled
                // and only a 0.35 upward pop is left.
                living.setDeltaMovement(0, 0.35D, 0);
            }
        }
    }
}
