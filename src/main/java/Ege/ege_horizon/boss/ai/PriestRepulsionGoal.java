/*
 * Boss goal that blasts away players who crowd the priest while it is in PRIEST_ACTIVE. canUse
 * counts a cooldown down on each check and fires once a player is within 3.5 blocks of the
 * bounding box. start then resets the cooldown, plays sound and particles, and throws back and
 * hurts every player within 4.5 blocks. The goal has no tick, so all of its effect happens in
 * start.
 */
package Ege.ege_horizon.boss.ai;

import Ege.ege_horizon.boss.BossState;
import Ege.ege_horizon.boss.entity.PriestBossEntity;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class PriestRepulsionGoal extends Goal {

    private final PriestBossEntity priest;
    /**
     * The first blast can come no sooner than the 80th check that reaches the decrement.
     */
    private int cooldown = 80;

    public PriestRepulsionGoal(PriestBossEntity priest) {
        this.priest = priest;
    }

    @Override
    public boolean canUse() {
        if (priest.getBossState() != BossState.PRIEST_ACTIVE) return false;
        // The state test comes first, so the cooldown only counts down while the priest is active.
        // With no player near, the count goes below zero and stays ready, so the blast fires as
        // soon as someone steps in.
        if (--cooldown > 0) return false;

        AABB closeAabb = priest.getBoundingBox().inflate(3.5D);
        List<Player> nearby = priest.level().getEntitiesOfClass(Player.class, closeAabb);
        return !nearby.isEmpty();
    }

    @Override
    public void start() {
        // nextInt(40) gives 0 to 39, so the next blast waits 120 to 159 checks.
        cooldown = 120 + priest.getRandom().nextInt(40);

        // Efektler ve Görsel İtme
        if (priest.level() instanceof ServerLevel sl) {
            sl.playSound(null, priest.getX(), priest.getY(), priest.getZ(), SoundEvents.GENERIC_EXPLODE.value(),
                    SoundSource.HOSTILE, 1.2F, 1.6F);
            sl.playSound(null, priest.getX(), priest.getY(), priest.getZ(), SoundEvents.SHIELD_BLOCK, SoundSource.HOSTILE, 1.5F, 0.6F);

            sl.sendParticles(ParticleTypes.EXPLOSION, priest.getX(), priest.getY() + 1.0, priest.getZ(), 2, 0.2, 0.2, 0.2, 0.0);
            sl.sendParticles(ParticleTypes.POOF, priest.getX(), priest.getY() + 0.5, priest.getZ(), 25, 1.2, 0.5, 1.2, 0.2);

            // İtme ve Hasar
            AABB aabb = priest.getBoundingBox().inflate(4.5D);
            // This radius is wider than the 3.5 trigger, so players just outside the trigger zone
            // are hit as well.
            for (Player player : sl.getEntitiesOfClass(Player.class, aabb)) {
                Vec3 diff = player.position().subtract(priest.position());
                // For a player 3 blocks east at the same height, diff is (3,0,0) and knockback is
                // (1.6,0.45,0). A player standing exactly on the priest normalizes to zero and is
                // only lifted by 0.45.
                Vec3 knockback = diff.normalize().scale(1.6D).add(0, 0.45D, 0);
                player.setDeltaMovement(knockback);
                // Without this flag the server does not send the new velocity to the player's
                // client, and the push would not show up.
                player.hurtMarked = true;
                player.hurt(priest.damageSources().mobAttack(priest), 8.0F);
            }
        }
    }
}
