/*
 * Aims a radiant spear at the angel's target for 25 ticks, then detonates a burst where the target
 * stands. canUse counts the cooldown down while a live target exists. tick keeps the angel looking
 * at the target and traces the aim line, the burst fires on the last tick of the cast, and stop
 * clears the casting flag and sets the next cooldown.
 */
package Ege.ege_horizon.boss.ai;

import Ege.ege_horizon.boss.entity.AngelBossEntity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class AngelRadiantSpearGoal extends Goal {
    private final AngelBossEntity angel;
    private int castTicks;
    private int cooldown = 80; 

    public AngelRadiantSpearGoal(AngelBossEntity angel) {
        this.angel = angel;
        // Claims only LOOK, so the angel can keep flying while it aims.
        this.setFlags(EnumSet.of(Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity target = angel.getTarget();
        if (target == null || !target.isAlive()) return false;
        
        cooldown--;
        // The first spear comes after about 80 checks with a live target.
        return cooldown <= 0;
    }

    @Override
    public boolean canContinueToUse() {
        return castTicks > 0 && angel.isAlive();
    }

    @Override
    public void start() {
        this.castTicks = 25; 
        angel.setCasting(true);
        if (angel.level() instanceof ServerLevel sl) {
            sl.playSound(null, angel.getX(), angel.getY(), angel.getZ(), SoundEvents.ILLUSIONER_PREPARE_BLINDNESS, SoundSource.HOSTILE, 1.5F, 1.2F);
        }
    }

    @Override
    public void stop() {
        angel.setCasting(false);
        this.castTicks = 0;
        // Later spears wait 50 to 79 checks.
        this.cooldown = 50 + angel.getRandom().nextInt(30);
    }

    @Override
    public void tick() {
        // Read fresh each tick, so the aim follows target changes and the burst lands on whoever
        // is the target on the final tick.
        LivingEntity target = angel.getTarget();
        if (target != null) {
            angel.getLookControl().setLookAt(target, 30.0F, 30.0F);
            
            // Every third tick, draws ten points from the angel's chest toward the target's body.
            // With a step of one tenth and i stopping at 9, the last point sits 90 percent of the
            // way there.
            if (angel.level() instanceof ServerLevel sl && castTicks % 3 == 0) {
                Vec3 start = angel.position().add(0, 1.5, 0);
                Vec3 end = target.position().add(0, 1.0, 0);
                Vec3 step = end.subtract(start).scale(0.1);
                for (int i = 0; i < 10; i++) {
                    Vec3 pt = start.add(step.scale(i));
                    sl.sendParticles(ParticleTypes.FIREWORK, pt.x, pt.y, pt.z, 1, 0.05, 0.05, 0.05, 0.01);
                }
            }
        }

        this.castTicks--;
        // If there is no target on the final tick, no burst fires, but the cast still ends because
        // castTicks is zero.
        if (this.castTicks == 0 && target != null) {
            fireRadiantBurst(target);
        }
    }

    private void fireRadiantBurst(LivingEntity target) {
        if (angel.level() instanceof ServerLevel sl) {
            sl.playSound(null, target.getX(), target.getY(), target.getZ(), SoundEvents.LIGHTNING_BOLT_IMPACT, SoundSource.HOSTILE, 1.8F, 1.3F);
            sl.playSound(null, angel.getX(), angel.getY(), angel.getZ(), SoundEvents.ARROW_SHOOT, SoundSource.HOSTILE, 2.0F, 0.5F);
            sl.sendParticles(ParticleTypes.FLASH, target.getX(), target.getY() + 1.0, target.getZ(), 2, 0.0, 0.0, 0.0, 0.0);
            sl.sendParticles(ParticleTypes.END_ROD, target.getX(), target.getY() + 0.5, target.getZ(), 25, 0.6, 1.0, 0.6, 0.15);

            // Apply heavy divine explosion burst
            AABB blastBox = target.getBoundingBox().inflate(4.0);
            // Every living entity within 4 blocks of the target's box, the target included, takes
            // 65 magic damage and burns for 6 seconds; only the angel is skipped.
            List<LivingEntity> entities = sl.getEntitiesOfClass(LivingEntity.class, blastBox);
            for (LivingEntity entity : entities) {
                if (entity != angel) {
                    entity.hurt(angel.damageSources().magic(), 65.0F);
                    entity.igniteForSeconds(6.0F); // Holy fire effect
                }
            }
        }
    }
}
