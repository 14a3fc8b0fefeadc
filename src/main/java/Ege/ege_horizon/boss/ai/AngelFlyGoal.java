/*
 * Picks a random flight destination for the angel whenever its move control is idle and hands it
 * to the move control in one step. With a target, the point lies on a ring above and around the
 * target. Without one, it is a random spot near the angel.
 */
package Ege.ege_horizon.boss.ai;

import Ege.ege_horizon.boss.entity.AngelBossEntity;

import java.util.EnumSet;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class AngelFlyGoal extends Goal {
    private final AngelBossEntity angel;

    public AngelFlyGoal(AngelBossEntity angel) {
        this.angel = angel;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        // Runs only after the move control has dropped its wanted position, and then on about one
        // check in ten, so the angel hangs briefly between flights.
        return !angel.getMoveControl().hasWanted() && angel.getRandom().nextInt(10) == 0;
    }

    @Override
    public boolean canContinueToUse() {
        // Returning false makes the goal one-shot: start sets the destination and the move control
        // does the rest.
        return false;
    }

    @Override
    public void start() {
        RandomSource random = angel.getRandom();
        LivingEntity target = angel.getTarget();
        double tx, ty, tz;

        if (target != null) {
            double angle = random.nextDouble() * 2 * Math.PI;
            double radius = 6.0 + random.nextDouble() * 6.0; // Orbit distance of 6 to 12 blocks
            tx = target.getX() + Math.cos(angle) * radius;
            ty = target.getY() + 4.5 + random.nextDouble() * 3.5; // Higher sky flight range
            tz = target.getZ() + Math.sin(angle) * radius;
        } else {
            tx = angel.getX() + (random.nextDouble() * 2.0 - 1.0) * 16.0;
            ty = angel.getY() + (random.nextDouble() * 2.0 - 1.0) * 4.0;
            tz = angel.getZ() + (random.nextDouble() * 2.0 - 1.0) * 16.0;
        }
        // If the chosen height is within five blocks of the world floor, the angel climbs five
        // blocks from where it is instead.
        if (ty < angel.level().getMinBuildHeight() + 5) ty = angel.getY() + 5.0;

        angel.getMoveControl().setWantedPosition(tx, ty, tz, 1.2);
    }
}
