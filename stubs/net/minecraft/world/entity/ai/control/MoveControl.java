// Stand-in for net.minecraft.world.entity.ai.control.MoveControl (host stand-in, not the real code): steers a mob toward a wanted position.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    protected final Mob mob;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;
    protected double speedModifier;
    protected Operation operation = Operation.WAIT;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public boolean hasWanted() {
        return operation == Operation.MOVE_TO;
    }

    public double getWantedX() { return wantedX; }
    public double getWantedY() { return wantedY; }
    public double getWantedZ() { return wantedZ; }

    public void setWantedPosition(double x, double y, double z, double speed) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.speedModifier = speed;
        if (operation != Operation.JUMPING) operation = Operation.MOVE_TO;
    }

    /** Plain ground movement: heads straight for the wanted point at the mob's speed. */
    public void tick() {
        // Only MOVE_TO acts here, and the velocity is set directly; Minecraft's version sets the
        // mob's forward speed instead, jumps up steps and also handles STRAFE and JUMPING.
        if (operation == Operation.MOVE_TO) {
            operation = Operation.WAIT;
            double dx = wantedX - mob.getX();
            double dz = wantedZ - mob.getZ();
            double dist = Math.sqrt(dx * dx + dz * dz);
            if (dist < 0.05) {
                return;
            }
            float yaw = (float) (Mth.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;
            mob.setYRot(rotlerp(mob.getYRot(), yaw, 90.0F));
            mob.yBodyRot = mob.getYRot();
            double speed = speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED);
            double step = Math.min(speed, dist);
            Vec3 d = mob.getDeltaMovement();
            mob.setDeltaMovement(dx / dist * step, d.y, dz / dist * step);
        }
    }

    protected float rotlerp(float from, float to, float maxDelta) {
        float delta = Mth.wrapDegrees(to - from);
        if (delta > maxDelta) delta = maxDelta;
        if (delta < -maxDelta) delta = -maxDelta;
        float result = from + delta;
        if (result < 0.0F) result += 360.0F;
        else if (result > 360.0F) result -= 360.0F;
        return result;
    }

    public enum Operation {
        WAIT,
        MOVE_TO,
        STRAFE,
        JUMPING
    }
}
