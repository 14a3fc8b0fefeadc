// Stand-in for net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal (host stand-in, not the real code): target the nearest entity of a class.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected final int randomInterval;
    protected LivingEntity target;
    private final Predicate<LivingEntity> selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> selector) {
        this(mob, targetType, 10, mustSee, false, selector);
    }

    /**
     * mustReach is dropped and mustSee goes unused by findTarget; in Minecraft they make the
     * search require a reachable path and line of sight.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.targetType = targetType;
        this.randomInterval = reducedTickDelay(randomInterval);
        this.selector = selector;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0) return false;
        findTarget();
        return target != null;
    }

    protected void findTarget() {
        double range = getFollowDistance();
        target = null;
        double best = Double.MAX_VALUE;
        for (T e : mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range, 4.0, range))) {
            if (e == mob || !e.isAlive()) continue;
            if (e instanceof Player p && (p.isCreative() || p.isSpectator())) continue;
            if (selector != null && !selector.test(e)) continue;
            double d = mob.distanceToSqr(e);
            if (d <= range * range && d < best) {
                best = d;
                target = e;
            }
        }
    }

    @Override
    public void start() {
        mob.setTarget(target);
        targetMob = target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }
}
