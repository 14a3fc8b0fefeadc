// Stand-in for net.minecraft.world.entity.ai.navigation.PathNavigation (host stand-in, not the real code): straight-line movement to a point or entity.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    private Entity targetEntity;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double speedModifier;
    private boolean inProgress;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    /**
     * No path is planned and true is always returned; Minecraft's version routes around blocks and
     * returns false without a path.
     */
    public boolean moveTo(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.speedModifier = speed;
        this.inProgress = true;
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
        this.targetEntity = entity;
        return true;
    }

    public void stop() {
        inProgress = false;
        targetEntity = null;
    }

    public void tick() {
        if (!inProgress) return;
        if (targetEntity != null) {
            if (!targetEntity.isAlive() || targetEntity.level() != mob.level()) {
                stop();
                return;
            }
            // Minecraft's path keeps its old end point instead.
            targetX = targetEntity.getX();
            targetY = targetEntity.getY();
            targetZ = targetEntity.getZ();
        }
        double dx = targetX - mob.getX(), dz = targetZ - mob.getZ();
        double reach = targetEntity != null ? mob.getBbWidth() / 2.0 + targetEntity.getBbWidth() / 2.0 + 0.5 : 0.5;
        if (dx * dx + dz * dz <= reach * reach) {
            if (targetEntity == null) stop();
            return;
        }
        mob.getMoveControl().setWantedPosition(targetX, targetY, targetZ, speedModifier);
    }
}
