/*
 * Flies the angel toward the wanted position set by AngelFlyGoal by adding a velocity impulse
 * every few ticks and turning its yaw toward that heading. Within half a block it switches to
 * WAIT, which lets AngelFlyGoal pick the next point.
 */
package Ege.ege_horizon.boss.ai;

import Ege.ege_horizon.boss.entity.AngelBossEntity;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.phys.Vec3;

public class AngelMoveControl extends MoveControl {
    private final AngelBossEntity angel;
    private int steeringCooldown;

    public AngelMoveControl(AngelBossEntity angel) {
        super(angel);
        this.angel = angel;
    }

    @Override
    public void tick() {
        if (this.operation == MoveControl.Operation.MOVE_TO) {
            // The counter is decremented after the test, and after steering it is reset to 1 to 5,
            // so steering repeats every 2 to 6 ticks.
            if (this.steeringCooldown-- <= 0) {
                this.steeringCooldown += angel.getRandom().nextInt(5) + 2;
                Vec3 vec3 = new Vec3(this.wantedX - angel.getX(), this.wantedY - angel.getY(), this.wantedZ - angel.getZ());
                double dist = vec3.length();
                vec3 = vec3.normalize();

                if (dist > 0.5) {
                    // With the fly goal's modifier of 1.2, each impulse adds 0.48 blocks per tick
                    // toward the destination.
                    double speed = this.speedModifier * 0.4;
                    angel.setDeltaMovement(angel.getDeltaMovement().add(vec3.scale(speed)));

                    // 180 / pi converts radians to degrees. Subtracting 90 turns the atan2 heading
                    // into Minecraft yaw.
                    float targetYRot = (float)(Mth.atan2(vec3.z, vec3.x) * (180.0F / (float) Math.PI)) - 90.0F;
                    // Turns at most 90 degrees per steering update.
                    angel.setYRot(this.rotlerp(angel.getYRot(), targetYRot, 90.0F));
                    angel.yBodyRot = angel.getYRot();
                } else {
                    this.operation = MoveControl.Operation.WAIT;
                }
            }
        }
    }
}
