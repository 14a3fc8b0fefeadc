/*
 * Charges a 30-tick holy nova while the angel has a target, then blasts every living entity around
 * it outward. canUse counts the cooldown down, and start opens the cast and sets the angel's
 * casting flag. tick counts the cast down and fires the nova at zero, and stop clears the flag and
 * rolls the next cooldown.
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

public class AngelHolyNovaGoal extends Goal {
    private final AngelBossEntity angel;
    private int castTicks;
    private int cooldown = 160; 

    public AngelHolyNovaGoal(AngelBossEntity angel) {
        this.angel = angel;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (angel.getTarget() == null) return false;
        // The cooldown only drops on checks made while a target exists, so the first nova comes
        // after about 160 such checks.
        cooldown--;
        return cooldown <= 0;
    }

    @Override
    public boolean canContinueToUse() {
        // If the angel dies mid-cast, this turns false and stop runs without the nova ever firing.
        return castTicks > 0 && angel.isAlive();
    }

    @Override
    public void start() {
        this.castTicks = 30; 
        angel.setCasting(true);
        if (angel.level() instanceof ServerLevel sl) {
            sl.playSound(null, angel.getX(), angel.getY(), angel.getZ(), SoundEvents.BEACON_POWER_SELECT, SoundSource.HOSTILE, 2.0F, 1.4F);
        }
    }

    @Override
    public void stop() {
        angel.setCasting(false);
        this.castTicks = 0;
        // Later novas wait 100 to 139 checks.
        this.cooldown = 100 + angel.getRandom().nextInt(40);
    }

    @Override
    public void tick() {
        if (angel.level() instanceof ServerLevel sl) {
            sl.sendParticles(ParticleTypes.ELECTRIC_SPARK,
                    angel.getX(), angel.getY() + 1.5, angel.getZ(),
                    12, 1.2, 1.2, 1.2, 0.1);
        }

        this.castTicks--;
        
        // Because the counter drops first, the nova fires on the 30th tick; canContinueToUse then
        // fails and stop resets the cooldown.
        if (this.castTicks == 0) {
            releaseNova();
        }
    }

    private void releaseNova() {
        if (angel.level() instanceof ServerLevel sl) {
            sl.playSound(null, angel.getX(), angel.getY(), angel.getZ(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, 2.5F, 1.2F);
            sl.playSound(null, angel.getX(), angel.getY(), angel.getZ(), SoundEvents.BELL_RESONATE, SoundSource.HOSTILE, 2.5F, 0.4F);
            sl.sendParticles(ParticleTypes.FLASH, angel.getX(), angel.getY() + 1.5, angel.getZ(), 3, 0.5, 0.5, 0.5, 0.0);

            AABB aabb = angel.getBoundingBox().inflate(14.0); // Large scope burst radius
            List<LivingEntity> affected = sl.getEntitiesOfClass(LivingEntity.class, aabb);
            
            for (LivingEntity entity : affected) {
                if (entity != angel) {
                    // Unit direction from the angel to the entity. An entity standing exactly on
                    // the angel's position gets a zero vector, so it receives only the upward
                    // push.
                    Vec3 dir = entity.position().subtract(angel.position()).normalize();
                    entity.setDeltaMovement(dir.x * 2.4, 0.6, dir.z * 2.4);
                    // Forces the new velocity to be sent to the client, so players actually feel
                    // the knockback.
                    entity.hurtMarked = true;
                    entity.hurt(angel.damageSources().magic(), 85.0F);
                    entity.igniteForSeconds(8.0F); // Divine fire
                }
            }
        }
    }
}
