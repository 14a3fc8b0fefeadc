// Stand-in for net.minecraft.world.entity.ai.goal.target.TargetGoal (host stand-in, not the real code): base of goals that pick a target.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee;
    protected LivingEntity targetMob;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.mob = mob;
        this.mustSee = mustSee;
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity target = mob.getTarget();
        if (target == null) target = targetMob;
        // mustSee is never checked, unlike Minecraft, where a target unseen for some ticks ends
        // the goal.
        if (target == null || !target.isAlive() || target.level() != mob.level()) return false;
        if (target instanceof Player p && (p.isCreative() || p.isSpectator())) return false;
        double range = getFollowDistance();
        if (mob.distanceToSqr(target) > range * range) return false;
        mob.setTarget(target);
        return true;
    }

    protected double getFollowDistance() {
        return mob.getAttribute(Attributes.FOLLOW_RANGE) != null ? mob.getAttributeValue(Attributes.FOLLOW_RANGE) : 16.0;
    }

    @Override
    public void stop() {
        mob.setTarget(null);
        targetMob = null;
    }
}
