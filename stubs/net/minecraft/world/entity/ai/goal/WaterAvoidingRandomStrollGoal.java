// Stand-in for net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal (host stand-in, not the real code): random stroll on land.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier);
    }
}
